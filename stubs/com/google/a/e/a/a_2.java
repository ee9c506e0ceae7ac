// Stand-in for the barcode scanner's intent helper under its shrunk name: hands on to ZXing's
// IntentIntegrator (com.google.zxing:android-integration), which builds the scan intent and
// reads the scanner app's answer.
package com.google.a.e.a;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.Collection;

public class a_2 extends IntentIntegrator {
    public static Collection<String> c = QR_CODE_TYPES;

    private Collection<String> formats = ALL_CODE_TYPES;

    public a_2(Activity activity) {
        super(activity);
    }

    public void a(Collection<String> formats) {
        this.formats = formats;
    }

    public void a(String prompt) {
        addExtra("PROMPT_MESSAGE", prompt);
    }

    public void a(int cameraId) {
        addExtra("SCAN_CAMERA_ID", cameraId);
    }

    public void c() {
        initiateScan(formats);
    }

    /** The scanner app's answer, or null when the result is not a scan's. */
    public static b a(int requestCode, int resultCode, Intent intent) {
        IntentResult result = parseActivityResult(requestCode, resultCode, intent);
        return result == null ? null : new b(result);
    }
}
