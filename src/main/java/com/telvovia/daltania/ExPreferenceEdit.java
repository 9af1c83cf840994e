package com.telvovia.daltania;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * A text preference that shows its value as its summary.
 */
public class ExPreferenceEdit extends EditTextPreference {

    public ExPreferenceEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        setSummary(text);
    }
}
