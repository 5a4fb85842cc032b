/*
 * Holds two share counts, oneShare and twoShare, for each of five channels keyed qq, wx, pyq, wb
 * and kj, matching the JSON shape in the comment below. The five nested classes have identical
 * fields but no common type, so code reading all channels has to handle each class separately.
 */
package com.fenvilio.extend.bean;

public class ChannelCountEntity {


    /**
     * qq : {"oneShare":12400101,"twoShare":12400101}
     * wx : {"oneShare":12400101,"twoShare":12400101}
     * pyq : {"oneShare":12400101,"twoShare":12400101}
     * wb : {"oneShare":12400101,"twoShare":12400101}
     * kj : {"oneShare":12400101,"twoShare":12400101}
     */

    private QqBean qq;
    /**
     * Each channel field stays null until its setter runs, so callers must null-check before
     * reading counts.
     */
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
     * Static nested, so it can be created on its own without an enclosing ChannelCountEntity
     * instance.
     */
    public static class QqBean {
        /**
         * oneShare : 12400101
         * twoShare : 12400101
         */

        private int oneShare;
        /**
         * Primitive int: an absent value reads as 0, and counts above 2,147,483,647 do not fit;
         * the sample 12400101 does.
         */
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
     * Same shape as QqBean; a change to one channel's fields is not carried over to the others.
     */
    public static class WxBean {
        /**
         * oneShare : 12400101
         * twoShare : 12400101
         */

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
     * Same two counts as the other channels, held in its own class.
     */
    public static class PyqBean {
        /**
         * oneShare : 12400101
         * twoShare : 12400101
         */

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

    public static class WbBean {
        /**
         * oneShare : 12400101
         * twoShare : 12400101
         */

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
     * Last of the five channel classes; same fields and defaults as QqBean.
     */
    public static class KjBean {
        /**
         * oneShare : 12400101
         * twoShare : 12400101
         */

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
