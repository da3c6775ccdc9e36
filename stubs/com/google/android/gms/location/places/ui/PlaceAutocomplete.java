/*
 * Stand-in for Google Places' PlaceAutocomplete (Play services needs the Play services app on the
 * device, which isn't there). IntentBuilder gives the Intent that asks a place picker (any activity
 * answering ACTION_PICK_PLACE) for a place; the picker answers with RESULT_OK and a result Intent
 * carrying EXTRA_ADDRESS (String), EXTRA_LATITUDE and EXTRA_LONGITUDE (double), which getPlace reads.
 * No Play services is needed, so build() never throws the exceptions it declares as Play services does.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public final class PlaceAutocomplete {
    public static final int MODE_OVERLAY = 2;

    public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";
    /** The mode (int) the picker is asked to show itself in. */
    public static final String EXTRA_MODE = "com.google.android.gms.location.places.ui.MODE";
    public static final String EXTRA_ADDRESS = "com.google.android.gms.location.places.ui.ADDRESS";
    public static final String EXTRA_LATITUDE = "com.google.android.gms.location.places.ui.LATITUDE";
    public static final String EXTRA_LONGITUDE = "com.google.android.gms.location.places.ui.LONGITUDE";

    private PlaceAutocomplete() {
    }

    /** The place in a picker's result Intent, or null when it carries none. */
    public static Place getPlace(Context context, Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_ADDRESS)
                || !intent.hasExtra(EXTRA_LATITUDE) || !intent.hasExtra(EXTRA_LONGITUDE)) {
            return null;
        }
        return new Place(intent.getCharSequenceExtra(EXTRA_ADDRESS),
                new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0)));
    }

    public static class IntentBuilder {
        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION_PICK_PLACE).putExtra(EXTRA_MODE, mode);
        }
    }
}
