/*
 * Wi-Fi security codes 0 to 4, grouped by IntDef for lint checks on annotated ints.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

import android.support.annotation.IntDef;

@IntDef({ SecurityTypes.INVALID, SecurityTypes.NONE, SecurityTypes.WEP, SecurityTypes.WPA, SecurityTypes.WPA2 })
public @interface SecurityTypes {
    int INVALID = 0;
    int NONE = 1;
    int WEP = 2;
    int WPA = 3;
    int WPA2 = 4;
}
