// Stand-in for the flyco bottom dialog base: a Dialog at the bottom of the screen showing the view the subclass creates in onCreateView().
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.SlideEnter.SlideBottomEnter;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends Dialog {
    /** The context the dialog was made with. */
    protected Context mContext;
    private SlideBottomEnter showAnim;
    private SlideBottomEnter dismissAnim;
    private View content;
    private boolean dismissing;

    public BottomBaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    /** Creates the dialog's view. */
    public abstract View onCreateView();

    /** Wires the created view before the dialog shows. */
    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T showAnim(SlideBottomEnter animator) {
        showAnim = animator;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(SlideBottomEnter animator) {
        dismissAnim = animator;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = onCreateView();
        setContentView(content);
        setUiBeforShow();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null) showAnim.playOn(content, null);
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || content == null || !isShowing()) {
            super.dismiss();
        } else if (!dismissing) {
            dismissing = true;
            dismissAnim.playOn(content, new Runnable() {
                @Override
                public void run() {
                    dismissing = false;
                    BottomBaseDialog.super.dismiss();
                }
            });
        }
    }
}
