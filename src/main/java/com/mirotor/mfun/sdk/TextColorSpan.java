/*
 * Foreground color span that also turns on fake bold, so the colored text is drawn bold as well as
 * tinted.
 */
package com.mirotor.mfun.sdk;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public class TextColorSpan extends ForegroundColorSpan {

    public TextColorSpan(int color) {
        super(color);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setFakeBoldText(true);
    }
}
