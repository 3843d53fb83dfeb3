/*
 * Draws outlined text using a hidden second TextView with a stroke-only paint and the mfun_GREEN
 * colour. That copy is kept in step with this view and drawn first, then the normal text is drawn
 * over it, so the fill sits inside a 4px outline. The text, layout params, measurement and layout
 * are each copied across to it from the matching override.
 */
package com.mirotor.mfun.sdk.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mirotor.mfun.sdk.R;

public class StrokeTextView extends TextView {
    private TextView borderText = null;

    public StrokeTextView(Context context) {
        super(context);
        borderText = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderText = new TextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderText = new TextView(context, attrs, defStyle);
        init();
    }
    //初始化
    public void init() {
        TextPaint tp1 = borderText.getPaint();
        tp1.setStrokeWidth(4);// 描边宽度
        tp1.setStyle(Paint.Style.STROKE);// 对文字只描边
        borderText.setTextColor(ContextCompat.getColor(getContext(), R.color.mfun_GREEN));// 描边颜色
        // Gravity is copied only once here; later gravity changes on this view do not reach the
        // outline copy.
        borderText.setGravity(getGravity());
    }

    //设置参数
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    //测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence tt = borderText.getText();
        // The text is copied before measuring so both views measure the same string, and
        // postInvalidate schedules a redraw with the new outline.
        if (tt == null || !tt.equals(this.getText())) {
            borderText.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    //位置
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);
    }

    //绘画
    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first and the fill second; reversing the order would paint the
        // stroke over the letters.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

}
