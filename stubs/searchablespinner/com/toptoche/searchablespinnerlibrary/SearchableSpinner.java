/*
 * Stand-in for the SearchableSpinner of com.toptoche.searchablespinnerlibrary, which no registry
 * reached here serves. It is a plain Spinner that picks from a dialog; setTitle titles that
 * dialog. Only the members that the app calls are here.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context, MODE_DIALOG);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
    }

    public void setTitle(String title) {
        setPrompt(title);
    }
}
