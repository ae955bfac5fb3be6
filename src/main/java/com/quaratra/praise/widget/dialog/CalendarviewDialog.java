package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.quaratra.kywisdom.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择: a date picker at the bottom of the screen. Its confirm sends the chosen day to the
 * listener as "yyyy-MM-dd" (dataClick) and closes the dialog; CurrentDate gets today's date.
 */
public class CalendarviewDialog extends Dialog {

    public interface dateClickLister {
        void dataClick(String date);

        void CurrentDate(String date);
    }

    private dateClickLister lister;

    public CalendarviewDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_calendarview);
        final DatePicker picker = findViewById(R.id.dialog_calendar);
        findViewById(R.id.dialog_calendar_confirm).setOnClickListener(v -> {
            dismiss();
            if (lister != null) {
                lister.dataClick(String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
            }
        });
    }

    /** Puts the dialog at the bottom, full width. */
    public void setCustomDialog() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setDateClickLister(dateClickLister lister) {
        this.lister = lister;
        lister.CurrentDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
    }
}
