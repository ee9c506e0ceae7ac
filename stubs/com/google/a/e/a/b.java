// Stand-in for the barcode scanner's scan result under its shrunk name: hands on to ZXing's
// IntentResult (com.google.zxing:android-integration).
package com.google.a.e.a;

import com.google.zxing.integration.android.IntentResult;

public class b {
    private final IntentResult result;

    b(IntentResult result) {
        this.result = result;
    }

    /** The scanned contents. */
    public String a() {
        return result.getContents();
    }

    /** The format's name. */
    public String b() {
        return result.getFormatName();
    }
}
