/*
 * Keeps four yes/no step flags in the app's default shared preferences under fixed keys, with one
 * setter and one getter per step. Every instance built from any context of the app reads the same
 * stored values, and a flag that was never written reads as false.
 */
package com.qualelor.infoaadhar.aadharscanner.VFSL_Loan_;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LoanStepStore {

    private String stepOneKey="one";
    private String stepTwoKey="two";
    private String stepThreeKey="three";
    private String stepFourKey="four";

    private SharedPreferences prefs;

    public LoanStepStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setStepOne(boolean value) {
        // commit writes synchronously, so a screen that resumes right after this call already sees
        // the new value.
        prefs.edit().putBoolean(stepOneKey, value).commit();
    }

    public boolean isStepOne() {
        return prefs.getBoolean(stepOneKey, false);
    }

    public void setStepTwo(boolean value) {
        prefs.edit().putBoolean(stepTwoKey, value).commit();
    }

    public boolean isStepTwo() {
        return prefs.getBoolean(stepTwoKey, false);
    }

    public void setStepThree(boolean value) {
        prefs.edit().putBoolean(stepThreeKey, value).commit();
    }

    public boolean isStepThree() {
        return prefs.getBoolean(stepThreeKey, false);
    }
    public void setStepFour(boolean value) {
        prefs.edit().putBoolean(stepFourKey, value).commit();
    }

    public boolean isStepFour() {
        return prefs.getBoolean(stepFourKey, false);
    }
}
