/*
 * Holds aggregated counts for sharing, browsing, visiting, consulting and converting, plus a
 * per-channel breakdown and a per-user list. The int totals start at 0 and the object fields start
 * null, so a reader must check channelCounts and selfCounts before use. Per-user rows keep their
 * counts as strings, unlike the int totals, so summing them needs parsing first. The five channel
 * types share one shape of two int counters, yet each is a separate class, so one cannot be passed
 * where another is expected. Only the outer class declares Serializable.
 */
package com.fenvilio.extend.bean;

import java.io.Serializable;
import java.util.List;

public class RCNEntity implements Serializable {
    /**
     * The five int totals default to 0, so an entity that was never filled reads the same as one
     * whose counts really are zero.
     */
    private int shareCount;
    private int browerCount;
    private int visitCount;
    private int consultCount;
    private int convertCount;
    /**
     * Null until set; the per-channel counter pairs are reached only through this field.
     */
    private ChannelCountsBean channelCounts;
    /**
     * Inside RCNEntity the simple name SelfCounts means the nested RCNEntity.SelfCounts declared
     * below, which shadows the top-level SelfCounts class of the same package, so instances of the
     * top-level type cannot go into this list.
     */
    private List<SelfCounts> selfCounts;
    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
    public int getBrowerCount() {
        return browerCount;
    }

    public void setBrowerCount(int browerCount) {
        this.browerCount = browerCount;
    }
    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
    public int getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }

    public int getConvertCount() {
        return convertCount;
    }

    public void setConvertCount(int convertCount) {
        this.convertCount = convertCount;
    }
    public ChannelCountsBean getChannelCounts() {
        return channelCounts;
    }

    public void setChannelCounts(ChannelCountsBean channelCounts) {
        this.channelCounts = channelCounts;
    }
    public List<SelfCounts> getSelfCounts() {
        return selfCounts;
    }

    public void setSelfCounts(List<SelfCounts> selfCounts) {
        this.selfCounts = selfCounts;
    }
    /**
     * Per-user row with its counts held as strings; the fields are public and also wrapped by
     * accessors, so code may write a field directly and a later getter returns that write.
     */
    public static class SelfCounts{
        public String browerSingleCount;
        public String consultSingleCount;
        public String shareSingleCount;
        public String visitSingleCount;
        /**
         * Nothing ties a row's fromUserId to the outer entity; each row is read and written on its
         * own.
         */
        public String fromUserId;
        public String name;
        public String getBrowerSingleCount() {
            return browerSingleCount;
        }

        public void setBrowerSingleCount(String browerSingleCount) {
            this.browerSingleCount = browerSingleCount;
        }

        public String getConsultSingleCount() {
            return consultSingleCount;
        }

        public void setConsultSingleCount(String consultSingleCount) {
            this.consultSingleCount = consultSingleCount;
        }

        public String getShareSingleCount() {
            return shareSingleCount;
        }

        public void setShareSingleCount(String shareSingleCount) {
            this.shareSingleCount = shareSingleCount;
        }

        public String getVisitSingleCount() {
            return visitSingleCount;
        }

        public void setVisitSingleCount(String visitSingleCount) {
            this.visitSingleCount = visitSingleCount;
        }


        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Groups one counter pair per channel under the fields qq, wx, pyq, wb and kj. Each of the
     * five is null until set, so a channel that was never filled returns null rather than a pair
     * of zeros.
     */
    public static class ChannelCountsBean{
        private QqBean qq;
        private WxBean wx;
        private PyqBean pyq;
        private WbBean wb;
        private KjBean kj;

        public QqBean getQq() {
            return qq;
        }

        public void setQq(QqBean qq) {
            this.qq = qq;
        }

        public WxBean getWx() {
            return wx;
        }

        public void setWx(WxBean wx) {
            this.wx = wx;
        }

        public PyqBean getPyq() {
            return pyq;
        }

        public void setPyq(PyqBean pyq) {
            this.pyq = pyq;
        }

        public WbBean getWb() {
            return wb;
        }

        public void setWb(WbBean wb) {
            this.wb = wb;
        }

        public KjBean getKj() {
            return kj;
        }

        public void setKj(KjBean kj) {
            this.kj = kj;
        }

        /**
         * Two int counters, oneShare and twoShare, both 0 until set; the four classes below repeat
         * exactly this shape.
         */
        public static class QqBean {
            private int oneShare;
            private int twoShare;

            public int getOneShare() {
                return oneShare;
            }

            public void setOneShare(int oneShare) {
                this.oneShare = oneShare;
            }

            public int getTwoShare() {
                return twoShare;
            }

            public void setTwoShare(int twoShare) {
                this.twoShare = twoShare;
            }
        }

        /**
         * Same two counters as QqBean, kept as a distinct type for the wx field.
         */
        public static class WxBean {
            private int oneShare;
            private int twoShare;

            public int getOneShare() {
                return oneShare;
            }

            public void setOneShare(int oneShare) {
                this.oneShare = oneShare;
            }

            public int getTwoShare() {
                return twoShare;
            }

            public void setTwoShare(int twoShare) {
                this.twoShare = twoShare;
            }
        }

        /**
         * Same two counters, typed for the pyq field.
         */
        public static class PyqBean {
            private int oneShare;
            private int twoShare;

            public int getOneShare() {
                return oneShare;
            }

            public void setOneShare(int oneShare) {
                this.oneShare = oneShare;
            }

            public int getTwoShare() {
                return twoShare;
            }

            public void setTwoShare(int twoShare) {
                this.twoShare = twoShare;
            }
        }

        /**
         * Same two counters, typed for the wb field.
         */
        public static class WbBean {
            private int oneShare;
            private int twoShare;

            public int getOneShare() {
                return oneShare;
            }

            public void setOneShare(int oneShare) {
                this.oneShare = oneShare;
            }

            public int getTwoShare() {
                return twoShare;
            }

            public void setTwoShare(int twoShare) {
                this.twoShare = twoShare;
            }
        }

        /**
         * Same two counters, typed for the kj field; nothing here sums the five channels into the
         * outer totals.
         */
        public static class KjBean {
            private int oneShare;
            private int twoShare;

            public int getOneShare() {
                return oneShare;
            }

            public void setOneShare(int oneShare) {
                this.oneShare = oneShare;
            }

            public int getTwoShare() {
                return twoShare;
            }

            public void setTwoShare(int twoShare) {
                this.twoShare = twoShare;
            }
        }
    }
}
