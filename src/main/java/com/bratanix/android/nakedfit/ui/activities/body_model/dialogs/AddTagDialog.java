/*
 * Shows a dialog for attaching a short note to a tag option, in one of three modes (ADD, INFO,
 * EDIT) chosen when it is created. A caller builds it with newInstance, which puts the note and
 * mode into the arguments, and supplies the tag option and listener through setters. When the view
 * is built, onCreateView reads the arguments and then setDataInView fills the views and picks
 * which button row to show. The click handlers report to the AddTagListener with a note string
 * formatted by TagsManager, then dismiss. Tapping edit switches the mode to EDIT in place and
 * redraws.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.manager.TagsManager;
import com.bratanix.android.nakedfit.domain.model.TagOption;
import com.bratanix.android.nakedfit.ui.util.SystemUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class AddTagDialog extends DialogFragment {

    public static final String TAG = "AddTagDialog";
    private static final String TAG_KEY = "tag_key";
    private static final String DIALOG_TYPE_KEY = "dialog_type_key";
    /**
     * Character cap on the note field, applied by setMaxLength only when a tag option is set.
     */
    private static final int MAX_NOTE_LENGTH = 34;

    /**
     * Each mode's numeric value is stored in the arguments bundle, and getType turns it back into
     * a mode.
     */
    public enum DialogType {
        ADD(1),
        INFO(2),
        EDIT(3);

        private int mValue;

        DialogType(int value) {
            mValue = value;
        }

        public static DialogType getType(int value) {
            for (DialogType type : DialogType.values()) {
                if (type.mValue == value) return type;
            }

            // Reached for any value outside 1–3, such as the 0 that Bundle.getInt returns when the
            // key is absent.
            return null;
        }
    }

    @BindView(R.id.dialogAddTag_noteEt)
    EditText mNoteEt;
    @BindView(R.id.dialog_add_tag_editTv)
    TextView mNameTv;
    @BindView(R.id.dialog_add_tag_noteTv)
    TextView mNoteTv;
    @BindView(R.id.dialogAddTag_addNoteContainer)
    LinearLayout mAddNoteLinearLayout;
    @BindView(R.id.dialogAddTag_editNoteContainer)
    LinearLayout mEditNoteLinearLayout;
    @BindView(R.id.dialogAddTag_addNoteTv)
    TextView mAddNoteTextView;
    @BindView(R.id.dialogAddTag_titleTv)
    TextView mTitleTextView;
    @BindView(R.id.dialogAddTag_skipTv)
    TextView mSkipTextView;

    /**
     * Stays null until setDialogListener is called; while it is null, the remove, add and skip
     * handlers neither report nor dismiss.
     */
    protected AddTagListener mDialogListener;

    private DialogType mDialogType;
    private TagOption mTagOption;
    private String mNote;
    /**
     * Taken from the inflater so colour lookups work in the text-change callback.
     */
    private Context mContext;

    /**
     * The type must be non-null because its numeric value is read here; the note may be null.
     */
    public static AddTagDialog newInstance(final String note, final DialogType type) {
        AddTagDialog mAddTagDialog = new AddTagDialog();
        final Bundle args = new Bundle();
        args.putString(TAG_KEY, note);
        args.putInt(DIALOG_TYPE_KEY, type.mValue);
        mAddTagDialog.setArguments(args);
        return mAddTagDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no dialog or window, as when the fragment is embedded, the transparent background
        // is skipped.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.dialog_add_tag, null);
        setCancelable(false);
        mContext = inflater.getContext();
        ButterKnife.bind(this, rootView);

        // Must run before setDataInView, which switches on mDialogType and reads mNote.
        getExtras();

        setDataInView();

        getDialog().setCanceledOnTouchOutside(true);

        return rootView;
    }

    private void getExtras() {
        Bundle args = getArguments();
        if(args != null){
            mDialogType = DialogType.getType(args.getInt(DIALOG_TYPE_KEY));
            mNote = args.getString(TAG_KEY);
        }
    }

    public void setTagOption(TagOption tagOption){
        this.mTagOption = tagOption;
    }

    public void setDialogListener(AddTagListener addTagListener){
        this.mDialogListener = addTagListener;
    }

    @OnClick(R.id.dialogAddTag_closeTv)
    public void onCloseClick(){
        dismiss();
    }

    @OnClick(R.id.dialogAddTag_removeTv)
    public void onRemoveClick(){
        if(mDialogListener != null) {
            mDialogListener.removeTag();
            dismiss();
        }
    }

    @OnClick(R.id.dialogAddTag_addNoteTv)
    public void onAddClick(){
        // The grey colour set for blank text does not block this click, so an empty or
        // whitespace-only note is still sent.
        if(mDialogListener != null && mNoteEt.getText() != null) {
            mDialogListener.addTag(mTagOption, TagsManager.getTagFormattedString(mTagOption, mNoteEt.getText().toString()));
            dismiss();
        }
    }

    @OnClick(R.id.dialogAddTag_skipTv)
    public void onSkipClick(){
        if(mDialogListener != null) {
            // In EDIT mode this button is relabelled as cancel, so it only dismisses; in the other
            // modes it sends the tag with an empty note.
            if (mDialogType != DialogType.EDIT) {
                mDialogListener.addTag(mTagOption, TagsManager.getTagFormattedString(mTagOption, ""));
            }
            dismiss();
        }
    }

    @OnClick(R.id.dialogAddTag_editNoteTv)
    public void onEditClick(){
        // Redrawing in EDIT mode shows the input row, hides the edit row and relabels the title
        // and buttons; it also resets the field to mNote, discarding nothing typed since the field
        // was hidden.
        mDialogType = DialogType.EDIT;
        setDataInView();
        mNoteEt.requestFocus();
        SystemUtils.showSoftKeyboard(getActivity(), mNoteEt);
    }

    public void onSaveClick(){
        if(mDialogListener != null) {
            mDialogListener.addTag(mTagOption, TagsManager.getTagFormattedString(mTagOption, mNoteEt.getText() == null ? "" : mNoteEt.getText().toString()));
            dismiss();
        }
    }

    @OnTextChanged(value = R.id.dialogAddTag_noteEt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onChangeEditText(CharSequence text, int start, int count, int after){
        // Whitespace-only text counts as empty: for example, "  " trims to "" and gives grey,
        // while " a" gives blue.
        if(text == null || text.toString().trim().isEmpty()) mAddNoteTextView.setTextColor(UIUtils.getColorFromRes(mContext, R.color.gray_disabled));
        else mAddNoteTextView.setTextColor(UIUtils.getColorFromRes(mContext, R.color.item_blue));
    }

    private void setDataInView(){
        if(mTagOption != null){
            mNameTv.setText(getString(R.string.add_tag_name, mTagOption.getName()));
            // With an empty or null note, mNoteTv keeps whatever text it already had.
            if(mNote != null && !mNote.isEmpty()) mNoteTv.setText(mNote);
            mNoteEt.setText(mNote != null && !mNote.isEmpty() ? mNote : "");
            // Places the caret after the preset text.
            mNoteEt.setSelection(mNoteEt.getText().length());
            // Called after setText, so an initial note longer than the cap is not cut; only later
            // edits are limited.
            setMaxLength();
        }

        switch (mDialogType){
            case ADD:
                mAddNoteLinearLayout.setVisibility(View.VISIBLE);
                mEditNoteLinearLayout.setVisibility(View.GONE);
                // The setText above already fired onChangeEditText, so this overrides any blue it
                // set for a preset note.
                mAddNoteTextView.setTextColor(UIUtils.getColorFromRes(mContext, R.color.gray_disabled));
                break;
            case INFO:
                mAddNoteLinearLayout.setVisibility(View.GONE);
                mEditNoteLinearLayout.setVisibility(View.VISIBLE);
                break;
            case EDIT:
                mAddNoteLinearLayout.setVisibility(View.VISIBLE);
                mEditNoteLinearLayout.setVisibility(View.GONE);
                mTitleTextView.setText(getString(R.string.add_tag_edit));
                mAddNoteTextView.setText(getString(R.string.add_tag_save));
                mSkipTextView.setText(getString(R.string.add_tag_cancel));
                break;
            default:
                break;
        }

        // clear any color filter on the EditText background
        this.mNoteEt.getBackground().clearColorFilter();
    }

    /**
     * Replaces every existing input filter on the field with the single length filter; text typed
     * or pasted past 34 characters is dropped, so a 40-character paste keeps its first 34.
     */
    private void setMaxLength(){
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(MAX_NOTE_LENGTH);
        mNoteEt.setFilters(FilterArray);
    }

}
