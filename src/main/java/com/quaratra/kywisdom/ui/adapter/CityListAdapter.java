package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.GetCityDean;

import java.util.List;

/**
 * 区域代理 (区县): ProListAdapter's regions as grid cells; a tap reports the cell's position in the list
 * it is shown in (XRecyclerView counts its header, so the first cell is 1).
 */
public class CityListAdapter extends ProListAdapter {
    public CityListAdapter(Context context, List<GetCityDean> list) {
        super(context, list);
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_city_agent;
    }
}
