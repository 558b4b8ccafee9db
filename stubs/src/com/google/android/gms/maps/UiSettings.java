// Stand-in for Google Play services' UiSettings: no buttons are drawn.
package com.google.android.gms.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
