package com.quaratra.kywisdom.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 区域代理查询 (from the goods detail's first tile) and 升级代理 (from the mine tab's wallet entry). */
@RunWith(RobolectricTestRunner.class)
public class AgencyTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void walksProvinceCityDistrict() {
        Activity provinces = Robolectric.buildActivity(AgencyProvinceActivity.class, new Intent()).setup().get();
        Intent city = tap(provinces, 3, "广东省");
        assertEquals("440000", city.getStringExtra("addressId"));
        Activity cities = Robolectric.buildActivity(AgencyCityActivity.class, city).setup().get();
        Intent street = tap(cities, 2, "深圳市");
        Activity districts = Robolectric.buildActivity(AgencyStreetActivity.class, street).setup().get();
        RecyclerView grid = districts.findViewById(R.id.xrecyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("全国 > 广东省 > 深圳市", text(districts.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("南山区", text(row(grid, 3), R.id.tv_area_name));
    }

    /** Waits for the screen's list of n regions and taps the named one: the screen it starts. */
    private static Intent tap(Activity screen, int n, String name) {
        RecyclerView list = screen.findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == n + 1);
        for (int i = 1; i <= n; i++) {
            View r = row(list, i);
            if (text(r, R.id.tv_area_name).equals(name)) r.performClick();
        }
        return shadowOf(screen).getNextStartedActivity();
    }
}
