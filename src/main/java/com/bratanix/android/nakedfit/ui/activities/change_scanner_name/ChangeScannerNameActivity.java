/*
 * Shows an edit field preloaded with a scanner name taken from the launching intent. On save it
 * hands the edited text to the presenter, sets RESULT_OK and closes. The save menu item is enabled
 * only while the field is non-empty: each text change invalidates the options menu, which reruns
 * onPrepareOptionsMenu. A process-wide lifecycle observer is added in onCreate and removed in
 * onDestroy. When the app moves to the background, the presenter is terminated and the screen
 * closes with a separate result code.
 */
package com.bratanix.android.nakedfit.ui.activities.change_scanner_name;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.lifecycle.ProcessLifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.observers.ForegroundBackgroundObserver;

public class ChangeScannerNameActivity  extends BaseActivity<ChangeScannerNamePresenter> implements ChangeScannerName.View , ForegroundBackgroundObserver.ForegroundBackgroundInterface{

    private static final String EXTRA_NAME = "EName";

    public static final String TAG = "ChangeScannerNameActivity";

    @BindView(R.id.name_et)
    EditText mNameEt;

    private String mName;

    private ForegroundBackgroundObserver mForegroundBackgroundObserver;

    /**
     * Builds the launch intent; the name travels under EXTRA_NAME and is read back in onCreate.
     */
    public static Intent newInstance(Context context, String sensorName , boolean animated) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_NAME, sensorName);
        Intent intent = BaseActivity.newActivityInstance(context, animated, ChangeScannerNameActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_scanner_name);

        mForegroundBackgroundObserver = new ForegroundBackgroundObserver(this);
        // The observer sits on the whole process lifecycle rather than this activity's, and it
        // receives this activity as its callback target, so onDestroy has to remove it again.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mForegroundBackgroundObserver);

        // Binding must follow setContentView because it looks up R.id.name_et and R.id.clear in
        // the inflated layout; mNameEt is null before this call.
        ButterKnife.bind(this);

        initializeToolbar(true, getString(R.string.change_scanner_name_title));

        // mName stays null if there is no intent or no extra; setText(null) then leaves the field
        // empty.
        if (getIntent() != null) {
            mName = getIntent().getStringExtra(EXTRA_NAME);
        }

        setDataInView();
    }

    @Override
    protected void injectDependencies() {
        DaggerChangeScannerNameActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new ChangeScannerName.ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_save) {
            // Saving from the menu still falls through to super, even though saveName has already
            // called finish.
            saveName();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem saveItem = menu.findItem(R.id.action_save);
        // Runs after each invalidateOptionsMenu from onTextFieldChanged, so the item follows the
        // field's content; text made only of spaces counts as non-empty.
        if (!mNameEt.getText().toString().isEmpty()) {
            saveItem.setEnabled(true);
        } else {
            saveItem.setEnabled(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @OnClick(R.id.clear)
    public void onClearClick()  {
        mNameEt.setText("");
    }

    @OnEditorAction(R.id.name_et)
    public boolean onAction(int action) {
        // The keyboard Done action saves only when text is present, the same rule as the menu
        // item; returning false lets the default editor handling run too.
        if (action == EditorInfo.IME_ACTION_DONE && !mNameEt.getText().toString().isEmpty()) {
            saveName();
        }
        return false;
    }

    @OnTextChanged(R.id.name_et)
    public void onTextFieldChanged() {
        invalidateOptionsMenu();
    }


    private void setDataInView(){
        mNameEt.setText(mName);

        // Puts the cursor after the last character; a 7-character name gives a selection at 7.
        mNameEt.setSelection(mNameEt.getText().length());
    }

    private void saveName() {
        // The rename request is sent and the screen finishes at once, so the presenter's callback
        // outcome never changes the result set here.
        mPresenter.changeScannerName(mNameEt.getText().toString());
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {
        mPresenter.terminate();
        // Code 10 differs from RESULT_OK, so a background exit can be told apart from a save.
        int RESULT_SCANNER_DISCONNECTED = 10;
        setResult(RESULT_SCANNER_DISCONNECTED);
        // The result is set before closing so that it is the one delivered to the caller.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mForegroundBackgroundObserver);
        super.onDestroy();
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
