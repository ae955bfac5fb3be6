/*
 * Tests HomeFrag added to a bare AppCompatActivity, against the shop server that ShopServerRule
 * holds. The hospital list is read through names(), which waitFor polls until the visible names
 * match an expected list. The tests then change the server's hospitals table, trigger a refresh,
 * tab and type filters, and check both the rows and the intent that a row click starts.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.ui.activity.NormalWebViewActivity;
import com.quaratra.praise.view.StarBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** HomeFrag, an alternate home tab nothing shows yet, hosted in a plain activity: its hospital list and choices. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragTest {
    /**
     * Holds the server whose hospitals table the fragment loads and the tests edit.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void refreshTabsAndTypeFilterTheHospitalListAndARowOpensItsPage() throws Exception {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its views can be looked up right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFrag()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerview);
        waitFor(() -> names(list).equals("[仁和综合医院, 皓齿口腔诊所, 丽颜医美中心]"));
        // The first row's summary joins its order count and goods count.
        assertEquals("120消费 | 2商品", text(row(list, 0), R.id.tv_bespoke));
        // The second row shows two category chips in its nested list.
        assertEquals(2, ((RecyclerView) row(list, 1).findViewById(R.id.labelRecyclerView)).getAdapter().getItemCount());

        // A fourth hospital is added to the server; only the pull-to-refresh makes it appear.
        shop.server().table("hospitals").add(JsonParser.parseString("{\"hospital_id\":\"4\",\"hospital_name\":\"新开诊所\","
                + "\"lily_hospital_type_id\":\"1\",\"score\":\"6\",\"orderNumber\":\"0\",\"tabs\":[\"0\"],\"goodsclassify\":[]}").getAsJsonObject());
        ((TwinklingRefreshLayout) host.findViewById(R.id.refresh)).autoRefresh();
        waitFor(() -> names(list).equals("[仁和综合医院, 皓齿口腔诊所, 丽颜医美中心, 新开诊所]"));

        // The doctor tab narrows the list to two hospitals and marks itself selected.
        click(host, R.id.tv_home_tablayout_doctor);
        waitFor(() -> names(list).equals("[仁和综合医院, 皓齿口腔诊所]"));
        assertEquals(true, host.findViewById(R.id.tv_home_tablayout_doctor).isSelected());

        // The filter opens a type dialog; item 2 is clicked with position and id 2, which narrows
        // the list to one hospital and shows the type on the filter label.
        click(host, R.id.goods_list_ll_filter);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("口腔诊所", types.getAdapter().getItem(2));
        types.performItemClick(types.getChildAt(2), 2, 2);
        waitFor(() -> names(list).equals("[皓齿口腔诊所]"));
        // The filter label is read from the decor view because text() searches under a given view.
        assertEquals("口腔诊所", text(host.getWindow().getDecorView(), R.id.goods_list_tv_filter));

        // The only row left is hospital 2, so its page URL carries hospitalId=2.
        row(list, 0).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("/app/goods/getHospitalDetailApp?hospitalId=2", page.getStringExtra("url"));
    }

    @Test
    public void aReloadedRowWithoutScoreOrCategoriesShowsNoStarsOrChips() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFrag()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerview);
        waitFor(() -> names(list).equals("[仁和综合医院, 皓齿口腔诊所, 丽颜医美中心]"));
        // find returns the stored row itself, so editing it in place changes what the next refresh
        // serves.
        JsonObject first = shop.server().find("hospitals", "hospital_id", "1");
        first.addProperty("hospital_name", "仁和医院");
        first.remove("score");
        first.add("goodsclassify", new JsonArray());
        ((TwinklingRefreshLayout) host.findViewById(R.id.refresh)).autoRefresh();
        waitFor(() -> names(list).equals("[仁和医院, 皓齿口腔诊所, 丽颜医美中心]"));
        // With no score the star bar shows zero; with no categories the chip list gets no adapter
        // at all.
        assertEquals(0, ((StarBar) row(list, 0).findViewById(R.id.judge_show_rating)).getStarMark(), 0);
        assertEquals(null, ((RecyclerView) row(list, 0).findViewById(R.id.labelRecyclerView)).getAdapter());
    }

    /**
     * Idles first so pending loads bind their rows, then collects each row's hospital name in
     * order.
     */
    private static String names(RecyclerView list) {
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A position with no laid-out row returns a word that matches no expected list, so
            // waitFor keeps polling while the list reloads.
            if (row == null) return "reloading";
            names.add(text(row, R.id.tv_hosp_name));
        }
        return names.toString();
    }
}
