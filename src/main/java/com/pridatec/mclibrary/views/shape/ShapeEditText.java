/*
 * EditText subclass that only forwards the two standard constructors, so it can be created from
 * code and from XML layouts.
 */
package com.pridatec.mclibrary.views.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ShapeEditText extends EditText {

    public ShapeEditText(Context context) {
        super(context);
    }

    public ShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
