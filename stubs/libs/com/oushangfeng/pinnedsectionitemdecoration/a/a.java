// Stand-in for the pinned-section decoration's header click callback (named a.a by the callers).
package com.oushangfeng.pinnedsectionitemdecoration.a;

import android.view.View;

public abstract class a {
    /** A click on the pinned header's child view with that id; position is the header's adapter position. */
    public abstract void a(View view, int id, int position);
}
