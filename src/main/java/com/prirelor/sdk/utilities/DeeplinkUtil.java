package com.prirelor.sdk.utilities;

import android.net.Uri;

import java.util.Map;

/**
 * Builds the links that open a mission in Prirelor.
 */
public class DeeplinkUtil {

    public static final String SCHEME = "prirelor";
    private static final String MISSION = "mission";

    /**
     * Gives "prirelor://mission/{missionId}?key=value&..." with each entry of data as an encoded
     * query parameter.
     */
    public static String buildMissionDeeplink(String missionId, Map<String, String> data) {
        Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority(MISSION).appendPath(missionId);
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
