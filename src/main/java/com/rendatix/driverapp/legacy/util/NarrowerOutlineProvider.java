/*
 * The 4 dp inset is converted to pixels by the screen density and truncated: at density 2.75 it is
 * 11 px, taken off the left and right sides, while top and bottom stay at the view's edges.
 */
package com.rendatix.driverapp.legacy.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * An outline a little narrower than the card, so its shadow shows only under the card.
 */
public class NarrowerOutlineProvider extends ViewOutlineProvider {

    private static final float INSET_DP = 4f;

    @Override
    public void getOutline(View view, Outline outline) {
        int inset = (int) (INSET_DP * view.getResources().getDisplayMetrics().density);
        outline.setRect(inset, 0, view.getWidth() - inset, view.getHeight());
    }
}
