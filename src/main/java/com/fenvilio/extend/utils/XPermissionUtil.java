package com.fenvilio.extend.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: granted ones go straight to onPermissionGranted; otherwise the system asks
 * (after the caller's rationale, when the system says one is due) and the answer comes back
 * through a headless fragment, since the activities forward no permission results.
 */
public class XPermissionUtil {
    private static final String TAG = "XPermissionUtil";
    private static final SparseArray<OnPermissionListener> pending = new SparseArray<>();

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    public static abstract class RationaleHandler {
        private Activity activity;
        private int requestCode;
        private String[] permissions;

        protected abstract void showRationale();

        /** Asks the system again, from the rationale dialog's "open" button. */
        protected void requestPermissionsAgain() {
            request(activity, requestCode, permissions);
        }
    }

    public static void requestPermissions(Context context, int requestCode, String[] permissions,
                                          OnPermissionListener listener, RationaleHandler handler) {
        String[] denied = deniedOf(context, permissions);
        if (denied.length == 0) {
            listener.onPermissionGranted();
            return;
        }
        if (!(context instanceof Activity)) {
            listener.onPermissionDenied(denied);
            return;
        }
        Activity activity = (Activity) context;
        pending.put(requestCode, listener);
        if (handler != null && shouldShowRationale(activity, denied)) {
            handler.activity = activity;
            handler.requestCode = requestCode;
            handler.permissions = denied;
            handler.showRationale();
            return;
        }
        request(activity, requestCode, denied);
    }

    /** True when one of the refused permissions may no longer be asked for ("don't ask again"). */
    public static boolean hasAlwaysDeniedPermission(Context context, String[] deniedPermissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private static String[] deniedOf(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    private static void request(Activity activity, int requestCode, String[] permissions) {
        FragmentManager fm = activity.getFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.requestPermissions(permissions, requestCode);
    }

    public static class ResultFragment extends Fragment {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            OnPermissionListener listener = pending.get(requestCode);
            pending.remove(requestCode);
            if (listener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied.toArray(new String[0]));
            }
        }
    }
}
