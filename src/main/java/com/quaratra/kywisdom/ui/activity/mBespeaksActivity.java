package com.quaratra.kywisdom.ui.activity;

import com.quaratra.kywisdom.base.URLBuilder;

/** 预约 through the "New" endpoints: the same screen as mBespeakActivity, with its own binding. */
public class mBespeaksActivity extends mBespeakActivity {

    @Override
    protected String[] paths() {
        return new String[]{URLBuilder.APPOINTMENTMONTHNEW, URLBuilder.SELECTDOCTORSCHEDULEPAGENEW, URLBuilder.APPOINTMENTNEW};
    }
}
