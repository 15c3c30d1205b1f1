package com.prirelor.sdk.models.triggers;

import com.prirelor.sdk.models.actions.Action;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

@DatabaseTable(tableName = "LocationTrigger")
public class LocationTrigger extends Trigger {

    @DatabaseField(columnName = "fenceRadius")
    private Float fenceRadius;
    @DatabaseField(columnName = "brandName")
    private String brandName;
    @DatabaseField(columnName = "latitude")
    private Float latitude;
    @DatabaseField(columnName = "longitude")
    private Float longitude;
    @DatabaseField(columnName = "lastNotificationTimestamp")
    private Long lastNotificationTimestamp;
    @DatabaseField(columnName = "didSetLatLng")
    private Boolean didSetLatLng;

    /**
     * 30 × 60 × 1000 = 1,800,000 ms. This is the minimum gap between two firings of the same
     * location trigger.
     */
    private static Long THIRTY_MINUTES_IN_MILLIS = TimeUnit.MINUTES.toMillis(30);

    /**
     * No-arg constructor for ORMLite row loading. A zero timestamp lets the first shouldFireEvent
     * check pass for any current time.
     */
    public LocationTrigger() {
        this.lastNotificationTimestamp = 0L;
    }

    /**
     * The action must be non-null because its type is read below. Nothing else from the builder is
     * validated.
     */
    private LocationTrigger(Builder builder) {
        this.action = builder.getAction();
        this.fenceRadius = builder.getFenceRadius();
        this.brandName = builder.getPlaceName();
        this.latitude = builder.getLatitude();
        this.longitude = builder.getLongitude();
        this.didSetLatLng = builder.getDidSetLatLng();
        this.actionType = action.getType();
        this.lastNotificationTimestamp = 0L;
    }

    public Float getFenceRadius() {
        return fenceRadius;
    }

    public String getBrandName() {
        return brandName;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public boolean didSetLatLng() {
        // Not set when the builder never received a lat/long
        return didSetLatLng != null && didSetLatLng;
    }

    public Long getLastNotificationTimestamp() {
        return lastNotificationTimestamp;
    }

    /**
     * Stores epoch milliseconds, so a null date throws here.
     */
    public void setLastNotificationTimestamp(Date lastNotificationTimestamp) {
        this.lastNotificationTimestamp = lastNotificationTimestamp.getTime();
    }

    /**
     * Returns an empty string unless both coordinates are present. %f uses the default locale with
     * six decimals, e.g. "[ 41.878100, -87.629800 ]".
     */
    public String getFormattedLatLngString() {
        if (latitude != null && longitude != null) {
            return String.format("[ %f, %f ]", latitude, longitude);
        } else {
            return "";
        }
    }

    /**
     * The comparison is strict, so a firing at exactly 30 minutes is refused. Example: with the
     * last firing at 1,000,000, this is true only once now exceeds 2,800,000. It never updates the
     * timestamp; the caller must.
     */
    public boolean shouldFireEvent(Date currentTime) {
        Long currentTimeStamp = currentTime.getTime();
        if (currentTimeStamp > (this.lastNotificationTimestamp + THIRTY_MINUTES_IN_MILLIS)) {
            // Its been 30 mins since the last notification was fired
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builder class for LocationTrigger
     */
    public static class Builder {
        private Float fenceRadius;
        private String placeName;
        private Float latitude;
        private Float longitude;
        private Boolean didSetLatLng;
        private Action action;

        /**
         * Constructor for the Builder class. The fence radius and action are required
         * parameters for the location trigger, so they must be set using this constructor.
         * @param fenceRadius - The radius of the fence around the desired place.
         * @param action - The Action object which will be performed.
         */
        public Builder(Float fenceRadius, Action action) {
            this.action = action;
            this.fenceRadius = fenceRadius;
        }

        /**
         * Builder method to set the brand name of the LocationTrigger
         * @param placeName - The name of the place the geofence should be set around.
         * @return - The builder object
         */
        public Builder setBrandName(String placeName) {
            // Stored on the trigger as brandName.
            this.placeName = placeName;
            return this;
        }

        /**
         * Builder method to set the lat & long of the LocationTrigger
         * @param latitude - The latitude of the area where the geofence should be set
         * @param longitude - The longitude of the area where the geofence should be set
         * @return - The builder object
         */
        public Builder setLatLong(Float latitude, Float longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            // The flag is set even when null coordinates are passed.
            this.didSetLatLng = true;
            return this;
        }

        public Float getLatitude() {
            return latitude;
        }

        public Float getLongitude() {
            return longitude;
        }

        public Boolean getDidSetLatLng() {
            return didSetLatLng;
        }

        public Float getFenceRadius() {
            return fenceRadius;
        }

        public String getPlaceName() {
            return placeName;
        }

        public Action getAction() {
            return action;
        }

        /**
         * Build this builder with a LocationTrigger object.
         * @return - The LocationTrigger instance
         */
        public LocationTrigger build() {
            return new LocationTrigger(this);
        }
    }
}
