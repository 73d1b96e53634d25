/*
 * Converts a dip size to whole screen pixels using the given context's display density.
 */
package com.rendatix.driverapp.legacy.view;

import android.content.Context;
import android.util.TypedValue;

import timber.log.Timber;

public class Metrics {
    public static int getPixelFromDip(Context context, int dip) {
        try {
            return Math.round(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics()));
        } catch (Exception e) {
            Timber.e(e);

            // If the resource lookup or conversion throws, the unscaled dip value is returned so
            // callers still get a size.
            return dip;
        }
    }
}
