// Stand-in for the SimpleLocation library (not served): the calls EditProfileAct makes, handed on to
// android.location.LocationManager.
package im.delight.android.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

public class SimpleLocation {

    private final LocationManager locationManager;
    private Location position;
    private final LocationListener listener = location -> position = location;

    public SimpleLocation(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            position = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            position = null;
        }
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public boolean hasLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void beginUpdates() {
        try {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 50, listener);
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission or no such provider: the last known position stays
        }
    }

    public void endUpdates() {
        locationManager.removeUpdates(listener);
    }

    public double getLatitude() {
        return position == null ? 0 : position.getLatitude();
    }

    public double getLongitude() {
        return position == null ? 0 : position.getLongitude();
    }
}
