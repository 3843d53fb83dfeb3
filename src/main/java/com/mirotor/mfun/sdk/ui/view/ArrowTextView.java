/*
 * A text view that paints its own speech-bubble background and then draws its text over it. The
 * background is a rounded rectangle with a small upward triangle on top, both filled in one
 * colour. Sizes and colour come from the ArrowTextView attributes or from the setters, each of
 * which triggers a redraw; zero sizes are replaced by defaults at draw time.
 */
package com.mirotor.mfun.sdk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.mirotor.mfun.sdk.R;

public class ArrowTextView extends AppCompatTextView {

    private float arrowInWidth;
    private float arrowWidth;
    private float radius;
    private int color;

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context,attrs);
    }


    /**
     * A missing attribute reads as 0 for each of the three sizes, which onDraw later replaces with
     * a default, and as white for the colour.
     */
    private void ini(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = attributes.getDimension(R.styleable.ArrowTextView_radius, 0);
        arrowWidth = attributes.getDimension(R.styleable.ArrowTextView_arrowWidth, 0);
        arrowInWidth = attributes.getDimension(R.styleable.ArrowTextView_arrowInWidth, 0);
        color = attributes.getColor(R.styleable.ArrowTextView_bg, Color.WHITE);
        attributes.recycle();
    }
    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ini(context,attrs);
    }

    /**
     * This constructor reads no attributes, so every size starts at 0 and the colour at 0, which
     * onDraw paints as white.
     */
    public ArrowTextView(Context context) {
        super(context);
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowInWidth(float arrowInWidth) {
        this.arrowInWidth = arrowInWidth;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBgColor(int color){
        this.color = color;
        invalidate();
    }



    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color == 0 ? Color.WHITE:color);
        paint.setAntiAlias(true);

        //1、draw rect
        if (radius == 0){
            // The default is written back into the field, so each fallback runs at most once; for
            // example, 5dp is 15px at density 3.
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        }
        if (arrowWidth == 0){
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        }
        // The cast binds to arrowWidth before the multiply, so this is integer maths: a 30px width
        // gives 30*2/3 = 20px of triangle height. The rectangle starts that far down to leave room
        // for the tip.
        int arrowHeightY = (int) arrowWidth * 2 / 3;
        int width2 = getWidth();
        int height = getHeight();
        canvas.drawRoundRect(new RectF(0, arrowHeightY, width2, height), radius, radius, paint);

        //2、draw triangle
        if (arrowInWidth == 0){
            arrowInWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        }
        // The tip is centred over the first arrowInWidth pixels, clamped to the view width: with
        // arrowInWidth 150 and width 400, center is 75.
        int right = (int) ((width2 > arrowInWidth) ? arrowInWidth : width2);


        int center = right / 2;
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(center - arrowWidth / 2, arrowHeightY);// 此点为多边形的起点
        path.lineTo(center, 0);
        path.lineTo(center + arrowWidth / 2, arrowHeightY);
        path.lineTo(center - arrowWidth / 2, arrowHeightY);
        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, paint);



        // Text is drawn last so it sits on top of the background.
        super.onDraw(canvas);
    }
}
