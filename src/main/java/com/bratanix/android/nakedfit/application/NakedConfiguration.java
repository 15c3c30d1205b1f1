package com.bratanix.android.nakedfit.application;

import java.util.concurrent.TimeUnit;

/**
 * Class containing all the configurations being used in the app
 */

public final class NakedConfiguration {

    //  The debug build type name
    public static final String DEBUG_BUILD = "debug";

    //  Duration of card expand/collapse animation
    public static final int EXPAND_COLLAPSE_CARD_ANIMATION_TIMING = 320;

    //  The maximum number of characters that races can have in tag text view
    public static final int MAX_CHARACTERS_RACES = 32;

    //  Animation scales
    public static final int[] STEPS_ANIMATION_SCALE = {0, 1500, 5000, 6000};

    //  date should be dd-mm-yyyy
    public static final String START_DATE_SCANS = "01-01-2017";

    //  Maximum number of returned scans in a getScans action
    public static final int LIMIT_SCANS = 500;

    //  Time unit that intervals will take
    public static final TimeUnit TIME_UNIT_MINUTES = TimeUnit.MINUTES;

    //  Time unit that intervals will take
    public static final TimeUnit TIME_UNIT_SECONDS = TimeUnit.SECONDS;

    //  Value of Y bottom list item without navigation bar
    public static final int VALUE_Y_BOTTOM_LIST_WITHOUT_NAV_BAR = 122;

    //  Value of Y bottom list item with navigation bar
    public static final int VALUE_Y_BOTTOM_LIST_WITH_NAV_BAR = 170;

    //  Shared preferences tag for updating scanner os version
    public static final String SHARED_PREFERENCES_SCANNER_OS_VERSION = "SPScannerOSVersion";

    //  Minimum number of characters for a password
    public static final int MIN_CHARACTERS_PASSWORD = 8;

    //  Timing out state  ( WEB SOCKET )
    public static final long TIMING_OUT_SCAN = 5;

    //  First date available to select ( FIRST_DATE_SELECTED[0] --> Year, FIRST_DATE_SELECTED[1] --> Month, FIRST_DATE_SELECTED[2] --> Day )
    public static final int[] FIRST_DATE_SELECTED = {1980, 0, 1};

    //  Time for refreshing state of a ping/pong in an active workout
    public static final long TIME_REFRESH_STATE = 1;

    /**
     * A bare long with no unit attached. Its meaning depends on the TimeUnit applied where it is
     * read, so changing either one alone changes the wait.
     */
    public static final long TIMING_OUT_OOBE = 1;

    //  Previous permissions for Ble
    public static final String[] BLE_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN"
    };

    //  Checks if we have connection interrupted after tries to write on the bluetooth gatt new password for the wifi
    public static final int CONNECTION_INTERRUPTED = 10;

    //  Time when the app will stop getting the device hash
    public static final long TIME_GET_DEVICE_HASH = 5;

    //  Time when the app will stop retrying scanner update calls
    public static final long TIME_RETRY_WORK = 5;

    /**
     * Stored without a unit, like the other timing values here. At 15 it is three times
     * TIME_RETRY_WORK (5), and the caller's TimeUnit decides what that means.
     */
    public static final long TIME_GET_SCANNER_UPDATES = 15;

    // Time when the app will stop retrying firmware download calls
    public static final long TIME_DOWNLOADING_FIRMWARE = 10;

    /**
     * Unit-less, and nine times TIME_DOWNLOADING_FIRMWARE (10). As with the other timing values,
     * the TimeUnit supplied where it is used fixes its real length.
     */
    public static final long TIME_UPDATING_FIRMWARE = 90;

    // Time when scanner will timeout if userID is not set
    public static final long TIME_OUT_SCAN = 10;

    //  Not allowed the creation of an instance for his class
    private NakedConfiguration() {

    }
}
