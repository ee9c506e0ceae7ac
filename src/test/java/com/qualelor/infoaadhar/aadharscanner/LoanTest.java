/*
 * Robolectric tests that drive the loan list by clicks and check the visibility, the texts, the
 * started intents and the step flags read back through a LoanStepStore on the application context.
 * Each test gets a fresh list from the field initialiser. tap clicks a view and pops the next
 * started intent, which the tests then build into the text or details screen. The apply test
 * depends on the order of its steps: all four entries are tapped first, and only then are the
 * marks read, after a pause and resume.
 */
package com.qualelor.infoaadhar.aadharscanner;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.qualelor.infoaadhar.aadharscanner.VFSL_Loan_.LoanStepStore;
import com.qualelor.infoaadhar.aadharscanner.VFSL_Loan_.VFSL_Details_Activity_;
import com.qualelor.infoaadhar.aadharscanner.VFSL_Loan_.VFSL_LoanList_Activity_;
import com.qualelor.infoaadhar.aadharscanner.VFSL_Loan_.VFSL_ShowText_;
import com.qualelor.infoaadhar.aadharscanner.ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan guide, started from its launcher entry, and the ads on its screens. */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {
    static final int[] ENTRIES = {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4};
    static final int[] MARKS = {R.id.imgStatus1, R.id.imgStatus2, R.id.imgStatus3, R.id.imgStatus4};
    /**
     * Only three bodies: ENTRIES[i] opens a text page whose body must equal BODIES[i], while the
     * fourth entry opens the details screen instead.
     */
    static final int[] BODIES = {R.string.txt1, R.string.txt2, R.string.txt3};

    /**
     * Built with a launcher intent and setup(), so each test starts from a list already created,
     * started and resumed.
     */
    ActivityController<VFSL_LoanList_Activity_> list = Robolectric.buildActivity(VFSL_LoanList_Activity_.class,
            new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();

    /** Taps a view of the list and returns the screen it started. */
    Intent tap(int id) {
        list.get().findViewById(id).performClick();
        // Gives null when the click started nothing, as apply does before all steps are stored;
        // each call consumes the intent, so a later tap sees only its own.
        return shadowOf(list.get()).getNextStartedActivity();
    }

    @Test
    public void listShowsEntriesMarqueeApplyAndHiddenMarks() {
        VFSL_LoanList_Activity_ activity = list.get();
        assertEquals("4. How to apply", ((TextView) activity.findViewById(R.id.txt4)).getText().toString());
        // Selection is what lets a TextView run its marquee, so this checks that the view with id
        // first was selected.
        assertTrue(activity.findViewById(R.id.first).isSelected());
        assertNotNull(activity.findViewById(R.id.imgApply).getAnimation());
        for (int mark : MARKS) {
            assertEquals(View.INVISIBLE, activity.findViewById(mark).getVisibility());
        }
    }

    @Test
    public void entriesOneToThreeOpenTheirTextAndStoreTheStep() {
        for (int i = 0; i < 3; i++) {
            String title = ((TextView) list.get().findViewById(ENTRIES[i])).getText().toString();
            // The page is built from the tap's own intent, so its header must carry the tapped
            // entry's title.
            VFSL_ShowText_ page = Robolectric.buildActivity(VFSL_ShowText_.class, tap(ENTRIES[i])).setup().get();
            assertEquals(title, ((TextView) page.findViewById(R.id.txtHeader)).getText().toString());
            assertEquals(page.getString(BODIES[i]), ((TextView) page.findViewById(R.id.txtData)).getText().toString());
            // Back has to finish the text page rather than lead anywhere else.
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
        LoanStepStore store = new LoanStepStore(RuntimeEnvironment.getApplication());
        // After the three round trips only steps one to three are set; step four stays unset
        // because its entry was never tapped.
        assertTrue(store.isStepOne() && store.isStepTwo() && store.isStepThree());
        assertFalse(store.isStepFour());
    }

    @Test
    public void entryFourOpensDetailsAndStoresTheStep() {
        // No details screen is built here, so the step is stored by the tap itself; the "no" extra
        // is the one under which details loads the local index.html in detailsLoadsThePage.
        Intent details = tap(R.id.txt4);
        assertEquals(VFSL_Details_Activity_.class.getName(), details.getComponent().getClassName());
        assertEquals("no", details.getStringExtra("isURL"));
        assertTrue(new LoanStepStore(RuntimeEnvironment.getApplication()).isStepFour());
    }

    @Test
    public void applyWaitsForAllFourStepsThenOpensDetails() {
        // With no step stored, apply starts nothing and shows a dialog instead, which the OK area
        // dismisses.
        assertNull(tap(R.id.imgApply));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.linearOk).performClick();
        assertFalse(dialog.isShowing());

        for (int entry : ENTRIES) {
            tap(entry);
        }
        // The marks are read only after a pause and resume, which is when the list is expected to
        // show them for the stored steps.
        list.pause().resume();
        for (int mark : MARKS) {
            assertEquals(View.VISIBLE, list.get().findViewById(mark).getVisibility());
        }
        LoanStepStore store = new LoanStepStore(RuntimeEnvironment.getApplication());
        assertTrue(store.isStepOne() && store.isStepTwo() && store.isStepThree() && store.isStepFour());
        // With all four steps stored, apply opens details with isURL "yes", unlike entry four's
        // "no".
        Intent details = tap(R.id.imgApply);
        assertEquals(VFSL_Details_Activity_.class.getName(), details.getComponent().getClassName());
        assertEquals("yes", details.getStringExtra("isURL"));
    }

    @Test
    public void detailsLoadsThePageAndStepsBack() {
        // Built from entry four's intent, so isURL is "no" and the local asset page is the one
        // expected.
        VFSL_Details_Activity_ details = Robolectric.buildActivity(VFSL_Details_Activity_.class, tap(R.id.txt4)).setup().get();
        WebView web = details.findViewById(R.id.webview);
        View progress = details.findViewById(R.id.prg_load);
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so page start and finish are called on the client
        // by hand to toggle the progress view.
        shadowOf(web).getWebViewClient().onPageStarted(web, "file:///android_asset/index.html", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/index.html");
        assertEquals(View.GONE, progress.getVisibility());

        // Two history entries let goBack succeed once: the first back steps the page back and
        // keeps the activity, and the second, with no earlier entry left, finishes it.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("file:///android_asset/index.html#more");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        details.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(details.isFinishing());
        details.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(details.isFinishing());

        // A second instance from the same intent checks that the up arrow also finishes the
        // screen.
        VFSL_Details_Activity_ other = Robolectric.buildActivity(VFSL_Details_Activity_.class, details.getIntent()).setup().get();
        other.onSupportNavigateUp();
        assertTrue(other.isFinishing());
    }

    @Test
    public void adsFillTheContainerAndShowTheInterstitial() {
        LinearLayout container = list.get().findViewById(R.id.fb_native_ad_container);
        // By default the stub native ad fails, so the container falls back to an AdMob AdView.
        assertTrue(container.getChildAt(0) instanceof AdView);
        // answerLoaded is static and is reset in finally; left true, it would hand a loaded native
        // ad to every later test.
        NativeAd.answerLoaded = true;
        try {
            // A new activity is needed because the first list already asked for its ad during
            // setup.
            container = Robolectric.buildActivity(VFSL_LoanList_Activity_.class).setup().get()
                    .findViewById(R.id.fb_native_ad_container);
            assertFalse(container.getChildAt(0) instanceof AdView);
            assertNotNull(container.getChildAt(0));
        } finally {
            NativeAd.answerLoaded = false;
        }
        // The stub marks the interstitial loaded as soon as init asks, so the first user action
        // shows it as a toast.
        AdManager.init(list.get());
        AdManager.onUserAction(list.get());
        assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());
    }
}
