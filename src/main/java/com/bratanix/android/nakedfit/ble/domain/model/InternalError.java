/*
 * Groups device error code strings into categories, and containsCode tells whether a given code
 * belongs to one category's list.
 */
package com.bratanix.android.nakedfit.ble.domain.model;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public enum InternalError {
    INVALID(new String[]{"0"}),
    CAMERA(new String[]{"50", "51", "52", "54"}),
    SCALE_CONNECTIVITY(new String[]{"103", "105", "108"}),
    LIGHTING(new String[]{"1030"});

    private String[] codes;

    InternalError(String [] _codes) {
        codes = _codes;
    }

    public String[] getCodes() {
        return codes;
    }

    /**
     * Builds a new HashSet from the array on every call. For example, CAMERA.containsCode("52") is
     * true and CAMERA.containsCode("53") is false.
     */
    public boolean containsCode(String code) {
        Set<String> codesSet = new HashSet<>(Arrays.asList(codes));
        return codesSet.contains(code);
    }
}
