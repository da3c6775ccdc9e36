/*
 * Stand-in for Google Places' Place (Play services needs the Play services app on the device): a
 * place picked by the user, as read by PlaceAutocomplete.getPlace from the picker's result.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    private final CharSequence address;
    private final LatLng latLng;

    public Place(CharSequence address, LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    public CharSequence getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
