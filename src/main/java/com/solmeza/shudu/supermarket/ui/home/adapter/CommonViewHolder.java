/*
 * RecyclerView holder around one inflated row view that caches child lookups by id and records the
 * row's layout id and position. The static create either inflates layoutId into a new holder
 * tagged on its root view, or, given an existing view, recovers the holder from that tag and
 * updates its position.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder extends RecyclerView.ViewHolder
{
	private int layoutId;
	private Context context;
	private View rootView;
	private int position;
	private SparseArray<View> views;

	public CommonViewHolder(Context paramContext, View paramView)
	{
		super(paramView);
		context = paramContext;
		rootView = paramView;
		views = new SparseArray();
	}
		public CommonViewHolder(Context paramContext, View paramView,ViewGroup parent,int paramPosition){
			super(paramView);
			context = paramContext;
			rootView = paramView;
			position = paramPosition;
			views = new SparseArray();
			// The tag is what lets create find this holder again from the view alone.
			rootView.setTag(this);
		}

		public static CommonViewHolder create(Context context, View paramView, ViewGroup paramViewGroup, int layoutId, int position)
		{
			CommonViewHolder localCommonViewHolder = null;
			if (paramView == null)	{
				// attachToRoot is false, so the parent only supplies layout parameters and
				// RecyclerView attaches the view itself.
				paramView = LayoutInflater.from(context).inflate(layoutId, paramViewGroup, false);
				localCommonViewHolder = new CommonViewHolder(context, paramView,paramViewGroup, position);
				localCommonViewHolder.layoutId = layoutId;
			}else
				{
			localCommonViewHolder = (CommonViewHolder)paramView.getTag();
			localCommonViewHolder.position = position;
			}
			return localCommonViewHolder;
		}

		public View getView()
		{
			return rootView;
		}

		public <T extends View> T findView(int viewId)
		{
			// The first lookup of an id searches the view tree, and later ones come from the
			// cache.
			View localView = views.get(viewId);
			if (localView == null) {
				localView = rootView.findViewById(viewId);
				views.put(viewId, localView);
			}
			return (T) localView;
		}

		public CommonViewHolder setText(int viewId, String paramString)
		{
			((TextView)findView(viewId)).setText(paramString);
			return this;
		}

		public void setPosition(int paramPosition)
		{
			position = paramPosition;
		}
}
