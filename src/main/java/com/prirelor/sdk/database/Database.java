/*
 * Stores time and location triggers, and the actions attached to them, through an ORMLite helper
 * opened on one named SQLite file. Saving a trigger first stores its action, copies that action's
 * id onto the trigger, and then creates or updates the trigger row. Loading works the other way:
 * it queries the trigger rows and re-attaches each action, looked up by the stored id and type.
 * Deleting a trigger removes its action before the trigger row. Only the notification action type
 * is written or read back; other types pass through untouched. Public methods catch SQLException,
 * so callers get empty lists, null or false instead of exceptions.
 */
package com.prirelor.sdk.database;

import android.content.Context;

import com.prirelor.sdk.database.util.DatabaseHelper;
import com.prirelor.sdk.models.actions.Action;
import com.prirelor.sdk.models.actions.NotificationAction;
import com.prirelor.sdk.models.triggers.LocationTrigger;
import com.prirelor.sdk.models.triggers.TimeTrigger;
import com.prirelor.sdk.models.triggers.Trigger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;

import timber.log.Timber;

public class Database {

    /**
     * Passed to the helper as the file name, so changing it makes the helper open a different
     * database file than the one holding existing rows.
     */
    private static final String databaseName = "dscoutsdk.db";

    private final DatabaseHelper databaseHelper;

    public Database(Context context) {
        databaseHelper = new DatabaseHelper(context, databaseName);
    }

    public void saveTimeTrigger(TimeTrigger trigger) {
        try {
            Dao<TimeTrigger, Long> timeTriggerDao = databaseHelper.getTimeTriggerDao();
            if (trigger != null){
                // The action is stored first because the trigger row keeps only the action's id,
                // and that id must be set before the trigger is written. With no action or no
                // type, the trigger is saved with whatever action id it already carries.
                if (trigger.getAction() != null && trigger.getActionType() != null){
                    Action action = saveAction(trigger.getAction(), trigger.getActionType());
                    trigger.setActionId(action.getId());
                }
                // createOrUpdate inserts when no row has this id and otherwise overwrites that
                // row, so saving the same trigger twice still leaves one row.
                timeTriggerDao.createOrUpdate(trigger);
            }
        } catch (SQLException e) {
            Timber.e("Error: %s", e.toString());
        }
    }

    public void deleteTimeTriggerForId(Long id) {
        try {
            Dao<TimeTrigger,Long> dao = databaseHelper.getTimeTriggerDao();
            // Looked up first so the linked action can be found by its stored id and type; an
            // unknown id deletes nothing.
            TimeTrigger trigger = getTimeTriggerWithId(id);
            if (trigger != null){
                Action action = getActionWithIdAndType(trigger.getActionId(),trigger.getActionType());
                // A null action (no type, an unsupported type or no matching row) falls through
                // the instanceof check in deleteAction, so only the trigger row is removed.
                deleteAction(action);
                dao.deleteById(id);
            }
        } catch (SQLException e) {
            Timber.e("Error: %s", e.toString());
        }
    }

    public ArrayList<TimeTrigger> getTimeTriggers() {
        ArrayList<TimeTrigger> timeTriggers = new ArrayList<>();
        try {
            timeTriggers.addAll(databaseHelper.getTimeTriggerDao().queryForAll());
            // Trigger rows hold only the action id, so each action object is re-attached here
            // before return. If refreshing fails partway, the triggers are still returned, but
            // some lack their action.
            refreshTimeTriggerActions(timeTriggers);
        } catch (SQLException e) {
            Timber.e("Error: %s", e.toString());
        }

        return timeTriggers;
    }

    public TimeTrigger getTimeTriggerWithId(Long id) {
        TimeTrigger trigger = null;

        try {
            Dao<TimeTrigger, Long> dao = databaseHelper.getTimeTriggerDao();
            // Null when no row matches or the query fails; unlike the list method, this does not
            // attach the action.
            trigger = dao.queryForId(id);
        } catch (SQLException e) {
            Timber.e("Error %s", e.toString());
        }

        return trigger;
    }

    private void refreshTimeTriggerActions(ArrayList<TimeTrigger> allTimeTriggers) throws SQLException {
        for (Trigger trigger : allTimeTriggers ) {
            // Triggers saved without an action are left as loaded, with a null action.
            if(trigger.getActionId() != null && trigger.getActionType() != null){
                refreshAction(trigger);
            }
        }
    }

    public void saveLocationTrigger(LocationTrigger trigger) {
        try {
            Dao<LocationTrigger, Long> locationTriggerDao = databaseHelper.getLocationTriggerDao();
            if (trigger != null){
                // Same order as for time triggers: the action row and its id come before the
                // trigger row.
                if (trigger.getAction() != null && trigger.getActionType() != null){
                    Action action = saveAction(trigger.getAction(), trigger.getActionType());
                    trigger.setActionId(action.getId());
                }
                locationTriggerDao.createOrUpdate(trigger);
            }
        } catch (SQLException e) {
            Timber.e("Error: %s", e.toString());
        }
    }

    public ArrayList<LocationTrigger> getLocationTriggers() {
        ArrayList<LocationTrigger> locationTriggers = new ArrayList<>();
        try {
            locationTriggers.addAll(databaseHelper.getLocationTriggerDao().queryForAll());
            refreshLocationTriggerActions(locationTriggers);
        } catch (SQLException e) {
            Timber.e("Error: %s", e.toString());
        }

        return locationTriggers;
    }

    public LocationTrigger getLocationTriggerForId(Long id) {
        LocationTrigger trigger = null;

        try {
            Dao<LocationTrigger, Long> dao = databaseHelper.getLocationTriggerDao();
            trigger = dao.queryForId(id);
        } catch (SQLException e) {
            Timber.e("Error %s", e.toString());
        }

        return trigger;
    }

    private void refreshLocationTriggerActions(ArrayList<LocationTrigger> allLocationTriggers) throws SQLException {
        for (Trigger trigger : allLocationTriggers ) {
            if(trigger.getActionId() != null && trigger.getActionType() != null){
                refreshAction(trigger);
            }
        }
    }

    public void deleteLocationTriggerForId(Long id) {
        try {
            Dao<LocationTrigger,Long> dao = databaseHelper.getLocationTriggerDao();
            LocationTrigger trigger = getLocationTriggerForId(id);
            if (trigger != null){
                Action action = getActionWithIdAndType(trigger.getActionId(),trigger.getActionType());
                deleteAction(action);
                dao.deleteById(id);
            }
        } catch (SQLException e) {
            Timber.e("Error: %s", e.toString());
        }
    }

    public boolean canAddLocationTrigger(LocationTrigger locationTrigger){
        boolean canAdd = false;
        try {
            // True only when no row with this id exists yet; a failed query leaves the answer
            // false, so nothing is added while the database errors.
            if (databaseHelper.getLocationTriggerDao().queryForId(locationTrigger.getId()) == null)
                canAdd = true;
        } catch (SQLException e) { }

        return canAdd;
    }

    public boolean canAddTimeTrigger(TimeTrigger timeTrigger){
        boolean canAdd = false;
        try {
            if (databaseHelper.getTimeTriggerDao().queryForId(timeTrigger.getId()) == null)
                canAdd = true;
        } catch (SQLException e) { }

        return canAdd;
    }

    private Action saveAction(Action action, Action.Type type) throws SQLException {
        switch (type){
            case NOTIFICATION: {
                // The type tag decides the cast, so the object must be a NotificationAction
                // whenever the tag is NOTIFICATION.
                saveNotificationAction((NotificationAction) action);
                break;
            }
            default:
                break;
        }

        // Returned as given; for types other than NOTIFICATION nothing is written, yet the caller
        // still reads this object's id.
        return action;
    }

    private void deleteAction(Action action) throws SQLException{
        // Dispatches on the object's class rather than the stored type, and does nothing for null.
        if (action instanceof NotificationAction){
            deleteNotificationAction((NotificationAction) action);
        }
    }

    private void deleteNotificationAction(NotificationAction action) throws SQLException {
        databaseHelper.getNotificationActionDao().delete(action);
    }

    private void refreshAction(Trigger trigger) throws SQLException{
        switch (trigger.getActionType()){
            case NOTIFICATION:{
                refreshNotificationAction(trigger);
                break;
            }
            default:
                break;
        }
    }

    private void saveNotificationAction(NotificationAction action) throws SQLException {
        databaseHelper.getNotificationActionDao().createOrUpdate(action);
    }

    private Action getActionWithIdAndType(final Long actionId, final Action.Type type){
        // triggers saved without an action have no action type
        if (type == null){
            return null;
        }
        // Only NOTIFICATION has its own table here; every other type resolves to null.
        switch (type){
            case NOTIFICATION:{
                return getNotificationActionWithId(actionId);
            }
            default:
                return null;
        }
    }

    private NotificationAction getNotificationActionWithId(Long actionId) {
        NotificationAction notificationAction = null;
        try {
            Dao<NotificationAction,Long> dao = databaseHelper.getNotificationActionDao();
            // Null when no row has this id. Errors are logged and also yield null, so
            // refreshNotificationAction may attach a null action.
            notificationAction = dao.queryForId(actionId);
        } catch (SQLException e) {
            Timber.e("Error %s",e.toString());
        }

        return notificationAction;
    }

    private void refreshNotificationAction(Trigger trigger) throws SQLException{
        trigger.setAction(getNotificationActionWithId(trigger.getActionId()));
    }
}
