package com.fenvilio.extend.ui.im;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.utils.XPermissionUtil;

import java.util.List;
import java.util.Locale;

/**
 * The chat's location plugin: hands back the device's last known position ("position" text,
 * "longitude", "latitude") or, when there is none, says so and returns nothing.
 */
public class LocationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XPermissionUtil.requestPermissions(this, 59,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new XPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        sendLocation();
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        ToastUtils.showCenter(LocationActivity.this, "获取定位权限失败");
                        finish();
                    }
                }, null);
    }

    private void sendLocation() {
        Location location = lastKnownLocation();
        if (location == null) {
            ToastUtils.showCenter(this, "暂时无法获取位置信息");
            finish();
            return;
        }
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        String position = latitude + "," + longitude;
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                position = addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // no address service: the coordinates stand for the position
        }
        Intent data = new Intent();
        data.putExtra("position", position);
        data.putExtra("longitude", longitude);
        data.putExtra("latitude", latitude);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The newest fix any provider holds. */
    @SuppressWarnings("MissingPermission")
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager == null) {
            return null;
        }
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // provider refused
            }
        }
        return best;
    }
}
