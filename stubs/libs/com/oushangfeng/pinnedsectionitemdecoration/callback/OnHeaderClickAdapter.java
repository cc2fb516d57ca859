// Stand-in for the pinned-section decoration's header click callback.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public abstract class OnHeaderClickAdapter {
    /** A click on the pinned header's child view with that id; position is the header's adapter position. */
    public abstract void onHeaderClick(View view, int id, int position);
}
