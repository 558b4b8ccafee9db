// Stand-in for Google Play services' GoogleMapOptions: nothing is set on it.
package com.google.android.gms.maps;

public class GoogleMapOptions {
}
