/*
 * Shows a calendar and returns the first day the user picks. Optional "Date", "MaxDate" and
 * "MinDate" extras, in epoch milliseconds, set the initial day and range. A day change sends back
 * "Date" in epoch milliseconds with RESULT_OK and closes; backing out leaves the Activity's
 * default result.
 */
package com.zb.garment.qrcode.Dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.TextView;

import com.zb.garment.qrcode.R;

import java.util.Calendar;

public class DialogDateSel extends Activity {
    private Long mDate;
    private TextView txtCaption;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_date_sel);
        Bundle extras = getIntent().getExtras();
        CalendarView calendar = (CalendarView) super.findViewById(R.id.calendar);
        txtCaption =(TextView) super.findViewById(R.id.txt_caption);
        // Each setting is applied only when its key is present in the extras.
        if (extras.get("Date") != null)calendar.setDate(extras.getLong("Date"));
        if (extras.get("MaxDate") != null)calendar.setMaxDate(extras.getLong("MaxDate"));
        if (extras.get("MinDate") != null)calendar.setMinDate(extras.getLong("MinDate"));
        mDate = calendar.getDate();
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // The month is 0-based in both CalendarView and Calendar, so it passes straight
                // through; the time of day stays the current time.
                c.set(year,month,dayOfMonth);
                Intent intent = new Intent();
                intent.putExtra("Date",c.getTime().getTime());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });


    }
}
