/*
 * Opens WarrantyActivity through its newInstance intent for the third of the scanner repository's
 * dummy scanners. It checks that the screen shows that scanner's warranty as Expired with a yellow
 * status light, and its start date in MM/dd/yyyy format.
 */
package com.bratanix.android.nakedfit.ui.activities.warranty;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bratanix.android.nakedfit.AppTestBase;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.model.Scanner;
import com.bratanix.android.nakedfit.domain.model.WarrantyStatus;
import com.bratanix.android.nakedfit.ui.util.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The warranty screen for one of the scanners the app's scanner repository holds.
 */
public class WarrantyActivityTest extends AppTestBase {

    @Test
    public void showsTheWarrantysStatusAndStartDate() {
        Scanner scanner = NakedApp.getAppComponent().scannerRepository().getDummyScanners().get(2);
        // The test depends on the third dummy scanner having an expired warranty, so this is
        // checked first and a change to that data fails here instead of in the view checks.
        assertEquals(WarrantyStatus.EXPIRED, scanner.getWarranty().getStatus());

        WarrantyActivity activity = Robolectric.buildActivity(WarrantyActivity.class,
                WarrantyActivity.newInstance(RuntimeEnvironment.getApplication(), scanner, false)).setup().get();

        assertEquals("Expired", ((TextView) activity.findViewById(R.id.status)).getText().toString());
        // The light's colour is read as the default colour of its background tint list.
        assertEquals(ContextCompat.getColor(activity, R.color.scanner_status_yellow),
                activity.findViewById(R.id.status_led).getBackgroundTintList().getDefaultColor());
        // The expected date comes from the same DateUtils formatter, so only the pattern is fixed
        // here, not a particular date.
        assertEquals(DateUtils.getFormatString(scanner.getWarranty().getStartDate(), "MM/dd/yyyy"),
                ((TextView) activity.findViewById(R.id.start_date)).getText().toString());
    }
}
