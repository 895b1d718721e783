package com.ixvafen.helloSchool.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The 6-digit pay password field of the password popups: digits only, masked, at most 6. The
 * popups submit as soon as the text reaches 6 digits.
 */
public class NumPswView extends AppCompatEditText {

    public NumPswView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces filters set from XML, so a maxLength in the layout has no effect;
        // the limit is always 6.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}
