/*
 * Stand-in for Google Play services' ConnectionResult (Play services needs the Play services app on
 * the device, which isn't there). The app only names the type in its OnConnectionFailedListener; the
 * stand-in GoogleApiClient never fails to connect, so none is ever made.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    private ConnectionResult() {
    }
}
