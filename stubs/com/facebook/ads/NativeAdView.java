// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): the native ad's
// view, a plain grey placeholder of the asked height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class NativeAdView {
    public enum Type {
        HEIGHT_120(120);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    /**
     * Ignores the ad; the SDK's render fills the view from the ad's content.
     */
    public static View render(Context context, NativeAd ad, Type type) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(type.height * context.getResources().getDisplayMetrics().density)));
        return view;
    }
}
