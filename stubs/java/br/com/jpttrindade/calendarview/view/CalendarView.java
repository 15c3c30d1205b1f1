// Stand-in for the br.com.jpttrindade calendar view, as this app calls it: a month grid that keeps
// its events, selected day and baseline day, and reports a tap on a day to its listener.
package br.com.jpttrindade.calendarview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.jpttrindade.calendarview.data.EventType;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one month at a time (Sunday first), with "<" and ">" to go to the month before or after.
 * Months are 1-based (1 to 12) in the constructor, addEvent, setSelectedDay and setBaseline; the
 * listener reports the month 0-based. A day with a scan is filled light blue, one with a tag is
 * marked with a dot, the selected day is filled dark blue and the baseline day is ringed in black.
 */
public class CalendarView extends LinearLayout {

    /** Told of a tap on a day; isPastDay is true up to today, isDateBeyond for days after today. */
    public interface OnDayClickListener {
        void onClick(int day, int month, int year, boolean isPastDay, boolean isDateBeyond);
    }

    private static final int CELLS = 42;
    private static final int SCAN_COLOR = Color.rgb(187, 222, 251);
    private static final int SELECTED_COLOR = Color.rgb(21, 101, 192);

    private final Map<Integer, List<EventType>> mEvents = new HashMap<>();
    private final TextView[] mCells = new TextView[CELLS];
    private final TextView mTitle;
    private int mMonth;
    private int mYear;
    private int mSelectedKey;
    private int mBaselineKey;
    private OnDayClickListener mListener;

    public CalendarView(Context context, int month, int year) {
        super(context);
        mMonth = month;
        mYear = year;
        setOrientation(VERTICAL);

        LinearLayout header = row();
        TextView previous = cell(header, "<");
        mTitle = cell(header, "");
        TextView next = cell(header, ">");
        ((LayoutParams) mTitle.getLayoutParams()).weight = 5;
        previous.setOnClickListener(v -> showMonth(-1));
        next.setOnClickListener(v -> showMonth(1));

        LinearLayout weekDays = row();
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            cell(weekDays, names[day]).setTypeface(Typeface.DEFAULT_BOLD);
        }
        LinearLayout week = null;
        for (int i = 0; i < CELLS; i++) {
            if (i % 7 == 0) {
                week = row();
            }
            mCells[i] = cell(week, "");
            mCells[i].setLines(2);
        }
        refresh();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        mListener = listener;
    }

    public void addEvent(int day, int month, int year, EventType type) {
        int key = key(day, month, year);
        if (!mEvents.containsKey(key)) {
            mEvents.put(key, new ArrayList<>());
        }
        mEvents.get(key).add(type);
        refresh();
    }

    public void setSelectedDay(int day, int month, int year) {
        mSelectedKey = key(day, month, year);
        refresh();
    }

    public void setBaseline(int day, int month, int year) {
        mBaselineKey = key(day, month, year);
        refresh();
    }

    private static int key(int day, int month, int year) {
        return year * 10000 + month * 100 + day;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.BLACK);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }

    private void showMonth(int delta) {
        mMonth += delta;
        if (mMonth < 1) {
            mMonth = 12;
            mYear--;
        } else if (mMonth > 12) {
            mMonth = 1;
            mYear++;
        }
        refresh();
    }

    /** Fills the grid with the shown month's days and their marks. */
    private void refresh() {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        mTitle.setText(DateFormatSymbols.getInstance().getMonths()[mMonth - 1] + " " + mYear);

        Calendar now = Calendar.getInstance();
        int today = key(now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < CELLS; i++) {
            TextView cell = mCells[i];
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setBackground(null);
                cell.setOnClickListener(null);
                cell.setClickable(false);
                continue;
            }
            int key = key(day, mMonth, mYear);
            List<EventType> events = mEvents.get(key);
            boolean selected = key == mSelectedKey;
            cell.setText(events != null && events.contains(EventType.TAG) ? day + "\n\u2022" : String.valueOf(day));
            cell.setTextColor(selected ? Color.WHITE : key > today ? Color.GRAY : Color.BLACK);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(8 * density);
            background.setColor(selected ? SELECTED_COLOR : events != null ? SCAN_COLOR : Color.TRANSPARENT);
            if (key == mBaselineKey) {
                background.setStroke((int) (2 * density), Color.BLACK);
            }
            cell.setBackground(background);
            int month = mMonth;
            int year = mYear;
            boolean beyond = key > today;
            cell.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(day, month - 1, year, !beyond, beyond);
                }
            });
        }
    }
}
