/*
 * Callback the tag dialog uses to report a tag with its note, or a removal.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.dialogs;

import com.bratanix.android.nakedfit.domain.model.TagOption;

public interface AddTagListener {
    void addTag(TagOption tagOption, String value);
    void removeTag();
}
