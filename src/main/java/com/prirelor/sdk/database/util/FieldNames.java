/*
 * Holds table names shared by the model annotations and the upgrade SQL, so both refer to the same
 * tables.
 */
package com.prirelor.sdk.database.util;

public class FieldNames {

    public static final String LOCATION_TRIGGER_TABLE = "LocationTrigger";
    public static final String NOTIFICATION_ACTION_TABLE = "NotificationAction";
    public static final String TIME_TRIGGER_TABLE = "TimeTrigger";
}
