package com.galnovex.sh.common.bean;

/**
 * EventBus message carrying the unread IM message count.
 */
public class MessageEvent {
    private Integer message;

    public MessageEvent(Integer message) {
        this.message = message;
    }

    public Integer getMessage() {
        return message;
    }
}
