/*
 * Manages the SQLite database that stores notification actions, time triggers and location
 * triggers through OrmLite. On a fresh database onCreate builds one table per model class. When
 * the stored version is older, onUpgrade hands off to DatabaseUpgrader, which reads a DAO back
 * from this helper to run its SQL. Callers take DAOs from the getters while the database is open;
 * close clears the DAO fields, so later getter calls look the DAO up again.
 */
package com.prirelor.sdk.database.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.prirelor.sdk.models.actions.NotificationAction;
import com.prirelor.sdk.models.triggers.LocationTrigger;
import com.prirelor.sdk.models.triggers.TimeTrigger;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import timber.log.Timber;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Passed to the base helper, which calls onUpgrade when the database on disk has a lower
     * version; for example, version 1 on disk leads to onUpgrade with oldVersion 1 and newVersion
     * 2.
     */
    private static final int DATABASE_VERSION = 2;

    private Dao<NotificationAction, Long> notificationActionDao;
    private Dao<TimeTrigger, Long> timeTriggerDao;
    private Dao<LocationTrigger, Long> locationTriggerDao;

    public DatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

        // Tables are created in this order; if one call throws, the error is only logged and the
        // tables after it are not created.
        try {
            TableUtils.createTable(connectionSource, NotificationAction.class);
            TableUtils.createTable(connectionSource, TimeTrigger.class);
            TableUtils.createTable(connectionSource, LocationTrigger.class);
        } catch (SQLException e) {
            Timber.e(e, "Failed to create the Database!");
        }
    }

    @Override
    public void onUpgrade(
            SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        try {
            // A SQLException here is logged and not rethrown, so opening the database carries on.
            DatabaseUpgrader.upgradeDatabase(this, oldVersion);
        } catch (SQLException e) {
            Timber.e("Failed to upgrade database!");
        }
    }

    @Override
    public void close() {

        super.close();

        // SEt to null after closing the connection.
        notificationActionDao = null;
        timeTriggerDao = null;
        locationTriggerDao = null;
    }

    /**
     * Returns the field when it is set; otherwise the DAO is looked up through OrmLite's getDao
     * for the model class. The two getters below follow the same pattern.
     */
    public Dao<NotificationAction, Long> getNotificationActionDao() throws SQLException {
        if (notificationActionDao == null) {
            return getDao(NotificationAction.class);
        }

        return notificationActionDao;
    }

    public Dao<TimeTrigger, Long> getTimeTriggerDao() throws SQLException {
        if (timeTriggerDao == null) {
            return getDao(TimeTrigger.class);
        }

        return timeTriggerDao;
    }

    public Dao<LocationTrigger, Long> getLocationTriggerDao() throws SQLException {
        if (locationTriggerDao == null) {
            return getDao(LocationTrigger.class);
        }

        return locationTriggerDao;
    }
}
