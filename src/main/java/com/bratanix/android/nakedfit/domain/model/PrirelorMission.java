package com.bratanix.android.nakedfit.domain.model;

/**
 * A notifications-SDK mission the session holds in memory while the app runs.
 */
public class PrirelorMission {
}
