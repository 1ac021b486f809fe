/**
 * Stand-in for AddApp pickers (cn.addapp.pickers.picker): year-month-day picker shown as the
 * framework's date dialog, limited to the given range. Months are 1-12 in and out; the listener
 * gets month and day as two-digit strings ("01").
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends ConfirmPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private boolean startSet;
    private boolean endSet;
    private OnYearMonthDayPickListener listener;
    private android.widget.DatePicker datePicker;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setDateRangeStart(int year, int month, int day) {
        set(start, year, month, day);
        startSet = true;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        set(end, year, month, day);
        endSet = true;
    }

    public void setSelectedItem(int year, int month, int day) {
        set(selected, year, month, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    private static void set(Calendar calendar, int year, int month, int day) {
        calendar.clear();
        calendar.set(year, month - 1, day);
    }

    @Override
    protected View makeContentView() {
        datePicker = new android.widget.DatePicker(activity);
        datePicker.setCalendarViewShown(false);
        if (startSet) {
            datePicker.setMinDate(start.getTimeInMillis());
        }
        if (endSet) {
            Calendar endOfDay = (Calendar) end.clone();
            endOfDay.set(Calendar.HOUR_OF_DAY, 23);
            endOfDay.set(Calendar.MINUTE, 59);
            datePicker.setMaxDate(endOfDay.getTimeInMillis());
        }
        datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        return datePicker;
    }

    @Override
    protected void onSubmit() {
        if (listener == null) {
            return;
        }
        listener.onDatePicked(String.valueOf(datePicker.getYear()),
                String.format(Locale.US, "%02d", datePicker.getMonth() + 1),
                String.format(Locale.US, "%02d", datePicker.getDayOfMonth()));
    }
}
