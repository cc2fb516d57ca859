package com.solmeza.shudu.supermarket.widgit;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 监听软键盘弹出与收起的LinearLayout
 */
public class KeyBoardLinearLayout extends LinearLayout {

    /**
     * Both listeners may be null, in which case the transition is tracked but not reported.
     */
    public KeyboardShownListener shownListener;
    public KeyboardHiddenListener hiddenListener;

    /**
     * These two flags are always opposite. Starting as hidden means the first measure with the
     * keyboard up fires the shown callback.
     */
    private boolean keyboardHidden = true;
    private boolean keyboardShown = false;

    public KeyBoardLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public KeyBoardLinearLayout(Context context) {
        this(context, null);
    }

    /*
     * Figure out if the keyboard is shown or hidden. Return true if the
     * keyboard is visible.
     */
    private boolean isKeyboardShown(View rootView) {
        // The threshold is in dp and scaled by density, so at density 3 the visible frame must end
        // more than 300 px above the view's bottom.
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 100;

        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        final DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        /* heightDiff = rootView bottom - visible frame bottom */
        int heightDiff = rootView.getBottom() - r.bottom;
        /* Threshold size: dp to pixels, multiply with display density */
        return heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Checked on every measure pass, so the callbacks run inside layout. Each fires only on a
        // change of state, not on every pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isKeyboardShown(this)) {
            if (!keyboardHidden) {

            } else {
                keyboardHidden = false;
                keyboardShown = true;
                if (shownListener != null) {
                    shownListener.onKeyboardShown();
                }
            }
        } else {
            if (!keyboardShown) {
            } else {
                keyboardHidden = true;
                keyboardShown = false;
                if (hiddenListener != null) {
                    hiddenListener.onKeyboardHidden();
                }
            }
        }
    }

    /**
     * Interface definition for a callback to be invoked when the keyboard is
     * shown.
     */
    public interface KeyboardShownListener {
        /**
         * Called when the keyboard is shown.
         */
        void onKeyboardShown();
    }

    /**
     * Interface definition for a callback to be invoked when the keyboard is
     * hidden.
     */
    public interface KeyboardHiddenListener {
        /**
         * Called when the keyboard is hidden.
         */
        void onKeyboardHidden();
    }

}
