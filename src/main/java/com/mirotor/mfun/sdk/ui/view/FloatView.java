/*
 * A floating image icon that adds itself to a WindowManager window when constructed. It can be
 * dragged, snaps to the nearer screen side on release, and after a pause slides half off that side
 * and fades. Touch events post MSG_UPDATE_POS messages to mHandler, which moves the window through
 * updateWindowPos, and a background thread posts the same messages while sliding to the edge.
 * mSlideId is shared by the touch code, the slide thread and onDestroy, and bumping it stops a
 * running slide. Reaching an edge schedules mHideRunnable on mExcuseHanlder, and the next press
 * cancels that timer and brings the icon back.
 */
package com.mirotor.mfun.sdk.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

public class FloatView extends AppCompatImageView {

    public float x;
    public float y;
    public float startX;
    public float startY;
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * Status bar height in pixels, or 0 when it was not read. It is subtracted from raw screen y
     * so that window coordinates line up with the finger.
     */
    public int mTitleHeight;
    private WindowManager mWm;
    private WindowManager.LayoutParams mParam;
    private float xDown;
    private float yDown;
    private float xInView;
    private float yInView;
    private boolean canHide;
    private long mDownTime;
    private int screenWidth;
    private int screenHeight;
    private boolean moveable;
    private View.OnClickListener onClickListener;

    private static final int SPEED = 100;
    private static final int WAIT_TIME = 2500;
    private static final int MSG_UPDATE_POS = 1;
    private static final int MSG_WINDOW_HIDE = 2;

    private boolean isHide ;
    private boolean isOnLeft = true;
    boolean isFistShow = false;
    /**
     * Generation counter for the slide thread: each slide captures the value it set and runs only
     * while that value stays current.
     */
    private volatile int mSlideId;
    /**
     * Set by onDestroy, so position messages still queued are ignored.
     */
    private volatile boolean mDestroyed;
    /**
     * Shows a draggable floating icon in its own window.
     * @param windowY start location y
     */
    public FloatView(Context context, int resId, int windowX, int windowY, int width, int height, boolean destroy, OnClickListener onClickListener) {
        super(context);
        init(context, resId, windowX, windowY, width, height, destroy,onClickListener);
    }

    public FloatView(Context context, int resId, int windowX, int windowY, boolean destroy, OnClickListener onClickListener) {
        super(context);
        init(context, resId, windowX, windowY, -1, -1, destroy, onClickListener);
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view adds itself to the window here, so onDestroy must be called to remove it. Width
     * and height both -1 give WRAP_CONTENT; otherwise they set the window size.
     */
    private void init(Context context, int resId, int windowX, int windowY, int width, int height, boolean destroy, OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        moveable = destroy;
        mWm =  (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mParam = new WindowManager.LayoutParams();
        mParam.format = PixelFormat.RGBA_8888;
        // The window never takes key focus, so key input stays with the app underneath. Outside
        // touches are still reported, and the window may extend past the screen bounds.
        mParam.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParam.flags = mParam.flags | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        mParam.flags = mParam.flags | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        mParam.alpha = 1.0f;

        mParam.gravity = Gravity.LEFT | Gravity.TOP;

        if (width == -1 && height == -1){
            mParam.width = WindowManager.LayoutParams.WRAP_CONTENT;
            mParam.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            mParam.width = width;
            mParam.height = height;
        }

        setImageResource(resId);
        // Screen size is captured once here and is used to clamp drags and to pick the snap side.
        screenWidth = mWm.getDefaultDisplay().getWidth();
        screenHeight = mWm.getDefaultDisplay().getHeight();

        Log.i("dai", "screenWidth : "+screenWidth);
        Log.i("dai", "screenHeight : "+screenHeight);

        boolean isFullScreen = false;
        if (context instanceof Activity){
            WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
            isFullScreen = (params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }

        // The status bar height is only read for a non-fullscreen Activity
        if (context instanceof Activity && !isFullScreen){
            try {
                // Reads the platform's internal status_bar_height dimen id by reflection. Any
                // failure is printed and leaves mTitleHeight at 0.
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object instance = clazz.newInstance();
                int height1 = Integer.parseInt(clazz.getField("status_bar_height").get(instance).toString());
                mTitleHeight  = getResources().getDimensionPixelSize(height1);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        Log.i("dai", "window heigth : "+screenHeight);
        mParam.y = windowY;

        setOnClickListener(onClickListener);
        canHide = true;
        // Starts the 2500 ms hide countdown before the view is added, since canHide was just set
        // and isHide is still false.
        waitToHideWindow();
        mWm.addView(this, mParam);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
            int action = event.getAction();
            if (MotionEvent.ACTION_DOWN == action) {
                // A press cancels the pending hide, stops any slide by bumping mSlideId and drops
                // queued position updates, so the icon stays under the finger.
                mExcuseHanlder.removeCallbacksAndMessages(null);
                mSlideId++;
                mHandler.removeCallbacksAndMessages(null);

                boolean hideOrShow = setWindowHide(false);


                // If the press revealed a hidden icon, isFistShow suppresses the click on release,
                // so the first tap only brings the icon back.
                if (hideOrShow){
                    isFistShow = true;
                }
                handleAlpha();
                mDownTime = System.currentTimeMillis();

                canHide = false;
                xInView = event.getX();
                yInView = event.getY();
                xDown = event.getRawX();
                yDown = event.getRawY();
                setAlpha(1.0f);

            } else if (MotionEvent.ACTION_MOVE == action) {
                // Movement under 10px from the press point inside the view is ignored, so a tap
                // does not nudge the window.
                if (Math.abs(xInView - event.getX()) > 10 || Math.abs(yInView - event.getY()) > 10) {

                    Message message = new Message();
                    message.what = MSG_UPDATE_POS;
                    int posX = (int) (event.getRawX() - xInView);
                    if (posX <= 0) {
                        posX = 0;
                    }
                    if (posX >= screenWidth - getWidth()) {
                        posX = screenWidth - getWidth();
                    }
                    message.arg1 = posX;
                    // The window top is placed so the finger sits at the icon's vertical centre:
                    // raw y 500, status bar 60 and height 100 give 500-60-50 = 390, which is then
                    // clamped to the screen.
                    int posY = (int) (event.getRawY() - mTitleHeight - (getHeight() / 2));
                    if (posY <= 0) {
                        posY = 0;
                    }
                    if (posY >= screenHeight - mTitleHeight - getHeight()) {
                        posY = screenHeight  - mTitleHeight - getHeight();
                    }
                    message.arg2 = posY;
                    mHandler.sendMessage(message);
                    return true;
                } else {
                    return true;
                }
            } else if (MotionEvent.ACTION_CANCEL == action || MotionEvent.ACTION_UP == action) {
                // A release counts as a click only if it comes within 800 ms of the press, moved
                // under 10px on both axes, lands within the icon width plus 10px of either screen
                // edge, and did not just unhide the icon.
                if (System.currentTimeMillis() - mDownTime < 800 && Math.abs(xDown - event.getRawX()) < 10 && Math.abs(yDown - event.getRawY()) < 10
                   && (event.getRawX()< getWidth()+10 || event.getRawX() >  screenWidth -getWidth()-10)
                        && !isFistShow){

                    performClick();
                }


                canHide = true;
                isFistShow = false;
                // Every release, click or not, re-enables hiding and slides the icon to the nearer
                // side.
                autoMoveToSide();
            }
            return true;
    }

    /**
     * Must be called to remove the view from the window. It also stops the slide thread and clears
     * the pending work of both handlers.
     */
    public void onDestroy() {
        mDestroyed = true;
        mSlideId++;
        mExcuseHanlder.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        mWm.removeView(this);
    }

    float lastX;
    float lastY;
    private void updateWindowPos(float fromX, float fromY) {
        // fromX&fromY为窗体的新坐标
        mParam.x = (int) fromX;
        mParam.y = (int) fromY;

        // Reaching either edge, by drag or by slide, restarts the hide countdown.
        if (fromX <= 0){
            waitToHideWindow();
        }else if (fromX >= screenWidth - getWidth()){
            waitToHideWindow();
        }

        mWm.updateViewLayout(this, mParam); // 刷新显示

    }
    private void autoMoveToSide() {
        final int slideId = ++mSlideId;
        final int position[] = new int[2];
        getLocationOnScreen(position);
        // The side is chosen by the icon centre: x 300 and width 100 on a 1080px screen give 350 <
        // 540, so the icon slides left.
        isOnLeft = (position[0] + (getWidth() / 2) < (screenWidth / 2));// 屏幕左边
        final boolean onLeft = isOnLeft;
        new Thread() {
            public void run() {

                int direction;
                if (onLeft) {
                    direction = -10;
                } else {
                    direction = 10;
                }

                // Moves 10px per step, sleeping 1 ms between steps, and posts each position. The
                // loop ends at the edge after posting a final clamped position, or as soon as a
                // press or onDestroy changes mSlideId.
                while (slideId == mSlideId) {

                    position[0] += direction;
                    int fromX = position[0];
                    // getLocationOnScreen includes the status bar, so mTitleHeight is removed to
                    // match the window y used during drags.
                    int fromY = position[1] - mTitleHeight;
                    if (onLeft && fromX <= 0) {
                        fromX = 0;
                        Message message = new Message();
                        message.what = MSG_UPDATE_POS;
                        message.arg1 = fromX;
                        message.arg2 = fromY;
                        mHandler.sendMessage(message);
                        break;
                    }

                    if (!onLeft && fromX >= screenWidth - getWidth()) {
                        fromX = screenWidth - getWidth();
                        Message message = new Message();
                        message.what = MSG_UPDATE_POS;
                        message.arg1 = fromX;
                        message.arg2 = fromY;
                        mHandler.sendMessage(message);
                        break;
                    }

                    Message message = new Message();
                    message.what = MSG_UPDATE_POS;
                    message.arg1 = fromX;
                    message.arg2 = fromY;
                    mHandler.sendMessage(message);

                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }


            }
        }.start();
    }

    /**
     * Created with no explicit Looper, so it handles messages on the looper of the thread that
     * builds the view, including messages posted from the slide thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_POS:
                    if (!mDestroyed) {
                        updateWindowPos(msg.arg1, msg.arg2);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setWindowHide(true);
        }
    };

    /**
     * Bound to the main looper and used only for the delayed hide, so
     * removeCallbacksAndMessages(null) on it cancels just that.
     */
    private Handler mExcuseHanlder = new Handler(Looper.getMainLooper());
    private void waitToHideWindow() {
        // Does nothing during a touch or when the icon is already hidden; otherwise restarts the
        // 2500 ms timer.
        if (canHide && !isHide) {
            mExcuseHanlder.removeCallbacksAndMessages(null);
            mExcuseHanlder.postDelayed(mHideRunnable, WAIT_TIME);
        }
    }

    private void handleAlpha() {
        if (isHide) {
            setAlpha(0.4f);
        } else {
            setAlpha(1.0f);
        }
    }

    /**
     * Returns true only when the state changes and an animation starts; asking for the current
     * state does nothing.
     */
    private boolean setWindowHide(boolean hide) {
        boolean isHandle = false;
        if (isHide == hide) {
            isHandle = false;
        } else {
            isHandle =  setWindow(hide);
        }
        return isHandle;
    }

    private boolean setWindow(final boolean hide) {

        isHide = hide;
        final int direction = isOnLeft ? -1 : 1;
        ObjectAnimator translationX;
        if (hide) {
            // Hiding overshoots a full width past the side and then settles half a width out, over
            // 500 ms, in the direction given by isOnLeft. For example, width 100 on the left ends
            // at translationX -50.
            translationX = ObjectAnimator.ofFloat(this, "translationX", 0, getWidth()*direction, getWidth()/2*direction);
            translationX.setDuration(500);
            translationX.addListener(new ObjectAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    handleAlpha();
                    // If a press changed isHide while this animation ran, the matching animation
                    // is played now, so the view ends in the latest state.
                    if (isHide != hide){
                        setWindow(isHide);
                    }
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }
            });
        } else {
            // Showing slides back from the half-hidden offset over 200 ms; alpha is restored by
            // the press handler, not here.
            translationX = ObjectAnimator.ofFloat(this, "translationX", getWidth()/2*direction, 0);
            translationX.setDuration(200);
        }
        translationX.start();

        return true;
    }

}
