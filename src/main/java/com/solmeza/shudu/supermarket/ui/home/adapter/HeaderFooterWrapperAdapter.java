/*
 * Wraps another RecyclerView adapter and shows header rows before its items and footer rows after
 * them. Positions run as headers, then inner items shifted by the header count, then footers.
 * getItemViewType, onCreateViewHolder and onBindViewHolder use that layout to route each row
 * either to the inner adapter or to the header and footer tables keyed by view type. Headers are
 * inflated from a stored layout id and bound by the subclass's bindHeaderItem, while footers are
 * ready-made views shown unbound. Grid and staggered-grid layouts give headers and footers the
 * full row width.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public abstract class HeaderFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Maps a view type to a one-entry map from layout id to the object bindHeaderItem receives for
	 * that header.
	 */
	private SparseArrayCompat<SparseArrayCompat> headers = new SparseArrayCompat<>();
	/**
	 * Maps a view type to a ready-made footer view. Nothing in this class adds entries.
	 */
	private SparseArrayCompat<View> footers = new SparseArrayCompat<>();
	private RecyclerView.Adapter innerAdapter;

	public HeaderFooterWrapperAdapter(RecyclerView.Adapter paramAdapter)
	{
		innerAdapter = paramAdapter;
	}

	private int getInnerCount()
	{
		return innerAdapter != null ? innerAdapter.getItemCount() : 0;
	}

	public void addHeaderAt(int index, int layoutId, Object paramObject)
	{
		// An existing index replaces that header's layout and object but keeps its view type. Any
		// other index appends at the end, so with 2 headers addHeaderAt(5, ...) becomes the third
		// header.
		if (headers.size() > index)
		{
			SparseArrayCompat header = new SparseArrayCompat<>();
			header.put(layoutId, paramObject);
			headers.setValueAt(index, header);
		}
		else if (headers.size() == index)
		{
			addHeader(layoutId,paramObject);
		}
		else {
			addHeader(layoutId,paramObject);
		}
	}
		public void addHeader(int layoutId, Object paramObject)
		{
			SparseArrayCompat header = new SparseArrayCompat<>();
			header.put(layoutId,paramObject);
			// each header gets the view type 1000000 + its index
			headers.put(1000000 + headers.size(),header);
		}

		protected abstract void bindHeaderItem(CommonViewHolder paramCommonViewHolder, int position, int layoutId, Object paramObject);

		public boolean isHeaderPosition(int position)
		{
			// Headers occupy positions 0 through getHeaderCount() - 1.
			return getHeaderCount() > position;
		}

		public int getHeaderCount()
		{
			return headers.size();
		}

		public boolean isFooterPosition(int position)
		{
			// With 2 headers, 5 inner items and 1 footer there are 8 rows. Positions 0-1 are
			// headers, 2-6 are inner items 0-4, and 7 is footer 0 because 7 >= 2 + 5.
			return position >= getHeaderCount() + getInnerCount();
		}

		public int getFooterCount()
		{
			return footers.size();
		}

		@Override
		public int getItemCount()
		{
			return getInnerCount() + getHeaderCount() + getFooterCount();
		}

		@Override
		public int getItemViewType(int position)
		{
			int i;
			// Header view types come back by index, so position 1 yields 1000001. Inner types pass
			// through unchanged, so they must not equal any header or footer key.
			if (isHeaderPosition(position))
				i = headers.keyAt(position);
			else if (isFooterPosition(position))
				i = footers.keyAt(position - getHeaderCount() - getInnerCount());
			else
				i = innerAdapter.getItemViewType(position - getHeaderCount());
			return i;
		}

		@Override
		public void onAttachedToRecyclerView(RecyclerView paramRecyclerView)
		{
			innerAdapter.onAttachedToRecyclerView(paramRecyclerView);
			RecyclerView.LayoutManager layoutManager = paramRecyclerView.getLayoutManager();
			if ((layoutManager instanceof GridLayoutManager))
			{
				final GridLayoutManager localGridLayoutManager = (GridLayoutManager)layoutManager;
				final GridLayoutManager.SpanSizeLookup spanSizeLookup = localGridLayoutManager.getSpanSizeLookup();
				// Wraps the previous span lookup so headers and footers take the whole row while
				// inner items keep their old spans, or 1 if there was none. With a span count of
				// 3, a header spans 3.
				localGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
				{
					@Override
					public int getSpanSize(int position)
					{
						int i = getItemViewType(position);
						if (headers.get(i) != null)
						{
							i = localGridLayoutManager.getSpanCount();
						}
						else if (footers.get(i) != null)
						{
							i = localGridLayoutManager.getSpanCount();
						}
						else if (spanSizeLookup != null) {
							i = spanSizeLookup.getSpanSize(position);
						}else {
							i = 1;
						}
						return i;
					}
				});
				localGridLayoutManager.setSpanCount(localGridLayoutManager.getSpanCount());
			}
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			if (isHeaderPosition(position)) {
				// A header's only key is its layout id, and it is handed to bindHeaderItem
				// together with the stored object.
				int i = headers.get(getItemViewType(position)).keyAt(0);
				bindHeaderItem((CommonViewHolder)holder, position, i, headers.get(getItemViewType(position)).get(i));
			} else {
				// Footer rows fall through unbound, since their views are built in advance.
				if (!isFooterPosition(position))
					innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int viewType)
		{
			RecyclerView.ViewHolder holder;
			if (headers.get(viewType) != null) {
				// Header holders inflate the layout id stored for that view type, while footers
				// reuse the stored view itself.
				holder = CommonViewHolder.create(paramViewGroup.getContext(), null, paramViewGroup, headers.get(viewType).keyAt(0), -1);
			} else if (footers.get(viewType) != null) {
				holder = new CommonViewHolder(paramViewGroup.getContext(), footers.get(viewType));
			} else {
				holder = innerAdapter.onCreateViewHolder(paramViewGroup, viewType);
			}

			return holder;
		}

		@Override
		public void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
		{
			innerAdapter.onViewAttachedToWindow(holder);
			int i = holder.getLayoutPosition();
			// Staggered grids have no span lookup, so full width for headers and footers is set on
			// each holder's layout params as it is attached.
			if ((isHeaderPosition(i)) || (isFooterPosition(i))) {
				ViewGroup.LayoutParams localLayoutParams = holder.itemView.getLayoutParams();
				if ((localLayoutParams != null) && ((localLayoutParams instanceof StaggeredGridLayoutManager.LayoutParams)))
					((StaggeredGridLayoutManager.LayoutParams)localLayoutParams).setFullSpan(true);

			}
		}
}
