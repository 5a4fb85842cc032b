package com.galnovex.sh.common.sid_card;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the OCR engine's licence files (*.lic among the app's assets) into the external cache
 * folder, where the engine is told to read them. Files already there are left alone.
 */
public class StreamEmpowerFileUtils {

    public static void copyDataBase(Activity activity) throws IOException {
        String[] names = activity.getAssets().list("");
        File dir = activity.getExternalCacheDir();
        if (names == null || dir == null) {
            return;
        }
        for (String name : names) {
            File target = new File(dir, name);
            if (!name.endsWith(".lic") || target.exists()) {
                continue;
            }
            try (InputStream in = activity.getAssets().open(name); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
