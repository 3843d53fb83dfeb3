// Stands in for CustomPopWindow (com.example.zhouwei.library): a builder over android.widget.PopupWindow.
package com.example.zhouwei.library;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width;
        private int height;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopWindow create() {
            // focusable: a touch outside or Back closes it
            PopupWindow popupWindow = new PopupWindow(context);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            // Always focusable here; the library's builder lets the caller choose this, and this
            // builder offers none of its other options such as animation style.
            popupWindow.setFocusable(true);
            return new CustomPopWindow(popupWindow);
        }
    }
}
