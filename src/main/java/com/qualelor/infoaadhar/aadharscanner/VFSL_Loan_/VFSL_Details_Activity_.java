/*
 * Full-screen activity that shows a page bundled in the app's assets inside a WebView with
 * JavaScript on, and a progress bar while each page loads. onCreate reads the "isURL" extra and
 * then calls setupWebView, which installs the client, loads the page and adds a back-key listener.
 * The back key steps back through the WebView history and closes the activity once there is
 * nothing left to go back to.
 */
package com.qualelor.infoaadhar.aadharscanner.VFSL_Loan_;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.qualelor.infoaadhar.aadharscanner.R;
import com.qualelor.infoaadhar.aadharscanner.ads.AdManager;

public class VFSL_Details_Activity_ extends AppCompatActivity{
    WebView webView;
    private ProgressBar progressBar;
    Context context;
    /**
     * Replaced in onCreate by the "isURL" extra. setupWebView loads a page only for "yes" or "no",
     * ignoring case; any other value leaves the WebView empty.
     */
    String urlFlag ="";
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Needs webView and progressBar assigned first, because the client callbacks set the progress
     * bar's visibility on every page start and finish.
     */
    public void setupWebView()
    {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each link inside this same WebView and returns true, so navigation never
                // leaves for an external browser.
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

        });


        // Both accepted values load the same asset page.
        if(urlFlag.equalsIgnoreCase("no")) {
            webView.loadUrl("file:///android_asset/index.html");
        }
        else if(urlFlag.equalsIgnoreCase("yes")){
            webView.loadUrl("file:///android_asset/index.html");

        }

        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the back key only while the WebView has history. Otherwise it returns
                // false, so the key falls through to the activity's onKeyDown.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features have to be requested before setContentView, which runs a few lines
        // below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.vfsl_activity_details_);
        AdManager.init(this);
        context = this;
        if(getIntent()!=null)
        {
            // Read before setupWebView, because the flag decides which page is loaded.
            urlFlag = getIntent().getStringExtra("isURL");
        }

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.prg_load);
        setupWebView();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // Only the key-down event is handled. Returning true stops the default back
                // handling from also running for that press.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                    else
                    {
                        finish();
                    }
                    return true;
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
