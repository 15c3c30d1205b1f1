package com.bratanix.android.nakedfit.domain.model;

import java.io.Serializable;

/**
 * A role the backend offers a user, such as consent to collect anonymized data.
 */
public class UserRole implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
