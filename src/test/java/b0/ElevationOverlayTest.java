/*
 * Checks the Material elevation overlay provider against the base dark and light
 * MaterialComponents themes under Robolectric. The dark theme enables the overlay, but only on its
 * own surface colour and only at a nonzero elevation. The light theme leaves every colour
 * unchanged.
 */
package b0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;


import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayTest {

    /**
     * Wraps the Robolectric application so that each test resolves attributes from the theme it
     * names.
     */
    private static Context themed(int theme) {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
    }

    @Test
    public void aDarkThemeLaysTheOverlayOnTheSurfaceColourOnly() {
        Context context = themed(R.style.Theme_MaterialComponents);
        ElevationOverlayProvider overlay = new ElevationOverlayProvider(context);
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);

        assertTrue(overlay.isThemeElevationOverlayEnabled());
        // At elevation 16 the surface colour changes and at 0 it stays the same. A colour that is
        // not the theme's surface, such as red, comes back unchanged even at 16.
        assertNotEquals(surface, overlay.compositeOverlayIfNeeded(surface, 16f));
        assertEquals(surface, overlay.compositeOverlayIfNeeded(surface, 0f));
        assertEquals(Color.RED, overlay.compositeOverlayIfNeeded(Color.RED, 16f));
        // The argument is 4dp expressed in pixels for the current density. The expected 0.0924
        // equals (4.5 × ln(4 + 1) + 2) / 100 = (7.2424 + 2) / 100, within the 0.0001 tolerance.
        assertEquals(0.0924f, overlay.calculateOverlayAlphaFraction(
                8f * context.getResources().getDisplayMetrics().density / 2), 0.0001f);
    }

    @Test
    public void aLightThemeLeavesColoursAlone() {
        Context context = themed(R.style.Theme_MaterialComponents_Light);
        ElevationOverlayProvider overlay = new ElevationOverlayProvider(context);
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);

        assertFalse(overlay.isThemeElevationOverlayEnabled());
        // The light theme's surface colour comes back unchanged even at elevation 16.
        assertEquals(surface, overlay.compositeOverlayIfNeeded(surface, 16f));
    }
}
