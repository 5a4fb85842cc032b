/*
 * Holds two result lists whose item types both extend BaseMsgBean. Name, avatar and count are read
 * the same way from either, while each type adds its own id field.
 */
package com.fenvilio.extend.bean;

import java.util.List;

/**
 * Global search result: matching chats and matching customers.
 */
public class MsgLogEntity {
    /**
     * Both lists stay null until set.
     */
    private List<ChatListBean> chatList;
    private List<CustomerListBean> customerList;

    public List<ChatListBean> getChatList() {
        return chatList;
    }

    public void setChatList(List<ChatListBean> chatList) {
        this.chatList = chatList;
    }

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerListBean> customerList) {
        this.customerList = customerList;
    }

    /**
     * Shared base for both result kinds; it is static, so it can be created without a
     * MsgLogEntity.
     */
    public static class BaseMsgBean {
        private String nickName;
        private String headImg;
        /**
         * A primitive int, so an unset count reads as 0.
         */
        private int counts;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }
    }

    public static class ChatListBean extends BaseMsgBean {
        private String toUserId;
        /**
         * imChannel is declared again in CustomerListBean rather than in the base, so code holding
         * only a BaseMsgBean cannot read it without a cast.
         */
        private String imChannel;

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getImChannel() {
            return imChannel;
        }

        public void setImChannel(String imChannel) {
            this.imChannel = imChannel;
        }
    }

    public static class CustomerListBean extends BaseMsgBean {
        /**
         * Customer results are keyed by customerId, where chat results use toUserId.
         */
        private String customerId;
        private String imChannel;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getImChannel() {
            return imChannel;
        }

        public void setImChannel(String imChannel) {
            this.imChannel = imChannel;
        }
    }
}
