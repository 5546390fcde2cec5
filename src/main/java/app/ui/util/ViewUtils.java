package app.ui.util;

import android.view.View;
import android.view.ViewGroup;

import app.player.DeviceInfo;

/**
 * Scales views and sizes laid out for the 1920-pixel-wide design to this screen (DeviceInfo.screenWidth).
 * scaleView's flags: sizeFlags SCALE_WIDTH | SCALE_HEIGHT, spacingFlags SCALE_PADDING | SCALE_MARGIN.
 */
public class ViewUtils {
    public static final int DESIGN_WIDTH = 1920;
    /**
     * Size and spacing flags reuse the values 1 and 2, so each must go to its own parameter.
     */
    public static final int SCALE_WIDTH = 1;
    public static final int SCALE_HEIGHT = 2;
    public static final int SCALE_PADDING = 1;
    public static final int SCALE_MARGIN = 2;

    // a size of the design, in pixels of this screen
    public static float scaleSize(int designPx) {
        // Float arithmetic avoids int truncation: 100 design px on a 1280-wide screen gives 66.67,
        // which scale rounds to 67.
        return designPx * (float) DeviceInfo.screenWidth / DESIGN_WIDTH;
    }

    public static int scale(int designPx) {
        return Math.round(scaleSize(designPx));
    }

    // scales the view and the views inside it: fixed widths and heights, padding, margins
    public static void scaleView(View view, int sizeFlags, int spacingFlags) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Only positive sizes scale; MATCH_PARENT (-1) and WRAP_CONTENT (-2) stay as they are.
            if ((sizeFlags & SCALE_WIDTH) != 0 && params.width > 0) {
                params.width = scale(params.width);
            }
            if ((sizeFlags & SCALE_HEIGHT) != 0 && params.height > 0) {
                params.height = scale(params.height);
            }
            if ((spacingFlags & SCALE_MARGIN) != 0 && params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(scale(margins.leftMargin), scale(margins.topMargin),
                        scale(margins.rightMargin), scale(margins.bottomMargin));
            }
            // Setting the params again makes the view lay out with the new sizes.
            view.setLayoutParams(params);
        }
        if ((spacingFlags & SCALE_PADDING) != 0) {
            view.setPadding(scale(view.getPaddingLeft()), scale(view.getPaddingTop()),
                    scale(view.getPaddingRight()), scale(view.getPaddingBottom()));
        }
        // Children get the same flags; scaling the same view twice scales it twice.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleView(group.getChildAt(i), sizeFlags, spacingFlags);
            }
        }
    }
}
