package com.mirotor.mfun.sdk.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadara.mfun.proto.mining.Mining;

import java.text.DecimalFormat;
import java.util.Random;

import lombok.Data;

/**
 * The mined coins as drops floating in the view: one round drop per coin, in the colour of its
 * jewel, at a random place where it fits. A tapped drop rises and fades out, and the listener gets
 * its index among the drops shown and its Water.
 */
public class WaterView extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(int index, Water water);
    }

    /** By Mining.JewelColor number: GREEN, RED, ORANGE, YELLOW, BLUE, PURPLE, CYAN. */
    private static final int[] COLORS = {0xFF00CD90, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF1E88E5,
            0xFF8E24AA, 0xFF00ACC1};
    private static final int DROP_DP = 56;

    private final Random mRandom = new Random();
    private final DecimalFormat mFormat = new DecimalFormat("0.00");
    private OnItemClickListener mListener;

    public WaterView(Context context) {
        super(context);
    }

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void addWater(Water water) {
        int size = (int) (DROP_DP * getResources().getDisplayMetrics().density);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        Mining.JewelColor type = water.getType();
        background.setColor(type == null || type == Mining.JewelColor.UNRECOGNIZED ? COLORS[0] : COLORS[type.getNumber()]);

        TextView drop = new TextView(getContext());
        drop.setBackground(background);
        drop.setGravity(Gravity.CENTER);
        drop.setTextColor(Color.WHITE);
        drop.setText(mFormat.format(water.getValue()));
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = mRandom.nextInt(Math.max(1, getWidth() - size));
        lp.topMargin = mRandom.nextInt(Math.max(1, getHeight() - size));

        // Bobs 10 px up and down, a cycle a second, each drop from its own start.
        ObjectAnimator floating = ObjectAnimator.ofFloat(drop, "translationY", -10f, 10f, -10f);
        floating.setDuration(1000);
        floating.setRepeatCount(ValueAnimator.INFINITE);
        floating.setStartDelay(mRandom.nextInt(1000));
        floating.start();

        drop.setOnClickListener(v -> {
            v.setOnClickListener(null);
            floating.cancel();
            int index = indexOfChild(v);
            v.animate().translationY(-size).alpha(0f).setDuration(300).withEndAction(() -> removeView(v));
            if (mListener != null) {
                mListener.onItemClick(index, water);
            }
        });
        addView(drop, lp);
    }

    @Data
    public static class Water {
        private long id;
        private double value;
        private Mining.JewelColor type;
    }
}
