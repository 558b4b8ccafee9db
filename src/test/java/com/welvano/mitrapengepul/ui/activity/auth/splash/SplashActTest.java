/*
 * Builds the splash activity and checks that it shows "1.0" as the version name. The server is
 * prepared first, like in the other screen tests.
 */
package com.welvano.mitrapengepul.ui.activity.auth.splash;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void showsTheVersionName() {
        SplashAct activity = Robolectric.buildActivity(SplashAct.class).setup().get();
        // The expected text is compared as a plain string, so the layout must show the bare
        // version name with no prefix.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());
    }
}
