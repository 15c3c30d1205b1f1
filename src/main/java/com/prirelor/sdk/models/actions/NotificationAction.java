/*
 * Persists a notification's title, content, icon resource, destination and deeplink flag in the
 * notification action table. On performAction it passes these values to NotificationBuilder to
 * show the notification. Rows are read back through the no-argument constructor, which sets only
 * the type. The four-argument constructor builds a new action and derives the deeplink flag from
 * the destination.
 */
package com.prirelor.sdk.models.actions;

import android.content.Context;

import com.prirelor.sdk.database.util.FieldNames;
import com.prirelor.sdk.utilities.NotificationBuilder;
import com.prirelor.sdk.utilities.Utils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = FieldNames.NOTIFICATION_ACTION_TABLE)
public class NotificationAction extends Action {

    @DatabaseField(columnName = Field.TITLE)
    protected String title;

    @DatabaseField(columnName = Field.CONTENT)
    protected String content;

    @DatabaseField(columnName = Field.DRAWABLE_RESOURCE)
    protected int drawableResource;

    @DatabaseField(columnName = Field.DESTINATION)
    protected String destination;

    @DatabaseField(columnName = Field.IS_PRIRELOR_DEEPLINK)
    protected boolean isPrirelorDeeplink;

    /**
     * Column names used by the annotations above, also available to code that queries by column.
     */
    public class Field {

        public static final String TITLE = "title";
        public static final String CONTENT = "content";
        public static final String DRAWABLE_RESOURCE = "drawableResource";
        public static final String DESTINATION = "destination";
        public static final String IS_PRIRELOR_DEEPLINK = "isPrirelorDeeplink";
    }

    /**
     * Used by OrmLite when loading rows; the other fields are filled from the stored columns.
     */
    public NotificationAction() {
        this.type = Type.NOTIFICATION;
    }

    public NotificationAction(
            String destination,
            String title,
            String content,
            int drawableResource) {

        this.title = title;
        this.content = content;
        this.drawableResource = drawableResource;
        this.type = Type.NOTIFICATION;
        this.destination = destination;
        // Derived once from the destination at construction; a row loaded from the database keeps
        // its stored flag instead.
        isPrirelorDeeplink = Utils.isPrirelorLink(destination);
    }

    @Override
    public void performAction(Context context) {
        // Needs a Context from the caller to build the notification, since the action holds none
        // itself.
        NotificationBuilder.buildNotification(
                context,
                title,
                content,
                drawableResource,
                destination,
                isPrirelorDeeplink);
    }

    public String getDestination() {
        return destination;
    }

    @SuppressWarnings("unused")
    public boolean isPrirelorDeeplink() {
        return isPrirelorDeeplink;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getDrawableResource() {
        return drawableResource;
    }
}
