// Stand-in for the eTop driving licence OCR SDK (com.etop.DL). The SDK only runs with a vendor licence,
// and there is none here: DLKernalInit always refuses, and every other call answers as a kernel that was
// never initialised does (an error code, or an empty result).
package com.etop.DL;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DLCardAPI {
    /** The kernel is not initialised (no valid licence). */
    private static final int ERR_NOT_INIT = -1;
    /** The licence check failed. */
    private static final int ERR_LICENSE = 3;

    public int DLKernalInit(String szSysPath, String fileName, String userId, int nType, int nFlag,
                            TelephonyManager tm, Context context) {
        return ERR_LICENSE;
    }

    public void DLKernalUnInit() {
    }

    public String DLGetEndTime() {
        return "";
    }

    public int DLRecognizePhoto(byte[] data, int len) {
        return ERR_NOT_INIT;
    }

    public int DLDeputyPageRecognizePhoto(byte[] data, int len) {
        return ERR_NOT_INIT;
    }

    public String DLGetResult(int index) {
        return "";
    }

    public int DLDetectLine(byte[] data, int width, int height, int[] lineX, int[] lineY) {
        return ERR_NOT_INIT;
    }
}
