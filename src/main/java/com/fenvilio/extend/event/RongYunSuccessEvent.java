/*
 * Broadcasts an empty RongYunSuccessEvent to subscribers of the default EventBus.
 */
package com.fenvilio.extend.event;

import org.greenrobot.eventbus.EventBus;

public class RongYunSuccessEvent {
    public static void post() {
        EventBus.getDefault().post(new RongYunSuccessEvent());
    }
}
