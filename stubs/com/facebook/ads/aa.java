// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): a native ad.
// No ad service can be reached, so loading answers the listener's error method.
package com.facebook.ads;

import android.content.Context;

public class aa implements a_2 {
    /** Set only by a test: loading then answers the listener's loaded method instead. */
    public static boolean answerLoaded;

    private x listener;

    public aa(Context context, String placementId) {
    }

    public void a(x listener) {
        this.listener = listener;
    }

    public void a() {
        if (answerLoaded) {
            listener.a(this);
        } else {
            listener.a(this, new c());
        }
    }
}
