/*
 * Static helpers around the system InputMethodManager. They hide the soft keyboard by window
 * token, report whether input is active and toggle the keyboard. They also clear reflected manager
 * fields that hold views of a given context, so that context can be released.
 */
package com.mirotor.mfun.sdk.eth;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class KeyboardUtil {

    /**
     * Throws so the class stays a holder of static methods only.
     */
    private KeyboardUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 隐藏键盘，在Activity中使用
     */
    public static void hide(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's token, so no particular focused view is needed; flag 0 places
            // no restriction on the hide, unlike HIDE_NOT_ALWAYS below.
            imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘，在Activity中使用
     */
    public static void hide(Activity context, View view) {
        InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘，在Adapter中使用
     */
    public static void hide(Context context, View view) {
        InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static boolean isShow(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reports isActive(), which tells whether some view is the input method's active target,
        // not strictly whether the keyboard is drawn.
        if (inputMethodManager.isActive()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示键盘
     */
    public static void showSoftInput(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this while the keyboard is up hides
        // it.
        inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Clears input method manager fields that still reference views of the given context.
     */
    public static void fixFocusedViewLeak(Context context) {
        if (context == null) {
            return;
        }
        final InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Reflected manager fields that can keep a view, and through it its context, reachable
        // after that context is finished.
        final String[] viewArr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field field;
        Object fieldObj;
        for (String view : viewArr) {
            try {
                field = imm.getClass().getDeclaredField(view);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                fieldObj = field.get(imm);
                // Only View values from the same context are cleared; the first view found from
                // another context ends the loop and leaves the later fields untouched.
                if (fieldObj != null && fieldObj instanceof View) {
                    View filedView = (View) fieldObj;
                    if (filedView.getContext() == context) {
                        field.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                // A field that is absent on the running platform, or access that is refused, is
                // logged, and the loop moves on to the next name.
                t.printStackTrace();
            }
        }
    }
}
