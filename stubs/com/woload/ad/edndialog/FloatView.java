package com.woload.ad.edndialog;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's floating ad view; the game gives none.
 */
public class FloatView extends View {

    public FloatView(Context context) {
        super(context);
    }
}
