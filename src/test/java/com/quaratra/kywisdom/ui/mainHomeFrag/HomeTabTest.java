/*
 * Robolectric tests for the home tab and the goods, search and city screens it opens, against the
 * server held by ShopServerRule. Most tests wait until the home list holds the refresh header,
 * three header rows, ten goods and the footer. Then they drag the list, click views or change the
 * server and wait again. titles() gathers visible goods titles and status texts for the paging and
 * error checks. assertStarted() checks the intents that clicks start.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.ui.activity.AddListActivity;
import com.quaratra.kywisdom.ui.activity.GoodClassifyListActivity;
import com.quaratra.kywisdom.ui.activity.HomeGoodListActivity;
import com.quaratra.kywisdom.ui.activity.HomeSearchListActivity;
import com.quaratra.praise.common_util.SharedPreferencesUtil;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.Reply;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, its taps, the goods lists, search and location, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Holds the server whose tables, routes and running state the tests change.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void homeShowsHeaderAndFirstPageThenLoadsMoreUntilAnEmptyPage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        XRecyclerView list = main.findViewById(R.id.xrecyclerView);
        // Refresh header, three header rows, a first page of ten goods and the load-more footer;
        // row 1 holds the banner and row 3 the labels.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 10 + 1);
        ViewGroup banner = main.findViewById(R.id.banner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        PageMenuLayout menu = main.findViewById(R.id.pagemenu);
        assertEquals("手机数码", text(((ViewGroup) menu.getChildAt(0)).getChildAt(0), R.id.home_gridview_item_tv));
        assertEquals(View.GONE, main.findViewById(R.id.main_home_entrance_indicator).getVisibility());
        assertEquals(3, ((RecyclerView) row(list, 3).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("智能手机 X1", text(row(list, 4), R.id.tv_good_title));
        assertEquals("¥1999.00", text(row(list, 4), R.id.tv_good_pic));

        // Each drag to the end asks for one more page: ten, then three, then an empty page.
        drag(list, -5000);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 20 + 1);
        drag(list, -5000);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 23 + 1);
        drag(list, -5000);
        // The empty page only changes the footer text; the count stays at 1 + 3 + 23 + 1.
        waitFor(() -> titles(list).contains("没有更多了"));
        assertEquals(1 + 3 + 23 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyLabelListLeavesTheLabelRowEmptyAndTheGoodsShowing() {
        // With no labels the label row gets no adapter, while the goods still load.
        shop.server().table("labels").clear();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        XRecyclerView list = main.findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 10 + 1);
        assertEquals(null, ((RecyclerView) row(list, 3).findViewById(R.id.recyclerView)).getAdapter());
        assertEquals("智能手机 X1", text(row(list, 4), R.id.tv_good_title));
    }

    @Test
    public void tapsOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(main);
        XRecyclerView list = main.findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 10 + 1);

        PageMenuLayout menu = main.findViewById(R.id.pagemenu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(1).performClick();
        assertStarted(shadow.getNextStartedActivity(), GoodClassifyListActivity.class.getName(), "classifyId", "2");
        View labels = row(list, 3);
        ((RecyclerView) labels.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertStarted(shadow.getNextStartedActivity(), HomeSearchListActivity.class.getName(), "laberId", "2");
        labels.findViewById(R.id.iv_class_top_img).performClick();
        assertStarted(shadow.getNextStartedActivity(), HomeSearchListActivity.class.getName(), "laberId", "1");
        ViewPager banner = (ViewPager) ((ViewGroup) row(list, 1).findViewById(R.id.banner)).getChildAt(0);
        // Moves to page 2 without animation, then clicks the child whose left edge equals the
        // pager's scroll, which is the page shown.
        banner.setCurrentItem(2, false);
        idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) banner.getChildAt(i).performClick();
        }
        assertStarted(shadow.getNextStartedActivity(), HomeGoodListActivity.class.getName(), "classifyId", "2");
        row(list, 4).performClick();
        assertStarted(shadow.getNextStartedActivity(), "com.quaratra.kywisdom.ui.activity.GoodsDetailActivity", "productId", "1");
        main.findViewById(R.id.ll_home_search).performClick();
        idle(); // ButterKnife takes clicks again once the main looper runs
        assertEquals(HomeSearchListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenCityShowsSavesAndReloadsFromPageOne() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        XRecyclerView list = main.findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 10 + 1);
        // Loads a second page first, so the city change can be seen to go back to page one.
        drag(list, -5000);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 20 + 1);

        // The location view starts the city list for a result; item 1 is clicked there and returns
        // result code 20480.
        main.findViewById(R.id.scanning_layout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        AddListActivity cities = Robolectric.buildActivity(AddListActivity.class, request.intent).setup().get();
        ListView listView = cities.findViewById(R.id.lv_add_list);
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        assertEquals(20480, shadowOf(cities).getResultCode());
        // Hands the city screen's result back to the main screen by hand, since the two activities
        // were built apart.
        shadowOf(main).receiveResult(request.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        // The chosen city is shown, its latitude is saved in shared preferences, and the list
        // reloads from page one.
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("31.2304", new SharedPreferencesUtil(main).getString("latitude", null));
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 10 + 1);
    }

    @Test
    public void homeShowsNetErrorWhenTheServerIsDown() {
        // With the server stopped the progress layout shows the network retry text.
        shop.server().stop();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> titles(main.findViewById(R.id.progress_layout)).contains("网络故障,点击重试"));
    }

    @Test
    public void aRefusedHeaderEndsTheRefreshWithItsRetry() {
        // Routes the home header request to an error reply; a refused header ends in the same
        // retry text.
        shop.server().route("/app/home/index", (server, in) -> Reply.error("500", "系统繁忙"));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> titles(main.findViewById(R.id.progress_layout)).contains("网络故障,点击重试"));
    }

    @Test
    public void categoryAndLabelListTheirGoods() {
        // Category 8 lists three goods in the server's order under the category title.
        Activity category = Robolectric.buildActivity(GoodClassifyListActivity.class,
                new Intent().putExtra("classifyId", "8")).setup().get();
        waitFor(() -> ((RecyclerView) category.findViewById(R.id.xrecyclerView)).getAdapter().getItemCount() == 1 + 3 + 1);
        assertEquals("[瑜伽垫, 跑步鞋, 登山杖]", titles(category.findViewById(R.id.xrecyclerView)).toString());
        assertEquals("商品分类", ((TextView) category.findViewById(R.id.title_tv)).getText().toString());

        // Label 1 has five goods; row 3 is the third of them.
        Activity label = Robolectric.buildActivity(HomeSearchListActivity.class,
                new Intent().putExtra("laberId", "1")).setup().get();
        RecyclerView labelList = label.findViewById(R.id.xrecyclerView);
        waitFor(() -> labelList.getAdapter().getItemCount() == 1 + 5 + 1);
        assertEquals("空气炸锅", text(row(labelList, 3), R.id.tv_good_title));
    }

    @Test
    public void searchPagesAllGoodsThenAKeywordListsItsGoods() {
        // With no keyword the search screen pages through all goods, ten at a time.
        Activity search = Robolectric.buildActivity(HomeSearchListActivity.class).setup().get();
        XRecyclerView list = search.findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 10 + 1);
        drag(list, -5000);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 20 + 1);

        // Searching with an empty keyword only toasts; a keyword narrows the list to the goods
        // whose titles match.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search_key_word)).setText("手");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 2 + 1);
        assertEquals("[智能手机 X1, 智能手表]", titles(list).toString());
    }

    /**
     * Checks the started screen's class name and one string extra.
     */
    private static void assertStarted(Intent intent, String activity, String extra, String value) {
        assertEquals(activity, intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(extra));
    }

    /** The shown texts of the goods titles and status rows under the view, in order. */
    private static List<String> titles(View view) {
        List<String> found = new ArrayList<>();
        // A hidden view is skipped with all of its children.
        if (view.getVisibility() != View.VISIBLE) return found;
        // Goods titles and TextViews without an id, such as status and footer texts, are
        // collected.
        if (view instanceof TextView && (view.getId() == R.id.tv_good_title || view.getId() == View.NO_ID)) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are walked depth first, so texts come back in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(titles(((ViewGroup) view).getChildAt(i)));
        }
        found.remove("");
        return found;
    }

    /** A finger dragging the list by dy pixels and letting go. */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 400 + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
        idle();
    }
}
