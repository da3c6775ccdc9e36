/*
 * Stand-in for Google Play services' fused location provider (Play services needs the Play
 * services app on the device, which isn't there). The last known location comes straight from
 * Android's LocationManager: the GPS provider's, else the network provider's.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

public final class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    /**
     * Null while the client is not connected or when neither enabled provider has a location.
     * Needs the location permission, as in Play services (SecurityException otherwise).
     */
    public Location getLastLocation(GoogleApiClient client) {
        if (!client.isConnected()) {
            return null;
        }
        if (!client.hasConnectedApi(LocationServices.API)) {
            throw new IllegalStateException("GoogleApiClient is not configured to use the LocationServices.API Api.");
        }
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        }
        return null;
    }
}
