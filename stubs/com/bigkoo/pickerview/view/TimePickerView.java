// Stand-in for Android-PickerView (com.bigkoo.pickerview, jcenter, not served) class
// TimePickerView. Stand-in written from the app's calls: show() opens a bottom dialog with a
// NumberPicker wheel for each field the type array turns on (year, month, day, hour, minute,
// second), starting at the builder's date and kept inside its range; 确定 hands the chosen Date to
// the OnTimeSelectListener, 取消 closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder builder;
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        start = builder.startDate != null ? builder.startDate : limit(1900, 0, 1, 0, 0, 0);
        end = builder.endDate != null ? builder.endDate : limit(2100, 11, 31, 23, 59, 59);
    }

    public void show() {
        current.setTimeInMillis(builder.date != null ? builder.date.getTimeInMillis() : System.currentTimeMillis());
        clamp();
        if (dialog == null) {
            dialog = createDialog();
        }
        refresh();
        dialog.show();
    }

    private static Calendar limit(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d, h, min, s);
        return c;
    }

    private Dialog createDialog() {
        final Context context = builder.context;
        final Dialog d = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, "取消", builder.cancelColor, builder.subCalSize);
        TextView title = text(context, builder.title, 0xFF000000, builder.subCalSize);
        TextView submit = text(context, "确定", builder.submitColor, builder.subCalSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            final int index = i;
            final String label = LABELS[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // Below Android 10 this stub never applies contentTextSize to the wheels, because
            // NumberPicker gains setTextSize only there; the library's own wheels always use the
            // size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        builder.contentTextSize, context.getResources().getDisplayMetrics()));
            }
            if (!builder.centerLabel) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    set(index, newVal);
                    clamp();
                    refresh();
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (builder.centerLabel) {
                row.addView(text(context, label, 0xFF000000, builder.contentTextSize));
            }
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(current.getTime(), null);
                }
            }
        });
        return d;
    }

    private static TextView text(Context context, String s, int color, int sp) {
        TextView view = new TextView(context);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(s);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private static int get(Calendar c, int i) {
        return c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    private void set(int i, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        if (i < 2) {
            current.set(Calendar.DAY_OF_MONTH, 1);
        }
        current.set(FIELDS[i], i == 1 ? value - 1 : value);
        if (i < 2) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Sets each wheel's range (narrowed by the start and end dates) and value from current. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int value = get(current, i);
            int lo = atStart ? get(start, i) : (i == 1 || i == 2 ? 1 : 0);
            int hi = atEnd ? get(end, i)
                    : i == 1 ? 12 : i == 2 ? current.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                if (lo > wheel.getMaxValue()) {
                    wheel.setMaxValue(hi);
                    wheel.setMinValue(lo);
                } else {
                    wheel.setMinValue(lo);
                    wheel.setMaxValue(hi);
                }
                wheel.setValue(value);
            }
            atStart &= value == get(start, i);
            atEnd &= value == get(end, i);
        }
    }
}
