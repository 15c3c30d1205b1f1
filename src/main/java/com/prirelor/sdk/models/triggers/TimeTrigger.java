package com.prirelor.sdk.models.triggers;

import android.app.PendingIntent;
import android.content.Context;

import com.prirelor.sdk.models.actions.Action;
import com.prirelor.sdk.utilities.TriggerUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * The TimeTrigger is used to fire the Action object at a
 * specific time. It can be set as a repeating trigger using the
 * setRepeatInterval method of the builder class. This interval should
 * be a Long value in milliseconds that represents the length of time
 * between repeating actions.
 */
@DatabaseTable(tableName = "TimeTrigger")
public class TimeTrigger extends Trigger {

    @DatabaseField(columnName = "startTriggerTime")
    private Long startTriggerTime;
    @DatabaseField(columnName = "endTriggerTime")
    private Long endTriggerTime;
    @DatabaseField(columnName = "repeatInterval")
    private Long repeatInterval;
    /**
     * Primitive, so a missing value reads as false rather than null.
     */
    @DatabaseField(columnName = "isRepeating")
    private boolean isRepeating;

    public TimeTrigger() {
    }

    /**
     * The builder's start date, end date and action must all be non-null, since each is
     * dereferenced here.
     */
    private TimeTrigger(Builder builder) {
        this.action = builder.getAction();
        this.actionId = action.getId();
        this.startTriggerTime = builder.getStartDateTime().getTime();
        this.endTriggerTime = builder.getEndDateTime().getTime();
        // Stays null unless setRepeatInterval was called, in which case isRepeating is true.
        this.repeatInterval = builder.getRepeatInterval();
        this.isRepeating = builder.isRepeating();
        this.actionType = action.getType();
    }

    /**
     * Returns null once the end time has passed. At exactly endTriggerTime the alarm is still
     * created.
     */
    public PendingIntent scheduleTrigger(Context context) {
        Date currentTime = new Date();

        // Don't schedule the alarm once the end time has passed.
        if (currentTime.getTime() > this.endTriggerTime)
            return null;

        return TriggerUtil.createAlarmForTrigger(context, this);
    }

    /**
     * @return The time the TimeAwareness window will begin to be valid.
     *         For example, if the window is by 8am, this window will open at 8am.
     */
    public Long getStartTriggerTime() {
        return startTriggerTime;
    }

    /**
     * @return The time the TimeAwareness window will end (fire for last time).
     *         For example if this window is by noon, the final event will fire just
     *         before noon on the trigger's date.
     */
    public Long getEndTriggerTime() {
        return endTriggerTime;
    }

    /**
     * @return the length of time between events. This is only required on repeating
     * trigger events.
     */
    public Long getRepeatInterval() {
        return repeatInterval;
    }

    /**
     * @return A flag to tell the SDK whether to repeat the trigger on the interval
     * set for "repeatInterval", or to just fire once on the "startTriggerTime"
     */
    public boolean isRepeating() {
        return isRepeating;
    }

    public static class Builder {
        private Date startDateTime;
        private Date endDateTime;
        private Long repeatInterval;
        private boolean isRepeating;
        private Action action;

        /**
         * Constructor for the Builder class. The start and end date are required
         * parameters for the TimeTrigger, so they must be set using this constructor.
         * @param startDateTime the beginning of the time window.
         * @param endDateTime the end of the time window. The time trigger will not be
         *                    scheduled after the current system time exceeds
         *                    this end date.
         * @param action The Action object which will be performed.
         */
        public Builder(Date startDateTime, Date endDateTime, Action action) {
            // A trigger fires once unless setRepeatInterval is called afterwards.
            this.action = action;
            this.startDateTime = startDateTime;
            this.endDateTime = endDateTime;
            this.isRepeating = false;
        }

        /**
         * Builder method to set the repeat interval of the TimeTrigger
         * @param repeatInterval the millisecond interval between iterations
         * @return the instance of this builder object, so build() can be called
         */
        public Builder setRepeatInterval(Long repeatInterval) {
            // Calling this marks the trigger repeating even when the interval passed is null.
            this.repeatInterval = repeatInterval;
            this.isRepeating = true;
            return this;
        }

        public Date getStartDateTime() {
            return startDateTime;
        }

        public Date getEndDateTime() {
            return endDateTime;
        }

        public Long getRepeatInterval() {
            return repeatInterval;
        }

        public boolean isRepeating() {
            return isRepeating;
        }

        public Action getAction() {
            return action;
        }

        /**
         * Build this builder with a TimeTrigger object.
         * @return the TimeTrigger instance.
         */
        public TimeTrigger build() {
            return new TimeTrigger(this);
        }
    }
}
