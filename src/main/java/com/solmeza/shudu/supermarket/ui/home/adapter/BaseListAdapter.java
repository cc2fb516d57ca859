/*
 * Base RecyclerView adapter for lists of T that use one layout. onCreateViewHolder inflates
 * layoutId into a CommonViewHolder, and onBindViewHolder goes through bindItem, which stores the
 * position, attaches click and long-click handlers, then calls the subclass's convert with that
 * row's item. The data list is shared state read by getItemCount, convert and the click callbacks,
 * and setData refills it in place and notifies. Clicks go to an optional ItemClickListener
 * together with the first parent ViewGroup the adapter inflated into.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {
	protected List<T> data;
	protected Context context;
	protected LayoutInflater inflater;
	/**
	 * Set on the first createHolder call and never replaced. It is passed as the first argument of
	 * every listener callback, so it stays null until a holder has been created.
	 */
	protected ViewGroup parent;
	protected int layoutId;
	private ItemClickListener listener;

	public BaseListAdapter(Context paramContext, int paramLayoutId, List<T> paramList)
	{
		context = paramContext;
		inflater = LayoutInflater.from(paramContext);
		layoutId = paramLayoutId;
		data = paramList;
	}

	protected int getViewPosition(RecyclerView.ViewHolder holder)
	{
		return holder.getAdapterPosition();
	}

	public BaseListAdapter setListener(ItemClickListener paramItemClickListener)
	{
		listener = paramItemClickListener;
		return this;
	}

	public CommonViewHolder createHolder(ViewGroup paramViewGroup, int viewType)
	{
		// Always inflates a fresh view with position -1, and bindItem sets the real position
		// later.
		CommonViewHolder localViewHolder = CommonViewHolder.create(context, null, paramViewGroup, layoutId, -1);
		if (parent == null)
			parent = paramViewGroup;
		return localViewHolder;
	}

	protected void bindClickListeners(final int position, final CommonViewHolder paramViewHolder)
	{
		// Subclasses can switch off clicks for a view type by overriding isViewTypeEnabled, and
		// rows of such a type get no listeners attached here.
		if (!isViewTypeEnabled(getItemViewType(position)))
			return;
		paramViewHolder.getView().setOnClickListener(new View.OnClickListener()
		{
			@Override
			@Instrumented
			public void onClick(View paramView)
			{
				VdsAgent.onClick(this,paramView);
				// Both callbacks report the position this adapter bound the row at (inside a
				// header wrapper too). A row whose data changed and that is not bound again yet has
				// no position and reports nothing.
				if (listener != null && getViewPosition(paramViewHolder) != RecyclerView.NO_POSITION)
					listener.onItemClick(parent, paramView, data.get(position), position);
			}
		});
		paramViewHolder.getView().setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View paramView)
			{
				boolean handled = false;
				if (listener != null && getViewPosition(paramViewHolder) != RecyclerView.NO_POSITION)
				{
					handled = listener.onItemLongClick(parent, paramView, data.get(position), position);
				}
				return handled;
			}
		});
	}

	public void bindItem(CommonViewHolder paramViewHolder, int position)
	{
		paramViewHolder.setPosition(position);
		bindClickListeners(position, paramViewHolder);
		convert(paramViewHolder, data.get(position));
	}

	public abstract void convert(CommonViewHolder paramViewHolder, T paramT);

	public void setData(List<T> paramList)
	{
		if (data != null)
		{
			if (paramList != null)
			{
				// The new items are copied first because paramList may be the very list held in
				// data. Clearing first would then empty both, so setData(data) with 3 items would
				// leave 0 instead of 3.
				List localList = new ArrayList();
				localList.addAll(paramList);
				data.clear();
				data.addAll(localList);
			}
			else
			{
				data.clear();
			}
		}
		else
		{
			// With no list yet, the caller's list itself is adopted, so later setData calls clear
			// and refill that same object.
			data = paramList;
		}
		notifyDataSetChanged();
	}

	protected boolean isViewTypeEnabled(int viewType)
	{
		return true;
	}

	@Override
	public int getItemCount()
	{
		// A null list counts as zero rows.
		return data != null ? data.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// The cast assumes onCreateViewHolder produced a CommonViewHolder, as createHolder does.
		bindItem((CommonViewHolder)holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int viewType)
	{
		return createHolder(paramViewGroup, viewType);
	}
}
