/*
 * Stand-in for Google Play services' Api (Play services needs the Play services app on the device):
 * a service a GoogleApiClient is built with, such as LocationServices.API, known by identity.
 */
package com.google.android.gms.common.api;

public final class Api {
}
