// Stand-in for Android-PickerView's TimePickerView: a dialog with one NumberPicker per field the builder's type turns
// on (year, month, day, hour, minute, second), kept inside the range date; the submit button hands the chosen Date to
// the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder b;
    private Calendar date;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
        date = builder.date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        final Calendar cal = Calendar.getInstance();
        if (date != null) cal.setTimeInMillis(date.getTimeInMillis());
        clamp(cal);
        final LinearLayout row = new LinearLayout(b.context);
        row.setGravity(Gravity.CENTER);
        if (b.bgColor != null) row.setBackgroundColor(b.bgColor);
        final NumberPicker[] pickers = new NumberPicker[6];
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) continue;
            final int field = FIELDS[i];
            NumberPicker p = new NumberPicker(b.context);
            pickers[i] = p;
            p.setMinValue(i == 0 ? (b.startDate != null ? b.startDate.get(Calendar.YEAR) : 1900) : i <= 2 ? 1 : 0);
            p.setMaxValue(i == 0 ? (b.endDate != null ? b.endDate.get(Calendar.YEAR) : 2100)
                    : i == 1 ? 12 : i == 2 ? cal.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59);
            p.setValue(cal.get(field) + (i == 1 ? 1 : 0));
            p.setWrapSelectorWheel(b.cyclic);
            // NumberPicker has setTextSize and setTextColor only from API 29, so on older devices
            // contentTextSize and textColorCenter are dropped. The library's own wheels apply them
            // on any version.
            if (Build.VERSION.SDK_INT >= 29) {
                if (b.contentTextSize > 0) p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        b.contentTextSize, b.context.getResources().getDisplayMetrics()));
                if (b.textColorCenter != null) p.setTextColor(b.textColorCenter);
            }
            p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    if (field == Calendar.YEAR || field == Calendar.MONTH) cal.set(Calendar.DAY_OF_MONTH, 1);
                    cal.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    if (field == Calendar.YEAR || field == Calendar.MONTH) {
                        int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        cal.set(Calendar.DAY_OF_MONTH, Math.min(day, max));
                        if (pickers[2] != null) {
                            pickers[2].setMaxValue(max);
                            pickers[2].setValue(cal.get(Calendar.DAY_OF_MONTH));
                        }
                    }
                }
            });
            row.addView(p);
            if (b.labels[i] != null) {
                TextView label = new TextView(b.context);
                label.setText(b.labels[i]);
                row.addView(label);
            }
        }
        AlertDialog.Builder db = new AlertDialog.Builder(b.context).setView(row)
                .setNegativeButton(b.cancelText, null)
                .setPositiveButton(b.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The month and day wheels can still reach dates outside the range,
                        // because only the year wheel is bounded. On submit the date is pulled
                        // back to startDate or endDate, for example an early month in the start
                        // year becomes startDate itself. The library instead narrows the month and
                        // day wheels to the range.
                        clamp(cal);
                        // As with the options picker, the row of wheels is passed where the
                        // library passes the view given to show(View).
                        if (b.listener != null) b.listener.onTimeSelect(cal.getTime(), row);
                    }
                });
        if (b.titleText != null) {
            TextView title = new TextView(b.context);
            title.setText(b.titleText);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 24);
            if (b.titleSize > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.titleSize);
            if (b.titleColor != null) title.setTextColor(b.titleColor);
            if (b.titleBgColor != null) title.setBackgroundColor(b.titleBgColor);
            db.setCustomTitle(title);
        }
        AlertDialog dialog = db.create();
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        dialog.show();
        if (b.submitColor != null) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(b.submitColor);
        if (b.cancelColor != null) dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(b.cancelColor);
    }

    private void clamp(Calendar cal) {
        if (b.startDate != null && cal.before(b.startDate)) cal.setTimeInMillis(b.startDate.getTimeInMillis());
        if (b.endDate != null && cal.after(b.endDate)) cal.setTimeInMillis(b.endDate.getTimeInMillis());
    }
}
