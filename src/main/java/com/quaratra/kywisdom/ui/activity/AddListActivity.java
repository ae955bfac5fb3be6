/*
 * Shows a fixed city list from resources and returns the chosen city to the caller. Each array
 * entry is a comma-separated name, latitude and longitude. The list shows only the names, and a
 * tap parses the full entry at the same position, so the list order and the array order must stay
 * the same.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: the cities of R.array.add_list_city; choosing one returns its name (city), latitude
 * and longitude with result code 20480.
 */
public class AddListActivity extends BaseActivity {
    private String[] cities;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_list;
    }

    @Override
    protected void initView() {
        setTitleText("选择城市");
        setBlackVisibility();
    }

    @Override
    protected void initData() {
        cities = getResources().getStringArray(R.array.add_list_city);
        List<String> names = new ArrayList<>();
        for (String city : cities) {
            // For example, an entry "X,30.5,114.3" lists as X.
            names.add(city.split(",")[0]);
        }
        ListView listView = findViewById(R.id.lv_add_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same entry gives city X, latitude 30.5 and longitude 114.3. An entry with
                // fewer than three parts or a non-numeric coordinate throws here instead of
                // returning.
                String[] city = cities[position].split(",");
                Intent data = new Intent();
                data.putExtra("city", city[0]);
                data.putExtra("latitude", Double.parseDouble(city[1]));
                data.putExtra("longitude", Double.parseDouble(city[2]));
                // 20480 is the result code the caller checks, not RESULT_OK.
                setResult(20480, data);
                finish();
            }
        });
    }
}
