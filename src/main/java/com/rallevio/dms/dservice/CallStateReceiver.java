/*
 * Listens for phone-state broadcasts and opens LaiDianActivity with the caller's number while the
 * phone rings.
 */
package com.rallevio.dms.dservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.rallevio.dms.ui.activity.LaiDianActivity;

/**
 * Starts the incoming-call lookup (LaiDianActivity) with the caller's number when the phone rings.
 */
public class CallStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // Only the ringing state with a non-empty number acts; other states and broadcasts without
        // a number are ignored.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
                && !TextUtils.isEmpty(number)) {
            // A receiver's context is not an activity, so the new-task flag is required to start
            // an activity from it.
            context.startActivity(new Intent(context, LaiDianActivity.class).putExtra("number", number)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
