/*
 * Tints a background colour with the theme's elevation overlay colour, more strongly the higher
 * the elevation. The tint applies only when the theme enables it and the colour is the theme's
 * surface colour. The constructor reads all theme values once. compositeOverlayIfNeeded checks the
 * flag and the colour, compositeOverlay blends, and calculateOverlayAlphaFraction turns pixel
 * elevation into the blend fraction.
 */
package b0;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
  private final boolean elevationOverlayEnabled;
  private final int elevationOverlayColor;
  private final int colorSurface;
  private final float displayDensity;

  /**
   * Flag, overlay colour, reference colour and display density are read once, so later theme or
   * density changes are not picked up.
   */
  public ElevationOverlayProvider(Context context) {
    elevationOverlayEnabled =
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    elevationOverlayColor =
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, Color.TRANSPARENT);
    colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, Color.TRANSPARENT);
    displayDensity = context.getResources().getDisplayMetrics().density;
  }

  public int compositeOverlayIfNeeded(int backgroundColor, float elevation) {
    // The overlay applies only when the flag is set and the colour matches the reference colour.
    // Otherwise the input is returned unchanged.
    return elevationOverlayEnabled && isThemeSurfaceColor(backgroundColor)
        ? compositeOverlay(backgroundColor, elevation)
        : backgroundColor;
  }

  
  /**
   * Works on any colour and skips the flag and surface checks. A half-transparent input comes back
   * with its alpha kept and only its RGB tinted.
   */
  public int compositeOverlay(int backgroundColor, float elevation) {
    float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
    int backgroundAlpha = Color.alpha(backgroundColor);
    // The overlay is blended on an opaque copy, then the input's original alpha is restored.
    int opaqueBackgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255);
    int backgroundWithOverlay =
        MaterialColors.layer(opaqueBackgroundColor, elevationOverlayColor, overlayAlphaFraction);
    return ColorUtils.setAlphaComponent(backgroundWithOverlay, backgroundAlpha);
  }

  public float calculateOverlayAlphaFraction(float elevation) {
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }
    // Converts pixels to dp. For example, 8 px at density 2 is 4 dp, giving 4.5 × ln(5) + 2 ≈
    // 9.24%, which returns 0.0924. Zero or negative input gives 0.
    float dp = elevation / displayDensity;
    float alphaPercent = 4.5f * (float) Math.log1p(dp) + 2;
    // The cap at 1 is reached only when the percentage passes 100, which needs ln(1 + dp) above
    // about 21.8.
    return Math.min(alphaPercent / 100, 1);
  }

  private boolean isThemeSurfaceColor(int color) {
    // Alpha is ignored when comparing.
    return ColorUtils.setAlphaComponent(color, 255) == colorSurface;
  }

  public boolean isThemeElevationOverlayEnabled() {
    return elevationOverlayEnabled;
  }
}
