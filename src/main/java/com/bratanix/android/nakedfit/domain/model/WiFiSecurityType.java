/*
 * Lists Wi-Fi security modes, each pairing an integer value with a string resource id for its
 * display label. findByName maps a shown label back to its constant by resolving every resource
 * through the given Context.
 */
package com.bratanix.android.nakedfit.domain.model;

import android.content.Context;

import com.bratanix.android.nakedfit.R;

public enum WiFiSecurityType {
    INVALID(0, R.string.oobe_other_network_invalid),
    NONE(1, R.string.oobe_other_network_none),
    WEP(2, R.string.oobe_other_network_wep),
    WPA(3, R.string.oobe_other_network_wpa),
    WPA2(4, R.string.oobe_other_network_wpa2);

    private int mValue;
    private int mName;

    WiFiSecurityType(int value, int name) {
        mValue = value;
        mName = name;
    }

    public static WiFiSecurityType findByName(final String name, final Context context) {
        if (name != null) {
            for (WiFiSecurityType type : WiFiSecurityType.values()) {
                // Compares against the label text in the Context's current resources, so the first
                // constant in declaration order whose text equals name wins. A null name, or no
                // match, returns null.
                if (name.equals(context.getString(type.getName()))) {
                    return type;
                }
            }
        }

        return null;
    }

    public int getValue() {
        return mValue;
    }

    public int getName() {
        return mName;
    }
}
