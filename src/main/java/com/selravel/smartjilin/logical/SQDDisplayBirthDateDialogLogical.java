package com.selravel.smartjilin.logical;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker for the birthday on the profile screen. It opens on the date the field shows
 * ("yyyy-MM-dd"; today when empty) and writes the picked date back into the field. Built by
 * reflection with this exact constructor.
 */
public class SQDDisplayBirthDateDialogLogical {

    public SQDDisplayBirthDateDialogLogical(final TextView dateTextView, Context context) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String shown = dateTextView.getText().toString();
        if (shown.length() > 0) {
            try {
                calendar.setTime(format.parse(shown));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                dateTextView.setText(format.format(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
