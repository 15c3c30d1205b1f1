/*
 * Holds REST constants: the base URL, the header names the request interceptors set, and an enum
 * of server subcodes.
 */
package com.bratanix.android.nakedfit.infraestructure.networking;

public class RestConstants {

    /**
     * Read once at class initialization from the naked.api.url system property, falling back to
     * the default; Retrofit rejects a base URL whose path does not end in a slash, and the default
     * has one.
     */
    public static final String BASE_URL = System.getProperty("naked.api.url", "https://api.bodyscan.example/");
    public static final String HEADER_TOKEN = "token";
    public static final String HEADER_TYPE = "type";
    public static final String HEADER_ID_TOKEN = "idToken";
    public static final String HEADER_ACCESS_TOKEN = "accessToken";
    public static final String HEADER_OPEN_ID_TOKEN = "openidtoken";

    /**
     * Plain concatenation with no separator handling: with the default base ending in a slash, an
     * endpoint such as me/scans appends cleanly, while a leading slash would give a double slash.
     */
    public static String getUrl(String endpoint) {
        return BASE_URL + endpoint;
    }

    public enum Subcode {
        INVALID_TOKEN(200002);

        private int mSubcode;

        Subcode(int subcode) {
            mSubcode = subcode;
        }

        /**
         * Linear search over all constants; any unknown code returns null, so callers must
         * null-check, e.g. fromInt(200002) gives INVALID_TOKEN and fromInt(0) gives null.
         */
        public static Subcode fromInt(int subcode) {
            for (Subcode s : Subcode.values()) {
                if (s.getSubcode() == subcode) {
                    return s;
                }
            }
            return null;
        }

        public int getSubcode() {
            return mSubcode;
        }
    }

}
