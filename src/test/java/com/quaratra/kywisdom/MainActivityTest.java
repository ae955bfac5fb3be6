/*
 * Robolectric tests of MainActivity, each against a fresh shop server from the rule: the start
 * tab, tab clicks, the "page" extra on start and on a new intent, and the guide shown on first
 * launch. The tests read the activity's tab views directly.
 */
package com.quaratra.kywisdom;

import android.content.Intent;
import android.view.View;

import com.quaratra.kywisdom.utils.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void startsOnHomeTabAndTabClickSelectsTab() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.tvHomepage.isSelected());
        activity.tvCart.performClick();
        // Runs work that the click posted to the main looper before the selection is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.tvCart.isSelected());
        assertFalse(activity.tvHomepage.isSelected());
    }

    @Test
    public void pageExtraSelectsTabOnStartAndOnNewIntent() {
        // Per the assertions, "4" selects the mine tab and "0" the home tab.
        Intent intent = new Intent().putExtra("page", "4");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        assertTrue(activity.tvMine.isSelected());
        // Delivers the intent to the running activity; the asserts check that the new tab is
        // selected and the old one is cleared.
        controller.newIntent(new Intent().putExtra("page", "0"));
        assertTrue(activity.tvHomepage.isSelected());
        assertFalse(activity.tvMine.isSelected());
    }

    @Test
    public void guideShowsOnFirstLaunchOnlyAndClosesFromLastPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View guide = activity.findViewById(R.id.main_vp_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide;
        // Jumps without animation to position 2, which the test treats as the guide's last page.
        pager.setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page's fragment "android:switcher:" + pager id + ":" +
        // position.
        View lastPage = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_vp_guide + ":2").getView();
        lastPage.findViewById(R.id.imgViews).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        // Closing the guide stores the flag, which is why the second activity starts with the
        // guide gone.
        assertFalse(UserUtils.getInstance().getIsFirstShowProtocol());
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, second.findViewById(R.id.main_vp_guide).getVisibility());
    }
}
