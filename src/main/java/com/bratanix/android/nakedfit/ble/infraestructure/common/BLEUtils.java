package com.bratanix.android.nakedfit.ble.infraestructure.common;

import java.nio.charset.StandardCharsets;

/**
 * Text helpers for characteristic values. The scanner sends its texts as plain UTF-8 bytes, which
 * may carry padding or control characters; "Hexa" in these names means those raw bytes.
 */
public class BLEUtils {

    /**
     * The bytes of a characteristic value read as UTF-8 text.
     */
    public static String getStringFromHexaByteArray(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Drops NUL and other control characters and trims the rest; null stays null.
     */
    public static String normalizeString(String text) {
        return text == null ? null : text.replaceAll("\\p{Cntrl}", "").trim();
    }

    /**
     * The bytes as hex pairs separated by spaces, for the logs ("31 32").
     */
    public static String getHexaFromString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }
}
