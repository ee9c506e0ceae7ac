/*
 * Starts an endless scale pulse on a given view; nothing here ever stops it.
 */
package com.qualelor.infoaadhar.aadharscanner.VFSL_Loan_;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Draws the eye to a view with a repeating pulse.
 */
public class ViewDecorator {

    /** Scales the view up a little and back, forever. */
    public static void decorate(View view) {
        // Pivots at half the view's own width and height keep its centre still while it grows by
        // 10%.
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
    }
}
