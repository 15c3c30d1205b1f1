/*
 * Stores a user's scan reminder settings: a time of day as hour and minutes, and a list of integer
 * days. The two constants name the SharedPreferences entries the settings and the on/off state are
 * kept under. No field is range-checked here.
 */
package com.bratanix.android.nakedfit.domain.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ScanReminderData implements Serializable {

    public static final String SHARED_PREFERENCES_KEY = "SPScanReminderData";
    public static final String SHARED_PREFERENCES_ACTIVE = "SPScanReminderActive";
    private int userId;
    private int hour;
    private int minutes;
    /**
     * The constructor and setter keep the caller's list itself, so later changes to that list show
     * up here.
     */
    private ArrayList<Integer> days;

    public ScanReminderData(int userId, int hour, int minutes, ArrayList<Integer> days) {
        this.userId = userId;
        this.hour = hour;
        this.minutes = minutes;
        this.days = days;
    }

    public int getUserId() {
        return userId;
    }

    public int getHour() {
        return hour;
    }

    public int getMinutes() {
        return minutes;
    }

    public ArrayList<Integer> getDays() {
        return days;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setDays(ArrayList<Integer> days) {
        this.days = days;
    }
}
