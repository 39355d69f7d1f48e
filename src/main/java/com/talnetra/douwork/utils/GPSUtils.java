/*
 * Finds the city of the device's last known position and reports it through a myLocation callback,
 * all on the calling thread. The first enabled provider with a cached fix is used. That fix is
 * reverse-geocoded with Locale.CHINA, and the locality of the first address goes to onSuccess.
 * Every other outcome goes to onFail with one of the three codes below.
 */
package com.talnetra.douwork.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.talnetra.douwork.myinterface.myLocation;

import java.util.List;
import java.util.Locale;

/** The city of the device's last known location. */
public class GPSUtils {
    /**
     * NO_LOCATION means no provider had a cached fix, NO_CITY means geocoding found no locality,
     * and ERROR means something threw.
     */
    public static final int NO_LOCATION = 0;
    public static final int NO_CITY = 1;
    public static final int ERROR = 2;

    private final Activity activity;

    private GPSUtils(Activity activity) {
        this.activity = activity;
    }

    public static GPSUtils getInstance(Activity activity) {
        return new GPSUtils(activity);
    }

    @SuppressLint("MissingPermission")
    public void getLocation(myLocation callback) {
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            // getProviders(true) lists enabled providers only. No fresh fix is requested, so a
            // device with nothing cached gets NO_LOCATION.
            for (String provider : manager.getProviders(true)) {
                location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    break;
                }
            }
            if (location == null) {
                callback.onFail(NO_LOCATION);
                return;
            }
            List<Address> addresses = new Geocoder(activity, Locale.CHINA)
                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty() || TextUtils.isEmpty(addresses.get(0).getLocality())) {
                callback.onFail(NO_CITY);
                return;
            }
            callback.onSuccess(addresses.get(0).getLocality());
        } catch (Exception e) {
            callback.onFail(ERROR);
        }
    }
}
