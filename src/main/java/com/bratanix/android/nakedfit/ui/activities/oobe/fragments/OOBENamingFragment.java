/*
 * Asks the user to name their scanner and checks the name as it is typed. An InputFilter rejects
 * any insertion that contains a character from WRONG_CHARACTERS and shows which one. A text
 * watcher flags names that are empty or too long, and both checks update the shared mCorrectName
 * flag. Pressing Done passes the text to the host's setNameScanner only while that flag is true.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;
import com.bratanix.android.nakedfit.ui.util.KeyboardUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

public class OOBENamingFragment extends Fragment {


    @BindView(R.id.fragment_oobe_namingEt)
    EditText mNamingEditText;
    @BindView(R.id.fragment_oobe_errorTv)
    TextView mErrorTextView;
    private OOBE.View mListener;
    /**
     * Length cap enforced by the LengthFilter. onChangeNameEditText treats a name that reaches
     * this cap as too long, so accepted names have 1 to 31 characters.
     */
    public static final int MAX_CHARACTERS = 32;
    /**
     * Matched as substrings of the inserted text, in array order; the first match is the one named
     * in the error.
     */
    public static String[] WRONG_CHARACTERS = new String[]{
            "\"", "$", "&", "/", "\\", "|", "%", "^", "*", "+", "=", "[", "]", ";", ":", "?", "<", ">"
    };

    /**
     * Shared by the filter, the text watcher and the Done handler; only the watcher sets it to
     * true.
     */
    private boolean mCorrectName = false;

    public OOBENamingFragment() {
        // Required empty public constructor
    }

    public static OOBENamingFragment newInstance() {
        return new OOBENamingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oobe_naming_scanner, container, false);
        ButterKnife.bind(this, view);
        initUI();

        return view;
    }


    private void initUI() {
        // onAttach runs before onCreateView, so the listener is normally set here; when it is not,
        // the check skips the disclosure setup.
        if (mListener != null) {
            mListener.onSetDisclosureUI(R.string.oobe_disclosure_naming_title, R.string.oobe_disclosure_naming_description);
        }
        // Posted so that the keyboard request runs later on the UI thread, after the view is
        // attached, rather than inside onCreateView.
        mNamingEditText.post(() -> KeyboardUtils.showKeyboard(getActivity(), mNamingEditText));
        // Builds the text as it would look after the edit (kept prefix, inserted text, kept
        // suffix) and checks the inserted text, wherever it goes. Example: "ab" plus "?" gives
        // "ab?"; the inserted '?' matches, so the insertion is dropped.
        InputFilter filter = (charSequence, start, end, spSpanned, dstart, dend) -> {
            // validate character input with restricted characters
            CharSequence source = TextUtils.concat(spSpanned.subSequence(0, dstart),
                    charSequence.subSequence(start, end),
                    spSpanned.subSequence(dend, spSpanned.length()));

            // validate character input
            String input = source.toString();
            // Empty or blank results pass through unchanged.
            if (input.trim().isEmpty()) {
                return null;
            }

            // Only the inserted text is checked, not the whole result, so a deletion (empty
            // inserted text) always passes. Example: pasting "a+b?" matches '+' before '?' in the
            // array, so the error names '+'.
            String sourceString = charSequence.subSequence(start, end).toString();
            for (String wrongCharacter : WRONG_CHARACTERS) {
                if (sourceString.contains(wrongCharacter)) {
                    mErrorTextView.setVisibility(View.VISIBLE);
                    mErrorTextView.setText(getString(R.string.oobe_naming_error_character, wrongCharacter));
                    mCorrectName = false;
                    // An empty return drops the whole insertion; returning null keeps it as it
                    // was.
                    return "";
                }
            }
            return null;
        };
        // The filters run in array order, so input is cut to 32 characters before the character
        // check sees it.
        mNamingEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CHARACTERS), filter});
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OOBE.View) {
            mListener = (OOBE.View) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OOBE.View");
        }
    }

    @OnClick(R.id.oobe_disclosureTv)
    public void onDisclosureClick() {
        if (mListener != null) {
            mListener.onOpenDisclosure();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @OnTouch(R.id.fragment_oobe_namingEt)
    public boolean onTouchNamingEditText(View view, MotionEvent motionEvent) {
        // When UIUtils reports that the touch landed on the end drawable, the text is cleared and
        // the event is consumed; other touches return false, so the EditText handles them as
        // usual.
        if (UIUtils.onTouchDrawable((EditText) view, motionEvent, UIUtils.TypeDrawable.DRAWABLE_END)) {
            mNamingEditText.setText("");
            return true;
        } else
            return false;
    }

    @OnEditorAction(R.id.fragment_oobe_namingEt)
    public boolean onNextAction(TextView view, int actionId, KeyEvent event) {
        // On Done, a name that fails either check is ignored without any action; the error text
        // already on screen is the only feedback.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (mCorrectName) {
                mListener.setNameScanner(view.getText().toString());
            }
        }
        // Returning false leaves the action to the editor's default handling.
        return false;
    }

    @OnTextChanged(value = R.id.fragment_oobe_namingEt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onChangeNameEditText(CharSequence charSequence, int start, int before, int count) {
        // Every branch sets the error view's visibility, so a later valid edit also hides a
        // character error that the filter showed earlier.
        if (charSequence.toString().isEmpty()) {
            mErrorTextView.setVisibility(View.GONE);
            mCorrectName = false;
        } else if (charSequence.toString().length() >= MAX_CHARACTERS){
            mErrorTextView.setVisibility(View.VISIBLE);
            mErrorTextView.setText(getString(R.string.oobe_naming_error_long));
            mCorrectName = false;
        } else {
            mErrorTextView.setVisibility(View.GONE);
            mCorrectName = true;
        }
    }
}
