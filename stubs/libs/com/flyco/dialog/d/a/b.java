// Stand-in for the flyco bottom dialog base (named d.a.b by the callers): a Dialog at the bottom of the screen showing the view the subclass creates in a().
package com.flyco.dialog.d.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class b<T extends b<T>> extends Dialog {
    /** The context the dialog was made with. */
    protected Context b_3;
    private com.flyco.a.a.a showAnim;
    private com.flyco.a.a.a dismissAnim;
    private View content;
    private boolean dismissing;

    public b(Context context) {
        super(context);
        b_3 = context;
    }

    /** Creates the dialog's view. */
    public abstract View a();

    /** Wires the created view before the dialog shows. */
    public abstract void b();

    @SuppressWarnings("unchecked")
    public T a(com.flyco.a.a.a animator) {
        showAnim = animator;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T b(com.flyco.a.a.a animator) {
        dismissAnim = animator;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = a();
        setContentView(content);
        b();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null) showAnim.a(content, null);
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || content == null || !isShowing()) {
            super.dismiss();
        } else if (!dismissing) {
            dismissing = true;
            dismissAnim.a(content, new Runnable() {
                @Override
                public void run() {
                    dismissing = false;
                    b.super.dismiss();
                }
            });
        }
    }
}
