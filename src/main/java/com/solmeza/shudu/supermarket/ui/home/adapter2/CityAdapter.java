/*
 * Supplies list rows for CityBean items. The context, layout id and data list go straight to
 * BaseListAdapter, and convert fills a single row.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2;

import android.content.Context;

import com.solmeza.shudu.supermarket.R;
import com.solmeza.shudu.supermarket.model.bean.CityBean;
import com.solmeza.shudu.supermarket.ui.home.adapter.BaseListAdapter;
import com.solmeza.shudu.supermarket.ui.home.adapter.CommonViewHolder;

import java.util.List;

public class CityAdapter extends BaseListAdapter<CityBean>{

    public CityAdapter(Context context, int layoutId, List<CityBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Only the city string is written, to the tv_city view. Other CityBean fields never reach the
     * row.
     */
    @Override
    public void convert(CommonViewHolder holder, CityBean cityBean) {
        holder.setText(R.id.tv_city,cityBean.getCity());
    }
}
