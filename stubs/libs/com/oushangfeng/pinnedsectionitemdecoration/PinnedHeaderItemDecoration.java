// Stand-in for the pinned-section item decoration: keeps the last scrolled-past row of one view type pinned at the top of the list, with clickable child views.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;

/**
 * Pins a measured copy of the nearest header-type row above the first visible row, slides it up as
 * the next header arrives, and turns taps on its click ids into onHeaderClick calls. This stub
 * never reports long presses, which the library passes to the listener's onHeaderLongClick.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int headerType;
    private final boolean divider;
    private final int[] clickIds;
    private final OnHeaderClickAdapter clickListener;
    private final Paint dividerPaint = new Paint();
    private RecyclerView.ViewHolder pinned;
    private int pinnedPosition = RecyclerView.NO_POSITION;
    private int pinnedOffset;
    private RecyclerView attached;
    private RecyclerView.Adapter observed;
    private int boundPosition = RecyclerView.NO_POSITION;
    private final RecyclerView.AdapterDataObserver staleOnChange = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            boundPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            boundPosition = RecyclerView.NO_POSITION;
        }
    };

    private PinnedHeaderItemDecoration(Builder builder) {
        headerType = builder.headerType;
        divider = builder.divider;
        clickIds = builder.clickIds;
        clickListener = builder.clickListener;
        dividerPaint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, divider ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!divider) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, dividerPaint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attachTouch(parent);
        pinnedPosition = RecyclerView.NO_POSITION;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        int header = RecyclerView.NO_POSITION;
        for (int p = Math.min(firstPosition, adapter.getItemCount() - 1); p >= 0; p--) {
            if (adapter.getItemViewType(p) == headerType) {
                header = p;
                break;
            }
        }
        // Nothing to pin until the header row itself starts to leave the top.
        if (header == RecyclerView.NO_POSITION || (header == firstPosition && first.getTop() >= 0)) return;
        View view = bindPinned(parent, adapter, header);
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == headerType) {
                offset = Math.min(0, child.getTop() - view.getHeight());
                break;
            }
        }
        pinnedPosition = header;
        pinnedOffset = offset;
        int save = c.save();
        c.translate(parent.getPaddingLeft(), offset);
        view.draw(c);
        c.restoreToCount(save);
    }

    @SuppressWarnings("unchecked")
    private View bindPinned(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        if (observed != adapter) {
            if (observed != null) observed.unregisterAdapterDataObserver(staleOnChange);
            adapter.registerAdapterDataObserver(staleOnChange);
            observed = adapter;
            pinned = null;
            boundPosition = RecyclerView.NO_POSITION;
        }
        if (pinned == null) pinned = adapter.createViewHolder(parent, headerType);
        // The copy is bound again only when another header is pinned or the adapter reports changes.
        if (boundPosition != position) adapter.bindViewHolder(pinned, position);
        boundPosition = position;
        View view = pinned.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private void attachTouch(RecyclerView parent) {
        if (attached == parent) return;
        attached = parent;
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return e.getAction() == MotionEvent.ACTION_DOWN && hitsPinned(e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only an ACTION_UP inside the pinned header counts, so a press and hold also ends
                // in onHeaderClick here rather than in a long-click callback.
                if (e.getAction() != MotionEvent.ACTION_UP || !hitsPinned(e) || clickListener == null || clickIds == null) return;
                int x = (int) e.getX() - rv.getPaddingLeft();
                int y = (int) e.getY() - pinnedOffset;
                for (int id : clickIds) {
                    View child = pinned.itemView.findViewById(id);
                    if (child != null && child.isShown() && boundsIn(child).contains(x, y)) {
                        clickListener.onHeaderClick(child, id, pinnedPosition);
                        return;
                    }
                }
            }
        });
    }

    private boolean hitsPinned(MotionEvent e) {
        return pinned != null && pinnedPosition != RecyclerView.NO_POSITION
                && e.getY() >= pinnedOffset && e.getY() < pinnedOffset + pinned.itemView.getHeight();
    }

    private Rect boundsIn(View child) {
        Rect rect = new Rect(0, 0, child.getWidth(), child.getHeight());
        for (View v = child; v != pinned.itemView && v != null; v = (View) v.getParent()) {
            rect.offset(v.getLeft(), v.getTop());
        }
        return rect;
    }

    public static class Builder {
        private final int headerType;
        private boolean divider;
        private int[] clickIds;
        private OnHeaderClickAdapter clickListener;

        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public Builder enableDivider(boolean enableDivider) {
            divider = enableDivider;
            return this;
        }

        public Builder setClickIds(int... clickIds) {
            this.clickIds = clickIds;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickAdapter listener) {
            clickListener = listener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
