package com.bratanix.android.nakedfit.infraestructure.manager;

import android.net.Uri;

public final class UrlManager {

    /**
     * This is a static-only utility class, so it is never instantiated.
     */
    private UrlManager() {
    }

    /* First or default values for each url parameter */
    public static final String SCAN_CODE_KEY_PARAMETER = "scanCode";

    /**
     * Get the value from the url received by parameter
     * @param scannedUrl url to parse.
     * @param parameterValue value to find into the Url, received by using a constant that point out the parameter expect to find into the url.
     * For example, we are looking for the scanCode parameter, so, we need send the SCAN_CODE_KEY_PARAMETER as a parameterValue
     * @return the query parameter value, or null if it is not present
     */
    public static String getValueFromParameter (String scannedUrl, String parameterValue){
        Uri data = Uri.parse(scannedUrl);
        // Returns the decoded first value of a repeated key, or null when the key is absent.
        return data.getQueryParameter(parameterValue);
    }
}
