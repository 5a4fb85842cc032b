package com.fenvilio.extend.event;

import org.greenrobot.eventbus.EventBus;

public class MessageArrivedEvent {
    private final String token;

    public MessageArrivedEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Posts a fresh MessageArrivedEvent carrying token on the default EventBus.
     */
    public static void post(String token) {
        EventBus.getDefault().post(new MessageArrivedEvent(token));
    }
}
