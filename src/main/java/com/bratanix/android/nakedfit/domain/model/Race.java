package com.bratanix.android.nakedfit.domain.model;

import com.bratanix.android.nakedfit.R;

import java.io.Serializable;

/**
 * A race the user can choose. The backend lists races as a map from the Type constant name to its
 * id, so the names here must match the keys it sends.
 */
public class Race implements Serializable {

    public enum Type {
        WHITE(R.string.race_white),
        BLACK(R.string.race_black),
        ASIAN(R.string.race_asian),
        HISPANIC(R.string.race_hispanic),
        NATIVE_AMERICAN(R.string.race_native_american),
        PACIFIC_ISLANDER(R.string.race_pacific_islander),
        OTHER(R.string.race_other);

        private final int mStringId;

        Type(int stringId) {
            mStringId = stringId;
        }

        public int getStringId() {
            return mStringId;
        }
    }

    private int id;
    private String name;
    private Type type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
