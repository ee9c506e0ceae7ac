/*
 * Robolectric tests that start the scanner activity from a launcher intent before each test. A
 * scan presses the first button, advances the main looper so the delayed wait ends, and feeds the
 * scan intent back through receiveResult with a chosen payload. The assertions check which of the
 * three layout groups is visible and what the nine text fields show for each kind of answer, then
 * cover the share chooser and the cancel action. The helpers read views from the single activity
 * field, so they work only after @Before has run.
 */
package com.qualelor.infoaadhar.aadharscanner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualelor.infoaadhar.aadharscanner.VFSL_Scanner_.VFSL_MainActivity_Scanner_;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner screen, started from its launcher entry, with the scanner answering. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    /**
     * An XML payload whose nine attributes match, in order, the nine fields that fields() reads.
     */
    static final String LONG_FORM = "<?xml version=\"1.0\"?><PrintLetterBarcodeData uid=\"123412341234\""
            + " name=\"Asha Rao\" gender=\"F\" yob=\"1990\" vtc=\"Hubli\" po=\"Hubli PO\" dist=\"Dharwad\""
            + " state=\"Karnataka\" pc=\"580020\"/>";

    VFSL_MainActivity_Scanner_ activity;

    @Before
    public void startFromLauncher() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        activity = Robolectric.buildActivity(VFSL_MainActivity_Scanner_.class, launcher).setup().get();
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The nine shown fields, joined by "|". */
    String fields() {
        // An empty field still takes a slot, so unset tail fields show as trailing bars, as in
        // "...|Pune||||".
        return String.join("|", text(R.id.tv_sd_uid), text(R.id.tv_sd_name), text(R.id.tv_sd_gender),
                text(R.id.tv_sd_yob), text(R.id.tv_sd_vtc), text(R.id.tv_sd_po), text(R.id.tv_sd_dist),
                text(R.id.tv_sd_state), text(R.id.tv_sd_pc));
    }

    /** Scan as a user does: the button, the wait, and the scan intent that follows it. */
    Intent scan() {
        ((ViewGroup) activity.findViewById(R.id.ll_main)).getChildAt(0).performClick();
        // The click first shows a ProgressDialog; the scan starts only once it is gone.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Please wait...", shadowOf(wait).getMessage().toString());
        // Robolectric's paused main looper runs nothing delayed until time is advanced; three
        // seconds covers the delayed step that dismisses the wait and starts the scan.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(!wait.isShowing());
        // Returns the started intent itself, because receiveResult later matches this intent to
        // route the answer back into onActivityResult.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        return started.intent;
    }

    /**
     * Mimics a scanner app's reply: SCAN_RESULT carries the text and SCAN_RESULT_FORMAT the
     * barcode type.
     */
    void answer(Intent scanIntent, String contents) {
        shadowOf(activity).receiveResult(scanIntent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", contents).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
    }

    @Test
    public void homeShowsOnlyTheScanButton() {
        assertEquals(View.VISIBLE, visibility(R.id.ll_main));
        assertEquals(View.GONE, visibility(R.id.ll_scanned_data_wrapper));
        assertEquals(View.GONE, visibility(R.id.ll_action_button_wrapper));
    }

    @Test
    public void scanAsksTheScannerAndShowsTheLongForm() {
        Intent scanIntent = scan();
        // The ZXing scan action aimed at the journeyapps capture activity, limited to QR codes and
        // the camera with id 0.
        assertEquals("com.google.zxing.client.android.SCAN", scanIntent.getAction());
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", scanIntent.getComponent().getClassName());
        assertEquals("QR_CODE", scanIntent.getStringExtra("SCAN_FORMATS"));
        assertEquals("Scan Aadhar Card QR Code", scanIntent.getStringExtra("PROMPT_MESSAGE"));
        assertEquals(0, scanIntent.getIntExtra("SCAN_CAMERA_ID", -1));
        answer(scanIntent, LONG_FORM);
        assertEquals(View.GONE, visibility(R.id.ll_main));
        assertEquals(View.VISIBLE, visibility(R.id.ll_scanned_data_wrapper));
        assertEquals(View.VISIBLE, visibility(R.id.ll_action_button_wrapper));
        assertEquals("123412341234|Asha Rao|F|1990|Hubli|Hubli PO|Dharwad|Karnataka|580020", fields());
    }

    @Test
    public void payloadRules() {
        Intent scanIntent = scan();
        // Text that is not XML keeps the home state: the scan group stays and no data group
        // appears.
        answer(scanIntent, "scanned text, not XML");
        assertEquals(View.VISIBLE, visibility(R.id.ll_main));
        assertEquals(View.GONE, visibility(R.id.ll_scanned_data_wrapper));

        answer(scanIntent, LONG_FORM);
        // The short QDA form after the long one maps u, n, g, d and a onto the first five fields,
        // drops i, and clears the last four that the long form had set.
        answer(scanIntent, "<QDA u=\"xxxxxxxx1234\" n=\"Ravi Kumar\" g=\"M\" d=\"01-01-1985\" a=\"Pune\" i=\"77\"/>");
        assertEquals("xxxxxxxx1234|Ravi Kumar|M|01-01-1985|Pune||||", fields());
    }

    @Test
    public void answersThatBringNothing() {
        Intent scanIntent = scan();
        shadowOf(activity).receiveResult(scanIntent, Activity.RESULT_CANCELED, null);
        assertEquals("Scan Cancelled", ShadowToast.getTextOfLatestToast());
        // Called directly with an empty intent: OK with no scan extras gives the no-data toast and
        // leaves the home group showing.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertEquals("No scan data received!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(R.id.ll_main));
    }

    @Test
    public void shareSendsTheFields() {
        answer(scan(), LONG_FORM);
        ((ViewGroup) activity.findViewById(R.id.ll_action_button_wrapper)).getChildAt(0).performClick();
        // Share wraps an ACTION_SEND, with the app name as its subject, in a chooser; its body
        // lists the fields as "Label : value".
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("UID : 123412341234") && body.contains("Name : Asha Rao")
                && body.contains("Pincode : 580020"));
    }

    @Test
    public void cancelActionGoesBackHome() {
        answer(scan(), LONG_FORM);
        // Cancel restores the home state: the scan group is shown and both data groups are gone.
        activity.findViewById(R.id.tv_cancel_action).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.ll_main));
        assertEquals(View.GONE, visibility(R.id.ll_scanned_data_wrapper));
        assertEquals(View.GONE, visibility(R.id.ll_action_button_wrapper));
    }
}
