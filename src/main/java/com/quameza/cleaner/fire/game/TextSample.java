/*
 * AppCompatTextView whose three constructors all go through init, which loads MicrosoftYaHei.ttf
 * from assets and applies it, replacing any typeface set in XML. Every instance reads the font
 * file again, and a missing asset makes createFromAsset throw during inflation.
 */
package com.quameza.cleaner.fire.game;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextSample extends AppCompatTextView {
    public TextSample(Context context) {
        super(context);
        init(null, 0);
    }

    public TextSample(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TextSample(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "MicrosoftYaHei.ttf");
        setTypeface(font);
    }
}
