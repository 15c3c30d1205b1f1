/*
 * Applies the schema changes needed when an installed database is older than the helper's version,
 * with one step for each old version.
 */
package com.prirelor.sdk.database.util;

import com.prirelor.sdk.models.triggers.LocationTrigger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class DatabaseUpgrader {

    public static void upgradeDatabase(DatabaseHelper helper, final int oldVersion)
            throws SQLException {

        // For example, oldVersion 1 runs the version 1 step, while oldVersion 2 skips it.
        if (oldVersion < 2) {
            updateFromVersion1(helper);
        }
    }

    /**
     * Uses the location trigger DAO only to run raw SQL against the table named in FieldNames.
     */
    private static void updateFromVersion1(DatabaseHelper helper) throws SQLException {

        Dao<LocationTrigger, Long> locationTriggerDao = helper.getLocationTriggerDao();

        // Add a new LONG column for the lastNotificationTimestamp
        locationTriggerDao.executeRaw(
                "ALTER TABLE `" +
                        FieldNames.LOCATION_TRIGGER_TABLE + "`" +
                        " ADD COLUMN " +
                        "lastNotificationTimestamp" +
                        " LONG");
    }
}
