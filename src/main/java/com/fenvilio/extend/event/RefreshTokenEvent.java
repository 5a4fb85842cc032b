/*
 * Broadcasts an empty RefreshTokenEvent to subscribers of the default EventBus.
 */
package com.fenvilio.extend.event;

import org.greenrobot.eventbus.EventBus;

public class RefreshTokenEvent {
    public static void post(){
        EventBus.getDefault().post(new RefreshTokenEvent());
    }
}
