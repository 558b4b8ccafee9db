package com.welvano.mitrapengepul;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's own shadow tells a spinner's listener of a new selection at once, and Android
 * tells it again after layout; a device tells it once. Named in robolectric.properties.
 */
@Implements(AbsSpinner.class)
public class DeviceSpinnerShadow extends ShadowAbsSpinner {

    @RealObject
    private AbsSpinner realSpinner;

    @Implementation
    protected void setSelection(int position) {
        reflector(Real.class, realSpinner).setSelection(position);
    }

    @Implementation
    protected void setSelection(int position, boolean animate) {
        reflector(Real.class, realSpinner).setSelection(position, animate);
    }

    @ForType(AbsSpinner.class)
    interface Real {
        @Direct
        void setSelection(int position);

        @Direct
        void setSelection(int position, boolean animate);
    }
}
