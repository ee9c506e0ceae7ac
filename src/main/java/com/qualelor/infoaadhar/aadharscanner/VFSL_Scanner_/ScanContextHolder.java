/*
 * Holds the Context passed at construction in a field that subclasses and same-package classes can
 * read.
 */
package com.qualelor.infoaadhar.aadharscanner.VFSL_Scanner_;

import android.content.Context;

public class ScanContextHolder {
    protected Context context;

    public ScanContextHolder(Context context)
    {
        this.context=context;
    }
}
