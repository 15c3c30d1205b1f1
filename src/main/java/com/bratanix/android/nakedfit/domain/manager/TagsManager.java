package com.bratanix.android.nakedfit.domain.manager;

import com.bratanix.android.nakedfit.domain.model.TagOption;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A scan's tag travels in the scan's annotations as a small JSON object that holds the tag
 * option's key and the user's note, e.g. {"tag":"Good Day","note":"After the race"}.
 */
public class TagsManager {

    private static final String TAG_FIELD = "tag";
    private static final String NOTE_FIELD = "note";

    /**
     * The annotations for the option with the given note; a null note is stored as empty.
     */
    public static String getTagFormattedString(TagOption tagOption, String note) {
        try {
            return new JSONObject().put(TAG_FIELD, tagOption.getKey()).put(NOTE_FIELD, note == null ? "" : note).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The option key of the tag, or null when the annotations hold no tag.
     */
    public static String getTagKey(String annotations) {
        return getField(annotations, TAG_FIELD);
    }

    /**
     * The note of the tag, or null when the annotations hold no tag.
     */
    public static String getTagNote(String annotations) {
        return getField(annotations, NOTE_FIELD);
    }

    private static String getField(String annotations, String field) {
        if (annotations == null || annotations.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(annotations).optString(field, null);
        } catch (JSONException e) {
            return null;
        }
    }
}
