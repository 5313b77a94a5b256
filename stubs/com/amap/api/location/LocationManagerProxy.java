// Stands in for AMap's old location SDK (com.amap.api.location.LocationManagerProxy): fixes come from
// Android's own LocationManager, place names from android.location.Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * requestLocationData hands the listener the platform's last known location at once, when there
 * is one, and then every fix the platform reports, until removeUpdates or destroy.
 */
public class LocationManagerProxy {
    private static final String TAG = "LocationManagerProxy";

    private final Context context;
    private final LocationManager locationManager;
    private final Map<AMapLocationListener, List<Forwarder>> forwarders = new HashMap<>();

    private LocationManagerProxy(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** The provider name is not used: all of Android's providers feed the listener. */
    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        List<Forwarder> list = new ArrayList<>();
        forwarders.put(listener, list);
        for (String name : locationManager.getAllProviders()) {
            Forwarder forwarder = new Forwarder(listener);
            try {
                locationManager.requestLocationUpdates(name, minTime, minDistance, forwarder, Looper.getMainLooper());
                list.add(forwarder);
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, "No updates from " + name, e);
            }
        }
        Location last = lastKnownLocation();
        if (last != null) {
            listener.onLocationChanged(toAMapLocation(last));
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        List<Forwarder> list = forwarders.remove(listener);
        if (list != null) {
            for (Forwarder forwarder : list) {
                forwarder.active = false;
                locationManager.removeUpdates(forwarder);
            }
        }
    }

    public void destroy() {
        for (AMapLocationListener listener : new ArrayList<>(forwarders.keySet())) {
            removeUpdates(listener);
        }
    }

    private Location lastKnownLocation() {
        for (String name : locationManager.getProviders(true)) {
            try {
                Location location = locationManager.getLastKnownLocation(name);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, "No last location from " + name, e);
            }
        }
        return null;
    }

    private AMapLocation toAMapLocation(Location location) {
        Address address = null;
        try {
            List<Address> found = new Geocoder(context)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                address = found.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "No address for the location", e);
        }
        if (address == null) {
            return new AMapLocation(location, "", "", "", "");
        }
        return new AMapLocation(location, text(address.getCountryName()), text(address.getAdminArea()),
                text(address.getLocality()), text(address.getAddressLine(0)));
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** Passes one provider's fixes on as AMapLocations while its listener is registered. */
    private class Forwarder implements LocationListener {
        private final AMapLocationListener listener;
        private boolean active = true;

        Forwarder(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (active) {
                // Each fix goes on with the platform's coordinates unchanged (WGS-84), whereas
                // AMap's SDK reports positions inside mainland China in its GCJ-02 coordinates, so
                // the same place can come out a few hundred metres apart.
                listener.onLocationChanged(toAMapLocation(location));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
