/*
 * Robolectric tests for the appointment screen and for the hospital page opened from a type-2 home
 * banner. Booking tests pick a date in the calendar dialog and wait for the date strip and doctor
 * list for that date. They then tap a time slot and submit, and check the appointments table and
 * the slot's new label. Another test seeds an existing appointment so that a slot and its day show
 * as full. The banner test clicks the visible banner page, checks the web screen's URL, and
 * fetches that page from the server over HTTP.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.ShopServerRule;
import com.quaratra.kywisdom.utils.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.LocalDate;
import java.util.List;
import java.util.Scanner;

import static com.quaratra.kywisdom.Ui.click;
import static com.quaratra.kywisdom.Ui.idle;
import static com.quaratra.kywisdom.Ui.row;
import static com.quaratra.kywisdom.Ui.text;
import static com.quaratra.kywisdom.Ui.toastAfterClick;
import static com.quaratra.kywisdom.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Appointments (mBespeaksActivity) and the hospital's page from a type-2 home banner. */
@RunWith(RobolectricTestRunner.class)
public class HospitalTest {
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void bookingADateStoresTheAppointmentAndTheSlotShowsBooked() {
        // A saved uid lets submit book the slot instead of opening the login screen.
        UserUtils.getInstance().saveUid("1");
        // The extras name the hospital, the project and the order. The project row shows
        // goodsName, and the orderId "9" ends up on the stored appointment.
        mBespeakActivity bespeak = Robolectric.buildActivity(mBespeaksActivity.class, new Intent()
                .putExtra("hospitalId", "2").putExtra("hospitalName", "皓齿口腔诊所")
                .putExtra("goodsId", "3").putExtra("goodsName", "超声波洗牙").putExtra("orderId", "9")).setup().get();
        assertEquals("超声波洗牙", text(bespeak.findViewById(R.id.rl_bespeak_project), R.id.tv_project_title_2));
        RecyclerView doctors = bespeak.findViewById(R.id.doctor_recyclerview);
        // Hospital 2 is expected to list one doctor.
        waitFor(() -> doctors.getAdapter().getItemCount() == 1);

        // The day is three days ahead. DatePicker months are zero-based, hence getMonthValue() - 1
        // below.
        LocalDate day = LocalDate.now().plusDays(3);
        click(bespeak, R.id.tv_choose_date);
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((DatePicker) calendar.findViewById(R.id.dialog_calendar)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        calendar.findViewById(R.id.dialog_calendar_confirm).performClick();
        assertEquals(day.toString(), ((TextView) bespeak.findViewById(R.id.tv_choose_date)).getText().toString());
        RecyclerView days = bespeak.findViewById(R.id.date_recyclerview);
        // The strip runs from the later of today and the month's first day to the month's end. If
        // today is the 10th and the day the 13th of a 30-day month, that is 30 - 10 + 1 = 21
        // items. If the day falls in the next month, it is the whole month.
        LocalDate first = day.withDayOfMonth(1).isAfter(LocalDate.now()) ? day.withDayOfMonth(1) : LocalDate.now();
        // today's month shows first: wait for the chosen day's
        waitFor(() -> days.getAdapter().getItemCount() == day.lengthOfMonth() - first.getDayOfMonth() + 1 && days.getChildAt(0) != null);

        // Submitting before a slot is chosen shows the choose-a-time prompt.
        assertEquals("请选择预约时间", toastAfterClick(bespeak, R.id.btn_withdraw_pic));
        waitFor(() -> doctors.getChildAt(0) != null);
        LinearLayout times = row(doctors, 0).findViewById(R.id.ll_doctor_times);
        // Each slot is a TextView whose two lines give the period with its hours and the bookable
        // state.
        assertEquals("全天 09:00-18:00\n可预约", ((TextView) times.getChildAt(0)).getText().toString());
        times.getChildAt(0).performClick();
        assertEquals("预约成功", toastAfterClick(bespeak, R.id.btn_withdraw_pic));

        // Exactly one appointment is stored, with the chosen date, doctor 3 and order 9.
        List<JsonObject> stored = shop.server().table("appointments");
        assertEquals(1, stored.size());
        assertEquals(day.toString(), stored.get(0).get("appointmentDate").getAsString());
        assertEquals("3", stored.get(0).get("doctorId").getAsString());
        assertEquals("9", stored.get(0).get("orderId").getAsString());
        // After booking, the slot's label ends in the booked state and the slot is disabled.
        waitFor(() -> ((TextView) ((ViewGroup) row(doctors, 0).findViewById(R.id.ll_doctor_times)).getChildAt(0)).getText().toString().endsWith("已预约"));
        assertTrue(!((ViewGroup) row(doctors, 0).findViewById(R.id.ll_doctor_times)).getChildAt(0).isEnabled());
    }

    @Test
    public void aFullSlotShowsFullAndItsDayToo() {
        // Finds the first Tuesday at least one day ahead; DayOfWeek value 2 is Tuesday.
        LocalDate tuesday = LocalDate.now().plusDays(1);
        while (tuesday.getDayOfWeek().getValue() != 2) tuesday = tuesday.plusDays(1);
        // An appointment by user 2 with doctor 2 and date type 3 on that Tuesday makes the morning
        // slot show full.
        JsonObject other = new JsonObject();
        for (String[] f : new String[][]{{"userId", "2"}, {"doctorId", "2"}, {"doctorDateTypeId", "3"}, {"appointmentDate", tuesday.toString()}}) {
            other.addProperty(f[0], f[1]);
        }
        shop.server().table("appointments").add(other);
        // No uid is saved; nothing is booked here.
        mBespeakActivity bespeak = Robolectric.buildActivity(mBespeakActivity.class, new Intent()
                .putExtra("hospitalId", "1").putExtra("goodsId", "2")).setup().get();
        click(bespeak, R.id.tv_choose_date);
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((DatePicker) calendar.findViewById(R.id.dialog_calendar)).updateDate(tuesday.getYear(), tuesday.getMonthValue() - 1, tuesday.getDayOfMonth());
        calendar.findViewById(R.id.dialog_calendar_confirm).performClick();
        RecyclerView doctors = bespeak.findViewById(R.id.doctor_recyclerview);
        // today's schedule shows first: wait for the chosen day's
        waitFor(() -> doctors.getAdapter().getItemCount() == 1 && doctors.getChildAt(0) != null
                && ((TextView) ((ViewGroup) doctors.getChildAt(0).findViewById(R.id.ll_doctor_times)).getChildAt(0)).getText().toString().endsWith("已约满"));
        assertEquals("李医生  主治医师", text(row(doctors, 0), R.id.tv_doctor_name));
        TextView slot = (TextView) ((ViewGroup) row(doctors, 0).findViewById(R.id.ll_doctor_times)).getChildAt(0);
        assertEquals("上午 09:00-12:00\n已约满", slot.getText().toString());
        assertTrue(!slot.isEnabled());
        RecyclerView days = bespeak.findViewById(R.id.date_recyclerview);
        waitFor(() -> days.getAdapter().getItemCount() > 0 && days.getChildAt(0) != null);
        // md is the "MM-dd" part of the ISO yyyy-MM-dd date text.
        String md = tuesday.toString().substring(5);
        boolean found = false;
        // Scans every day row. The matching row must read month-day, weekday and full on three
        // lines, and found keeps the result of the last match.
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            String day = ((TextView) row(days, i)).getText().toString();
            if (day.startsWith(md)) found = day.equals(md + "\n周二\n约满");
        }
        assertTrue(found);
    }

    @Test
    public void bookingLoggedOutOpensTheLoginScreen() {
        // With no uid, submit starts LoginActivity.
        mBespeakActivity bespeak = Robolectric.buildActivity(mBespeakActivity.class, new Intent().putExtra("hospitalId", "1")).setup().get();
        click(bespeak, R.id.btn_withdraw_pic);
        assertEquals(LoginActivity.class.getName(), shadowOf(bespeak).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typeTwoBannerOpensTheHospitalsPage() throws Exception {
        JsonObject banner = new JsonObject();
        // A fourth banner of toType "2" with toId "1" points at hospital 1.
        for (String[] f : new String[][]{{"bannerId", "4"}, {"bannerImg", ""}, {"toType", "2"}, {"toId", "1"}, {"bannerUrl", ""}, {"bannerSort", "4"}}) {
            banner.addProperty(f[0], f[1]);
        }
        shop.server().table("banners").add(banner);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3 + 10 + 1);
        ViewPager pager = (ViewPager) ((ViewGroup) row(list, 1).findViewById(R.id.banner)).getChildAt(0);
        // Shows page 3 without animation, idles for layout, then clicks the page whose left edge
        // matches the pager's scroll offset.
        pager.setCurrentItem(3, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), intent.getComponent().getClassName());
        NormalWebViewActivity web = Robolectric.buildActivity(NormalWebViewActivity.class, intent).setup().get();
        // The web screen must have loaded the hospital detail URL for hospitalId 1.
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/app/goods/getHospitalDetailApp?hospitalId=1"));

        // Scanner with the "\A" delimiter returns the whole response as one token. The page must
        // reference both hospital data endpoints.
        String page = new Scanner(new URL(shop.server().url() + "/app/goods/getHospitalDetailApp?hospitalId=1").openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("/app/goods/getHospitalDetailIndex") && page.contains("/app/goods/getHospitalDoctors"));
    }
}
