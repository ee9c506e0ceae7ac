/*
 * Scans a QR code through the ZXing intent integration, parses its text as XML, and shows the
 * decoded identity fields in place of the start layout. scanNow shows a wait dialog for three
 * seconds and then launches the scanner. onActivityResult passes non-empty content to
 * parseScanXml, which fills the string fields and then calls showScannedData. shareData sends
 * those same fields as plain text, and showHome brings back the start layout. The fields keep the
 * last parsed values until the next successful parse.
 */
package com.qualelor.infoaadhar.aadharscanner.VFSL_Scanner_;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.qualelor.infoaadhar.aadharscanner.R;
import com.qualelor.infoaadhar.aadharscanner.ads.AdManager;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class VFSL_MainActivity_Scanner_ extends AppCompatActivity {

    /**
     * A field rather than a local, so its value carries from one iteration of the parse loop to
     * the next.
     */
    int eventType;
    ScanContextHolder contextHolder;
    TextView uidView, nameView, genderView, yobView, vtcView, postOfficeView, districtView, stateView, pincodeView;
    TextView cancelActionView;

    LinearLayout scannedDataWrapper, mainLayout, actionButtonWrapper;
    ProgressDialog progressDialog;
    XmlPullParser parser;
    String uid, name, gender, yob, vtc, postOffice, district, stateName, pincode, referenceNumber;

    /**
     * Each setup step catches its own XmlPullParserException and carries on. Anything that reaches
     * the outer catch skips showScannedData, so the screen stays as it was and the fields keep
     * whatever had been written up to that point.
     */
    protected void parseScanXml(String data) {
        try {
            try {
                parser = XmlPullParserFactory.newInstance().newPullParser();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            try {
                // With namespace processing off, attributes are looked up below by plain name with
                // a null namespace.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            try {
                parser.setInput(new StringReader(data));
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            try {
                eventType = parser.getEventType();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            // The loop ends at END_DOCUMENT, or when a payload that is not XML throws.
            while (true) {
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                if (eventType == XmlPullParser.START_DOCUMENT) {
                } else if (eventType == XmlPullParser.START_TAG && "PrintLetterBarcodeData".equals(parser.getName())) {
                    uid = parser.getAttributeValue(null, "uid");
                    name = parser.getAttributeValue(null, "name");
                    gender = parser.getAttributeValue(null, "gender");
                    yob = parser.getAttributeValue(null, "yob");
                    vtc = parser.getAttributeValue(null, "vtc");
                    postOffice = parser.getAttributeValue(null, "po");
                    district = parser.getAttributeValue(null, "dist");
                    stateName = parser.getAttributeValue(null, "state");
                    pincode = parser.getAttributeValue(null, "pc");
                } else if (eventType == XmlPullParser.START_TAG) {
                    // Any other start tag is read in short form. It has no po, dist, state or pc,
                    // so those are cleared, and yob takes "d". Every start tag
                    // overwrites these, so the last one in the document wins.
                    uid = parser.getAttributeValue(null, "u");
                    name = parser.getAttributeValue(null, "n");
                    gender = parser.getAttributeValue(null, "g");
                    yob = parser.getAttributeValue(null, "d");
                    vtc = parser.getAttributeValue(null, "a");
                    referenceNumber = parser.getAttributeValue(null, "i");
                    postOffice = district = stateName = pincode = null;
                } else if (eventType == XmlPullParser.END_TAG) {
                } else if (eventType == XmlPullParser.TEXT) {
                }
                try {
                    eventType = parser.next();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            showScannedData();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showScannedData() {

        // Swaps the start layout out for the result views, then sets each view to empty before
        // writing the field. A null field passed to setText also shows empty text.
        mainLayout.setVisibility(View.GONE);
        scannedDataWrapper.setVisibility(View.VISIBLE);
        actionButtonWrapper.setVisibility(View.VISIBLE);

        uidView.setText("");
        nameView.setText("");
        genderView.setText("");
        yobView.setText("");
        vtcView.setText("");

        postOfficeView.setText("");
        districtView.setText("");
        stateView.setText("");
        pincodeView.setText("");


        uidView.setText(uid);
        nameView.setText(name);
        genderView.setText(gender);
        yobView.setText(yob);
        vtcView.setText(vtc);

        postOfficeView.setText(postOffice);
        districtView.setText(district);
        stateView.setText(stateName);
        pincodeView.setText(pincode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null when the request code is not the integrator's. Contents are null when the
        // user leaves the scanner without a result.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            String contents = scanResult.getContents();
            if (contents != null && !contents.isEmpty()) {
                parseScanXml(contents);
            } else {
                // Only the cancelled-scan path reports a user action.
                AdManager.onUserAction(getApplicationContext());
                Toast.makeText(getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "No scan data received!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Has to come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vfsl_activity_main_scanner_);
        AdManager.init(this);
        uidView = findViewById(R.id.tv_sd_uid);
        nameView = findViewById(R.id.tv_sd_name);
        genderView = findViewById(R.id.tv_sd_gender);
        yobView = findViewById(R.id.tv_sd_yob);
        vtcView = findViewById(R.id.tv_sd_vtc);

        postOfficeView = findViewById(R.id.tv_sd_po);
        districtView = findViewById(R.id.tv_sd_dist);
        stateView = findViewById(R.id.tv_sd_state);
        pincodeView = findViewById(R.id.tv_sd_pc);

        cancelActionView = findViewById(R.id.tv_cancel_action);

        scannedDataWrapper = findViewById(R.id.ll_scanned_data_wrapper);
        mainLayout = findViewById(R.id.ll_main);
        actionButtonWrapper = findViewById(R.id.ll_action_button_wrapper);
        // Wraps this activity as the context.
        contextHolder = new ScanContextHolder(this);
    }

    public void scanNow(final View view) {
        progressDialog = new ProgressDialog(VFSL_MainActivity_Scanner_.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The handler posts to the main thread after 3000 ms. The wait dialog cannot be cancelled,
        // so it stays up until the runnable dismisses it and starts the QR-only scan, whose result
        // comes back in onActivityResult.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                progressDialog.dismiss();
                IntentIntegrator scanner = new IntentIntegrator(VFSL_MainActivity_Scanner_.this);
                scanner.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                scanner.setPrompt("Scan Aadhar Card QR Code");
                scanner.setCameraId(0);
                scanner.initiateScan();
            }
        }, 3000);

    }
    public void shareData(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.app_name));
        // Built from the current fields. A null field appears as the text "null" through string
        // joining, so after a short-form scan, District shows "null". postOffice is not included.
        String shareBody = " https://play.google.com/store/app/details?id="
                + getPackageName()
                + " \n UID : " + uid
                + " \n Name : " + name
                + "\n Gender : " + gender
                + "\n Date Of Birth : " + yob
                + "\n City : " + vtc
                + "\n District : " + district
                + "\n State : " + stateName
                + "\n Pincode : " + pincode;
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Wraps the send intent in a chooser, so the user picks the app that receives the text.
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }
    public void showHome(View view){
        // Reverses showScannedData's visibility changes. The fields are left as they are, so
        // sharing still uses the last scan.
        mainLayout.setVisibility(View.VISIBLE);
        scannedDataWrapper.setVisibility(View.GONE);
        actionButtonWrapper.setVisibility(View.GONE);
    }
}
