/*
 * Base model for persisted actions. It stores the action type and a generated id, and
 * performAction does nothing unless a subclass overrides it.
 */
package com.prirelor.sdk.models.actions;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;

public class Action {

    public enum Type {
        NOTIFICATION("notification");

        private final String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    @DatabaseField(columnName = "actionType")
    protected Type type;

    /**
     * allowGeneratedIdInsert lets a row be inserted with an id already set, instead of always
     * taking a generated one.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private long id;

    public Type getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public void performAction(Context context) {
        // No-Op
    }
}
