/*
 * Groups phrases into three lists, each of its own nested type, so code that shows all three must
 * handle each type separately.
 */
package com.fenvilio.extend.bean;

import java.util.List;

/**
 * Common phrases in three groups: system, dealer and the user's own.
 */
public class CommonMsgEntity {
    /**
     * Each list is null until set; nothing here defaults it to an empty list.
     */
    private List<SystemSentece> systemSentece;
    private List<DealerSenteceBean> dealerSentece;
    private List<UserSentenceBean> userSentence;

    public List<SystemSentece> getSystemSentece() {
        return systemSentece;
    }

    public void setSystemSentece(List<SystemSentece> systemSentece) {
        this.systemSentece = systemSentece;
    }

    public List<DealerSenteceBean> getDealerSentece() {
        return dealerSentece;
    }

    public void setDealerSentece(List<DealerSenteceBean> dealerSentece) {
        this.dealerSentece = dealerSentece;
    }

    public List<UserSentenceBean> getUserSentence() {
        return userSentence;
    }

    public void setUserSentence(List<UserSentenceBean> userSentence) {
        this.userSentence = userSentence;
    }

    /**
     * Only system entries carry a dealerId, alongside an id and the text.
     */
    public static class SystemSentece {
        private String regularSentenceId;
        private String dealerId;
        private String content;

        public String getRegularSentenceId() {
            return regularSentenceId;
        }

        public void setRegularSentenceId(String regularSentenceId) {
            this.regularSentenceId = regularSentenceId;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Dealer entries hold text alone, with no id, so they cannot be matched to a record by id the
     * way the other two kinds can.
     */
    public static class DealerSenteceBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * User entries carry regularSentenceId and the text. SystemSentece also has regularSentenceId,
     * but the two types share no base class, so one typed list cannot hold both.
     */
    public static class UserSentenceBean {
        private String regularSentenceId;
        private String content;

        public String getRegularSentenceId() {
            return regularSentenceId;
        }

        public void setRegularSentenceId(String regularSentenceId) {
            this.regularSentenceId = regularSentenceId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
