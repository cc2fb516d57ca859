/*
 * Callbacks that BaseListAdapter invokes with the parent ViewGroup, the clicked row view, its item
 * and its position.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract interface ItemClickListener<T>
{
  public abstract void onItemClick(ViewGroup paramViewGroup, View paramView, T paramT, int position);

  /**
   * Returning true marks the long click as consumed.
   */
  public abstract boolean onItemLongClick(ViewGroup paramViewGroup, View paramView, T paramT, int position);
}
