package com.fenvilio.extend.utils;

import android.hardware.Camera;

public class PermissionHelper {

    /** Opens and releases the camera: false when it cannot be opened (missing or refused). */
    public static boolean isCameraEnable() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
