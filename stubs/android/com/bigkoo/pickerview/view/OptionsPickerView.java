// Stand-in for Android-PickerView's OptionsPickerView: a dialog with a NumberPicker for the first-level options and,
// when given, one for the second and third levels under the current choice; the submit button hands the chosen
// indices to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        final NumberPicker p1 = new NumberPicker(context);
        final NumberPicker p2 = options2 == null ? null : new NumberPicker(context);
        final NumberPicker p3 = options3 == null ? null : new NumberPicker(context);
        fill(p1, options1);
        row.addView(p1);
        if (p2 != null) row.addView(p2);
        if (p3 != null) row.addView(p3);
        final Runnable refresh2 = new Runnable() {
            @Override
            public void run() {
                if (p3 != null) fill(p3, at(at(options3, p1.getValue()), p2 == null ? 0 : p2.getValue()));
            }
        };
        final Runnable refresh1 = new Runnable() {
            @Override
            public void run() {
                if (p2 != null) fill(p2, at(options2, p1.getValue()));
                refresh2.run();
            }
        };
        refresh1.run();
        p1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh1.run();
            }
        });
        if (p2 != null) p2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh2.run();
            }
        });
        new AlertDialog.Builder(context).setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The view handed on is the row of wheels. The library passes the view
                        // given to show(View), which is null after a plain show().
                        if (listener != null) listener.onOptionsSelect(p1.getValue(),
                                p2 == null ? 0 : p2.getValue(), p3 == null ? 0 : p3.getValue(), row);
                    }
                }).show();
    }

    private static <E> List<E> at(List<List<E>> lists, int i) {
        return lists == null || i >= lists.size() || lists.get(i) == null ? Collections.<E>emptyList() : lists.get(i);
    }

    private static void fill(NumberPicker p, List<?> items) {
        String[] names = new String[Math.max(1, items == null ? 0 : items.size())];
        names[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) names[i] = String.valueOf(items.get(i));
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(0);
    }
}
