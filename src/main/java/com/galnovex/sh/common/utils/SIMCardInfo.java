package com.galnovex.sh.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Phone number and carrier of the SIM card. Reading the number needs the phone-state permission;
 * without it, or when the card does not store it, the number is null.
 */
public class SIMCardInfo {
    private TelephonyManager telephonyManager;

    public SIMCardInfo(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getNativePhoneNumber() {
        try {
            return telephonyManager.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * 中国移动, 中国联通 or 中国电信 by the SIM operator code, else the operator's own name.
     */
    public String getProvidersName() {
        String op = telephonyManager.getSimOperator();
        if (op == null) {
            return "";
        }
        if (op.startsWith("46000") || op.startsWith("46002") || op.startsWith("46004") || op.startsWith("46007")) {
            return "中国移动";
        } else if (op.startsWith("46001") || op.startsWith("46006") || op.startsWith("46009")) {
            return "中国联通";
        } else if (op.startsWith("46003") || op.startsWith("46005") || op.startsWith("46011")) {
            return "中国电信";
        }
        return telephonyManager.getSimOperatorName();
    }
}
