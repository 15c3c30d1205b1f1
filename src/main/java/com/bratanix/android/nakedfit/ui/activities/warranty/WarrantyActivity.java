/*
 * Shows a scanner's warranty status and start date. The screen receives the scanner as a
 * serialized extra built by newInstance, injects its presenter through
 * DaggerWarrantyActivityComponent with itself as the Warranty.View, binds the three views and
 * fills them once in onCreate.
 */
package com.bratanix.android.nakedfit.ui.activities.warranty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Scanner;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.util.DateUtils;

public class WarrantyActivity extends BaseActivity<WarrantyPresenter> implements Warranty.View {

    public static final String TAG = "WarrantyActivity";
    public static final String EXTRA_SCANNER = "EScanner";

    private Scanner mScanner;

    @BindView(R.id.start_date) TextView mStartDateTv;
    @BindView(R.id.status_led) View mStatusLed;
    @BindView(R.id.status) TextView mStatusTv;

    /**
     * Packs the scanner as a Serializable under EXTRA_SCANNER; newActivityInstance receives
     * removeFromBackStack and builds the base intent.
     */
    public static Intent newInstance(Context context, Scanner scanner, boolean removeFromBackStack){
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_SCANNER,scanner);
        Intent intent = newActivityInstance(context,removeFromBackStack,WarrantyActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate comes first, and per the BaseActivity contract it is expected to
        // call injectDependencies, so the presenter is set before the layout is filled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warranty);
        initializeToolbar(true,getString(R.string.warranty_title));
        // Must follow setContentView, since binding looks up the three view ids in the inflated
        // layout.
        ButterKnife.bind(this);

        if(getIntent()!=null){
            mScanner = (Scanner) getIntent().getSerializableExtra(EXTRA_SCANNER);
        }
        // setDataInView dereferences mScanner and its warranty, so this screen must be started
        // with an intent that carries the scanner extra.
        setDataInView();
    }

    @Override
    protected void injectDependencies() {
        // Passes this activity as the Warranty.View, so the presenter's mView points back to this
        // screen.
        DaggerWarrantyActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new Warranty.ViewModule(this))
                .build().inject(this);
    }

    private void setDataInView() {
        // The warranty status supplies both a color resource id for the LED tint and a string
        // resource id for the status label.
        mStatusLed.setBackgroundTintList(ContextCompat.getColorStateList(this,mScanner.getWarranty().getStatus().getColor()));
        mStatusTv.setText(getString(mScanner.getWarranty().getStatus().getStringKey()));
        // Formats the start date as two-digit month, two-digit day and four-digit year, separated
        // by slashes.
        mStartDateTv.setText(DateUtils.getFormatString(mScanner.getWarranty().getStartDate(),"MM/dd/yyyy"));

    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
