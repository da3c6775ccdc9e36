/*
 * Stand-in for Google Play services' LocationServices (Play services needs the Play services app on
 * the device, which isn't there): the Api to build a GoogleApiClient with, and the fused location
 * provider, here backed by Android's LocationManager.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
