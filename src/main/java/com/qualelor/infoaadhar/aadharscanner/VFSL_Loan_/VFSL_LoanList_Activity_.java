/*
 * Lists four loan topics, records in LoanStepStore which ones the user has opened, and unlocks the
 * apply screen only once all four are recorded. Topics one to three open VFSL_ShowText_ with a
 * type number and the tapped title, topic four opens VFSL_Details_Activity_ with "isURL" set to
 * "no", and apply opens it with "yes" or else shows an info dialog. onResume shows a status image
 * for each recorded step, so the marks appear when the user comes back. A native ad is requested
 * at creation, and an AdMob banner fills the same container if it fails.
 */
package com.qualelor.infoaadhar.aadharscanner.VFSL_Loan_;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.qualelor.infoaadhar.aadharscanner.R;
import com.qualelor.infoaadhar.aadharscanner.ads.AdManager;

public class VFSL_LoanList_Activity_ extends AppCompatActivity {
ImageView applyImage;
    /**
     * Static, so these values live as long as the process and can be read from any class; onCreate
     * resets both each time the screen is created.
     */
    public static boolean isListReady = true;
    public static boolean isApplyStarted = false;
    private AdView bannerAdView;

    private NativeAd facebookNativeAd;

    /**
     * Runs from onCreate after setContentView, because it looks up the container. adContainer is
     * assigned here before the ad loads, so the error callback can use it.
     */
    private void setupNativeAd() {
        adContainer = findViewById(R.id.fb_native_ad_container);
        facebookNativeAd = new NativeAd(this, AdManager.nativePlacementId);
        facebookNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                        // Renders the loaded ad with the 120-high native template and adds it to
                        // the container.
                        View adView = NativeAdView.render(VFSL_LoanList_Activity_.this, facebookNativeAd, NativeAdView.Type.HEIGHT_120);
                        LinearLayout nativeAdContainer = findViewById(R.id.fb_native_ad_container);
                        nativeAdContainer.addView(adView);
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                    // Native ad failed: show an AdMob banner in the same container instead
                    bannerAdView = new AdView(VFSL_LoanList_Activity_.this);
                    bannerAdView.setAdUnitId(getResources().getString(R.string.bannerads));
                    bannerAdView.setAdSize(AdSize.LARGE_BANNER);
                    adContainer.addView(bannerAdView);
                    AdRequest.Builder builder = new AdRequest.Builder();
                    // The banner is requested with a default request; it fills in later, when its
                    // load completes.
                    bannerAdView.loadAd(builder.build());

            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        facebookNativeAd.loadAd();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Closes the screen and returns true directly, without the superclass handling.
        return true;
    }
    /**
     * Created in onCreate. onClick and onResume both depend on it.
     */
    LoanStepStore loanStepStore;

    TextView firstLoanLabel;
ImageView statusImage1,statusImage2,statusImage3,statusImage4;
    TextView loanTitle1,loanTitle2,loanTitle3,loanTitle4;
    LinearLayout adContainer;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.vfsl_loan_list_activity_);
        AdManager.init(this);
        setupNativeAd();
          context=this;
        loanStepStore= new LoanStepStore(context);
        isListReady = true;
        isApplyStarted = false;
        statusImage1 = findViewById(R.id.imgStatus1);
        statusImage2 = findViewById(R.id.imgStatus2);
        statusImage3 = findViewById(R.id.imgStatus3);
        statusImage4 = findViewById(R.id.imgStatus4);
        firstLoanLabel = findViewById(R.id.first);
        firstLoanLabel.setSelected(true);
        loanTitle1 = findViewById(R.id.txt1);
        loanTitle2 = findViewById(R.id.txt2);
        loanTitle3 = findViewById(R.id.txt3);
        loanTitle4 = findViewById(R.id.txt4);
        applyImage= findViewById(R.id.imgApply);
        ViewDecorator.decorate(applyImage);
    }
    /**
     * A cancelable dialog with a transparent window background, so only the drawn layout shows.
     * Its OK row just dismisses it.
     */
    public void showInfoDialog(){
        final android.app.Dialog dialog = new android.app.Dialog(VFSL_LoanList_Activity_.this);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.vfsl_dialog_read_);
        LinearLayout btn = dialog.findViewById(R.id.linearOk);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Takes the tapped view and branches on its id. Every path first resets isApplyStarted to
     * false, and only a successful apply sets it back to true.
     */
    public void onClick(View v) {
        isApplyStarted = false;
        Intent intent = new Intent(this, VFSL_ShowText_.class);

        switch (v.getId()) {

            case R.id.txt1:
                intent.putExtra("type", "1");
                intent.putExtra("header",loanTitle1.getText().toString());
                // The flag is saved before the topic opens, so the mark is already visible when
                // onResume runs on return.
                loanStepStore.setStepOne(true);

                startActivity(intent);
                break;
            case R.id.txt2:
                // Only topics two and four call AdManager.onUserAction before opening.
                AdManager.onUserAction(getApplicationContext());
                intent.putExtra("type", "2");
                intent.putExtra("header",loanTitle2.getText().toString());
                loanStepStore.setStepTwo(true);
                startActivity(intent);
                break;
            case R.id.txt3:
                intent.putExtra("type", "3");
                intent.putExtra("header",loanTitle3.getText().toString());
                loanStepStore.setStepThree(true);

                startActivity(intent);
                break;
            case R.id.txt4:
                AdManager.onUserAction(getApplicationContext());
                Intent intent2 = new Intent(this, VFSL_Details_Activity_.class);
                intent2.putExtra("isURL", "no");
                startActivity(intent2);
                // Saved after startActivity. This still works, because the new screen starts
                // asynchronously and this screen's onResume only runs on return.
                loanStepStore.setStepFour(true);
                break;
            case R.id.imgApply:
                // All four flags must be true. For example, after opening topics one, two and four
                // only, isStepThree is false and the dialog shows instead. The flags stay in
                // preferences, so progress carries over when the app restarts.
                if(loanStepStore.isStepOne() && loanStepStore.isStepTwo() && loanStepStore.isStepThree() && loanStepStore.isStepFour()) {
                    isApplyStarted = true;
                    Intent intent1 = new Intent(this, VFSL_Details_Activity_.class);
                    intent1.putExtra("isURL", "yes");
                    startActivity(intent1);
                }
                else{
                    showInfoDialog();
                }

                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Images are only ever made visible here and never hidden, just as this screen only ever
        // writes true to the store.
        if(loanStepStore.isStepOne())
        {
            statusImage1.setVisibility(View.VISIBLE);
        }
        if(loanStepStore.isStepTwo())
        {
            statusImage2.setVisibility(View.VISIBLE);
        }
        if(loanStepStore.isStepThree())
        {
            statusImage3.setVisibility(View.VISIBLE);
        }
        if(loanStepStore.isStepFour())
        {
            statusImage4.setVisibility(View.VISIBLE);
        }
    }


}
