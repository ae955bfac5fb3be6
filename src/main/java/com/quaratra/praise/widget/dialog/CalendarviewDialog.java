package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.CalendarView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择: a dialog holding a calendar; a tapped day goes to the listener as "yyyy-MM-dd"
 * (dataClick), today's date as CurrentDate when the listener is set.
 */
public class CalendarviewDialog extends Dialog {
    private dateClickLister lister;

    public CalendarviewDialog(Context context) {
        super(context);
    }

    /** Lays the dialog out: no title, the calendar as its content. */
    public void setCustomDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CalendarView calendar = new CalendarView(getContext());
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                if (lister != null) {
                    lister.dataClick(date(year, month, dayOfMonth));
                }
                dismiss();
            }
        });
        setContentView(calendar);
    }

    public void setDateClickLister(dateClickLister lister) {
        this.lister = lister;
        Calendar today = Calendar.getInstance();
        lister.CurrentDate(date(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)));
    }

    private static String date(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    public interface dateClickLister {
        void dataClick(String date);

        void CurrentDate(String date);
    }
}
