package com.bratanix.android.nakedfit.domain.model;

import java.io.Serializable;

/**
 * A race as the backend sends it inside a user; for the "other" race it carries the user's text.
 */
public class RaceDTO implements Serializable {
    private Integer id;
    private String name;
    private String other;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
