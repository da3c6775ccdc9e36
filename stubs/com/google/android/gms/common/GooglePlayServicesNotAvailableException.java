/*
 * Stand-in for Google Play services' exception (Play services needs the Play services app on the
 * device). Declared by the stand-in PlaceAutocomplete.IntentBuilder.build, as in Play services, so the
 * app's catch blocks stay valid; the stand-in needs no Play services and never throws it.
 */
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    private GooglePlayServicesNotAvailableException() {
    }
}
