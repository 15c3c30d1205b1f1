package com.bratanix.android.nakedfit.domain.util;

/**
 * What a snackbar tells: its type and, optionally, a message that replaces the type's own text.
 */
public class SnackBarData {

    public enum SnackBarType {
        NO_INTERNET
    }

    private final SnackBarType mType;
    private final String mMessage;

    public SnackBarData(SnackBarType type, String message) {
        mType = type;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
