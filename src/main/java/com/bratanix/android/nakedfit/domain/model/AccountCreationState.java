/*
 * Lists the three stages an account creation can be in.
 */
package com.bratanix.android.nakedfit.domain.model;

public enum AccountCreationState {
    NONE, IN_PROGRESS, FINISHED
}
