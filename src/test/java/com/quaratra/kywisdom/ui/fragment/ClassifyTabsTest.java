package com.quaratra.kywisdom.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.ui.activity.GoodClassifyListActivity;
import com.quaratra.kywisdom.ui.activity.LoginActivity;
import com.quaratra.kywisdom.utils.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.type;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The classify tab (categories) and the 业绩 tab (performance), opened from the tab bar. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTabsTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void classifyTabListsCategoriesChoosesAndOpensASecondLevelsGoods() {
        MainActivity main = tab(1);
        RecyclerView left = main.findViewById(R.id.left_recycler);
        RecyclerView right = main.findViewById(R.id.contentRecyclerview);
        waitFor(() -> right.getAdapter().getItemCount() == 1 + 5);
        assertEquals(8, left.getAdapter().getItemCount());
        assertTrue(row(left, 0).isSelected());
        assertEquals("手机数码", text(row(right, 0), R.id.tv_classify_right_head));
        assertEquals("手机", text(row(right, 1), R.id.tv_classify_right_name));

        row(left, 1).performClick();
        waitFor(() -> right.getAdapter().getItemCount() == 1 + 2);
        assertEquals("家用电器", text(row(right, 0), R.id.tv_classify_right_head));
        assertTrue(row(left, 1).isSelected());
        assertFalse(row(left, 0).isSelected());

        row(right, 1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodClassifyListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("201", started.getStringExtra("classifyId"));
        GoodClassifyListActivity goods = Robolectric.buildActivity(GoodClassifyListActivity.class, started).setup().get();
        RecyclerView list = goods.findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 1);
        assertEquals("空气炸锅", text(row(list, 1), R.id.tv_good_title));
    }

    @Test
    public void aFailedSecondLevelRetriesTheTitlesWithoutListingThemTwice() {
        MainActivity main = tab(1);
        RecyclerView left = main.findViewById(R.id.left_recycler);
        RecyclerView right = main.findViewById(R.id.contentRecyclerview);
        waitFor(() -> right.getAdapter().getItemCount() == 1 + 5);
        shop.server().table("classifies").remove(1);
        row(left, 1).performClick();
        ViewGroup progress = main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.progress_layout);
        TextView status = (TextView) progress.getChildAt(progress.getChildCount() - 1);
        waitFor(() -> "网络故障,点击重试".equals(status.getText().toString()));
        status.performClick();
        waitFor(() -> right.getAdapter().getItemCount() == 1 + 5 && right.getVisibility() == View.VISIBLE);
        assertEquals(7, left.getAdapter().getItemCount());
    }

    private MainActivity tab(int index) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(index == 1 ? R.id.main_tv_classify : R.id.main_tv_message).performClick();
        idle();
        return main;
    }
}
