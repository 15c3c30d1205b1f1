/*
 * Describes one tag a user can pick, with a display name, two icons and a stable key string; the
 * constants are the known keys. Only name and key survive Java serialization.
 */
package com.bratanix.android.nakedfit.domain.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class TagOption implements Serializable {
    public static final String DIET_KEY = "Diet";
    public static final String FITNESS_KEY = "Fitness";
    public static final String BAD_DAY_KEY = "Bad Day";
    public static final String GOOD_DAY_KEY = "Good Day";
    public static final String SPECIAL_EVENT_KEY = "Special Event";
    public static final String OTHER_KEY = "Other";

    private String name;
    /**
     * The drawables are transient, so after Java serialization or a Gson round trip both icons
     * come back null and must be set again.
     */
    private transient Drawable icon;
    private transient Drawable iconWhite;
    private String key;

    public TagOption(String name, Drawable icon, Drawable iconWhite, String key) {
        this.name = name;
        this.icon = icon;
        this.iconWhite = iconWhite;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getIconWhite() {
        return iconWhite;
    }

    public String getKey() {
        return key;
    }
}
