package com.prirelor.sdk.models.triggers;

import com.prirelor.sdk.models.actions.Action;
import com.j256.ormlite.field.DatabaseField;

/**
 * This is a base class, which defines common fields of triggers
 */
@SuppressWarnings("NullableProblems")
public class Trigger implements Comparable<Trigger> {

    /**
     * Stays 0 until the row is saved. allowGeneratedIdInsert lets a row keep an id that was
     * already set.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private long id;
    @DatabaseField(columnName = "actionId")
    protected Long actionId;
    /**
     * Not a database field, so triggers loaded from storage have a null action until setAction is
     * called.
     */
    protected Action action;
    @DatabaseField(columnName = "actionType")
    protected Action.Type actionType;

    /**
     * Base constructor - parent action and type are set by child class
     */
    public Trigger() {
    }

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public long getId() {
        return id;
    }

    public Action.Type getActionType() {
        return actionType;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * Orders by id ascending. Explicit comparisons avoid the int overflow a long subtraction cast
     * to int could cause.
     */
    @Override
    public int compareTo(Trigger trigger) {
        int compareTo = 0; //equals

        if (this.id < trigger.getId()) {
            compareTo = -1; //less than
        } else if (this.id > trigger.getId()) {
            compareTo = 1; //greater than
        }

        return compareTo;
    }
}
