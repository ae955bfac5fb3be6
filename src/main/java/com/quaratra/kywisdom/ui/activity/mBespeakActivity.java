/*
 * Lets the user pick a date and then loads two lists for it: the bookable days for the horizontal
 * strip and each doctor's time slots for the vertical list. A date from the calendar dialog and a
 * tapped day in the strip both go through chooseDate, which stores the date and reloads both
 * lists. A tap on an enabled slot records chosenTime and chosenDoctor. The booking button sends
 * these with the hospital, project, order and date to the third path, then reloads the slots.
 * paths() is the hook through which a subclass sends all three requests to other endpoints.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.DoctorsListEntity;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.widget.dialog.CalendarviewDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 预约: the hospital (extras hospitalId, hospitalName) and project (goodsId, goodsName; orderId the
 * order being booked), the bookable days of the chosen date's month, the doctors' schedule of that
 * date and the booking of a chosen time slot.
 */
public class mBespeakActivity extends BaseActivity {

    @BindView(R.id.tv_hosp_title)
    TextView tvHospTitle;
    @BindView(R.id.frag_homes_tv_info)
    TextView tvBespeakTitle;
    @BindView(R.id.tv_hosp_title_2)
    TextView tvHospTitle2;
    @BindView(R.id.rl_bespeak_hosp)
    RelativeLayout rlBespeakHosp;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_project_title_2)
    TextView tvProjectTitle2;
    @BindView(R.id.rl_bespeak_project)
    RelativeLayout rlBespeakProject;
    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;
    @BindView(R.id.date_recyclerview)
    RecyclerView DateRecyclerview;
    @BindView(R.id.doctor_recyclerview)
    RecyclerView DoctorRecyclerview;

    /**
     * These hold the intent extras and the current date; date is null until chooseDate runs, and
     * every request sends it.
     */
    private String hospitalId, goodsId, orderId, date;
    private CalendarviewDialog calendarDialog;
    /**
     * These lists are replaced, never edited, by each response; the adapters read the fields on
     * every bind, so each assignment is followed by notifyDataSetChanged.
     */
    private List<Map<String, String>> days = new ArrayList<>();
    private List<DoctorsListEntity> doctors = new ArrayList<>();
    /**
     * Both are set together by a slot tap. loadDoctors clears chosenTime but not chosenDoctor, so
     * chosenTime == null is the test for whether a slot is chosen.
     */
    private DoctorsListEntity chosenDoctor;
    private DoctorsListEntity.DoctorScheduleMapListBean chosenTime;

    /** The month's days, the doctors' schedule and the booking: the first three for this screen. */
    protected String[] paths() {
        // Order matters: index 0 gives the days, 1 the schedule and 2 the booking, so an override
        // must keep this order and a length of three.
        return new String[]{URLBuilder.APPOINTMENTMONTH, URLBuilder.SELECTDOCTORSCHEDULEPAGE, URLBuilder.APPOINTMENT};
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bespeak;
    }

    @Override
    protected void initView() {
        setTitleText("预约");
        hospitalId = getIntent().getStringExtra("hospitalId");
        goodsId = getIntent().getStringExtra("goodsId");
        orderId = getIntent().getStringExtra("orderId");
        tvHospTitle2.setText(getIntent().getStringExtra("hospitalName"));
        tvProjectTitle2.setText(getIntent().getStringExtra("goodsName"));
        // The hospital row opens the hospital's details; the project row gets no listener.
        rlBespeakHosp.setOnClickListener(v -> IntentUtils.IntentToHospDeatils(this, hospitalId));
        DateRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DateRecyclerview.setAdapter(new DateAdapter());
        DoctorRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        DoctorRecyclerview.setAdapter(new DoctorAdapter());
    }

    @Override
    protected void initData() {
        // Nothing loads until the dialog reports a date; dataClick and CurrentDate both feed
        // chooseDate.
        calendarDialog = new CalendarviewDialog(this);
        calendarDialog.setDateClickLister(new CalendarviewDialog.dateClickLister() {
            @Override
            public void dataClick(String date) {
                chooseDate(date);
            }

            @Override
            public void CurrentDate(String date) {
                chooseDate(date);
            }
        });
    }

    /** Shows the date, the bookable days of its month and that day's doctors. */
    private void chooseDate(String date) {
        // The date is stored before the requests, so both send it and DateAdapter can mark the
        // matching day.
        this.date = date;
        tvChooseDate.setText(date);
        HttpUtils.doAppointment(paths()[0], hospitalId, goodsId, orderId, date, null, null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                BaseListEntity<Map<String, String>> entity = new Gson().fromJson(body, new TypeToken<BaseListEntity<Map<String, String>>>() {
                }.getType());
                // A non-200 code empties the strip without a message; the doctors request is the
                // one that shows the server's msg.
                days = code == 200 ? entity.getData() : new ArrayList<Map<String, String>>();
                DateRecyclerview.getAdapter().notifyDataSetChanged();
            }
        });
        // The schedule request goes out right after the days request without waiting for it, and
        // each callback fills only its own list.
        loadDoctors();
    }

    private void loadDoctors() {
        // Clearing chosenTime first forces a fresh pick for the new list, and the booking button
        // refuses with a toast while it is null.
        chosenTime = null;
        HttpUtils.doAppointment(paths()[1], hospitalId, goodsId, orderId, date, null, null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                BaseListEntity<DoctorsListEntity> entity = new Gson().fromJson(body, new TypeToken<BaseListEntity<DoctorsListEntity>>() {
                }.getType());
                doctors = code == 200 ? entity.getData() : new ArrayList<DoctorsListEntity>();
                DoctorRecyclerview.getAdapter().notifyDataSetChanged();
                if (code != 200) {
                    ToastUtils.showToast(mBespeakActivity.this, msg);
                }
            }
        });
    }

    @OnClick({R.id.tv_choose_date, R.id.btn_withdraw_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_date:
                calendarDialog.show();
                calendarDialog.setCustomDialog();
                break;
            case R.id.btn_withdraw_pic:
                // Login is checked before the slot, so a logged-out user goes to the login screen
                // even when a slot is chosen.
                if (!mUtils.isLogin()) {
                    IntentUtils.IntentToLogin(this);
                } else if (chosenTime == null) {
                    ToastUtils.showToast(this, "请选择预约时间");
                } else {
                    // chosenDoctor is non-null here, because every tap that sets chosenTime also
                    // sets it.
                    HttpUtils.doAppointment(paths()[2], hospitalId, goodsId, orderId, date, chosenDoctor.getDoctorId(),
                            chosenTime.getDoctorDateTypeId(), new HttpBeanCallback() {
                                @Override
                                public void onSuccess(int code, String msg, String body) {
                                    // Whatever the code, the server's msg is shown and the
                                    // schedule is reloaded, which also clears chosenTime.
                                    ToastUtils.showToast(mBespeakActivity.this, msg);
                                    loadDoctors();
                                }
                            });
                }
                break;
        }
    }

    /** The bookable days: "MM-dd" over "周N", the chosen one red; a tap chooses it. */
    class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bespeak_date, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Map<String, String> day = days.get(position);
            TextView tv = (TextView) holder.itemView;
            // appointmentDate loses its first five characters, so a yyyy-MM-dd value shows as
            // MM-dd. week from 1 to 7 indexes the weekday string: "3" gives index 2, 三, and "7"
            // gives 日, while a value outside that range or one that is not a number throws. Any
            // state but "1" adds 约满.
            tv.setText(day.get("appointmentDate").substring(5) + "\n周" + "一二三四五六日".charAt(Integer.parseInt(day.get("week")) - 1)
                    + ("1".equals(day.get("state")) ? "" : "\n约满"));
            // The selected state follows date, so after chooseDate and the next notify the tapped
            // day is the one shown as chosen.
            tv.setSelected(day.get("appointmentDate").equals(date));
            // A tap on a day reloads both the strip and that day's doctors.
            tv.setOnClickListener(v -> chooseDate(day.get("appointmentDate")));
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    /** The doctors of the day, each with its time slots; a tap on a free slot chooses it. */
    class DoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bespeak_doctor, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final DoctorsListEntity doctor = doctors.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_doctor_name)).setText(doctor.getDoctorName() + "  " + doctor.getDoctorPost());
            LinearLayout times = holder.itemView.findViewById(R.id.ll_doctor_times);
            // Holders are reused, so the old slot views are removed before this doctor's slots are
            // added.
            times.removeAllViews();
            for (final DoctorsListEntity.DoctorScheduleMapListBean time : doctor.getDoctorScheduleMapList()) {
                TextView tv = (TextView) LayoutInflater.from(times.getContext()).inflate(R.layout.item_bespeak_date, times, false);
                tv.setText(time.getDoctorDateTypeName() + " " + time.getDoctorDateTypeTime() + "\n" + time.getDoctorDateStateName());
                // Selection lives on the slot objects through cheaked, not in the adapter, so it
                // survives rebinding until the list is replaced.
                tv.setSelected(time.isCheaked());
                // Only a slot whose doctorDateType is "0" can be tapped; the others still show
                // their state name but are disabled.
                tv.setEnabled("0".equals(time.getDoctorDateType()));
                tv.setOnClickListener(v -> {
                    // Unflagging the previous choice before flagging this one keeps the old slot
                    // from staying marked. notifyDataSetChanged rebinds every doctor row, because
                    // the old and new slots can belong to different doctors.
                    if (chosenTime != null) {
                        chosenTime.setCheaked(false);
                    }
                    time.setCheaked(true);
                    chosenTime = time;
                    chosenDoctor = doctor;
                    notifyDataSetChanged();
                });
                times.addView(tv);
            }
        }

        @Override
        public int getItemCount() {
            return doctors.size();
        }
    }
}
