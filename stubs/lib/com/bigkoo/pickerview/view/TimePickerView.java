// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): a dialog with a bar (cancel, title,
// submit) and one NumberPicker per field the builder's type shows (ids year, month, day, hour, min, second); submit
// calls the listener with the chosen date, kept within the builder's range.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] WHEELS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private final TimePickerBuilder builder;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[6];
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void setDate(Calendar calendar) {
        if (calendar != null) date.setTimeInMillis(calendar.getTimeInMillis());
    }

    public void show() {
        final Context ctx = builder.context;
        // Always shown in a Dialog here, whereas the library by default adds its picker to the
        // activity's decor view and uses a dialog only when set to.
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(ctx);
        TextView cancel = text(ctx, builder.cancelText), title = text(ctx, builder.titleText), submit = text(ctx, builder.submitText);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(ctx);
        wheels.setGravity(Gravity.CENTER);
        int startYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
        int endYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (i >= builder.type.length || !builder.type[i]) continue;
            // Each field is a platform NumberPicker in this stub; the library draws its own wheel
            // views.
            NumberPicker p = pickers[i] = new NumberPicker(ctx);
            p.setId(WHEELS[i]);
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            p.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fitDays();
                }
            });
            wheels.addView(p);
            wheels.addView(text(ctx, builder.labels[i]));
        }
        fitDays();
        root.addView(wheels);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = chosen();
                dialog.dismiss();
                if (builder.listener != null) builder.listener.onTimeSelect(c.getTime(), v);
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    /** Limits the day wheel to the days of the chosen month. */
    private void fitDays() {
        if (pickers[2] == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0] != null ? pickers[0].getValue() : date.get(Calendar.YEAR),
                pickers[1] != null ? pickers[1].getValue() - 1 : date.get(Calendar.MONTH), 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar chosen() {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
        }
        int day = pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // A pick outside the range is only clamped on submit; the library instead narrows the
        // month and day wheels at the ends of the range.
        if (builder.startDate != null && c.before(builder.startDate)) c.setTimeInMillis(builder.startDate.getTimeInMillis());
        if (builder.endDate != null && c.after(builder.endDate)) c.setTimeInMillis(builder.endDate.getTimeInMillis());
        return c;
    }

    private static TextView text(Context ctx, String s) {
        TextView t = new TextView(ctx);
        t.setText(s);
        t.setPadding(24, 24, 24, 24);
        t.setGravity(Gravity.CENTER);
        return t;
    }
}
