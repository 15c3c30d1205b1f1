/*
 * Serves the calendar screen from the user repository's cached scans. getScans pushes the whole
 * list to the view, and the per-day queries compare each scan's createdAt, reduced to a yyyy/MM/dd
 * string, with the given date formatted the same way. The view is the fragment injected as
 * Calendar.View, and the fragment calls stop when it detaches.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.calendar;

import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.DateUtils;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

@ActivityScoped
public class CalendarPresenter
        extends BasePresenter
        implements Calendar.Presenter {

    @Inject
    UserRepository mUserRepository;
    @Inject
    SessionRepository mSessionRepository;
    @Inject
    Calendar.View mView;

    /**
     * Disposed in stop(); RxJava disposes at once anything added to a CompositeDisposable after
     * that.
     */
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    @Inject
    CalendarPresenter() {
    }

    @Override
    public void getScans() {
        mView.setScansOnCalendar(mUserRepository.getCachedScans());
    }

    @Override
    public Date getLastScanDate() {
        // An empty cache falls back to the current time; otherwise the first cached scan's
        // timestamp is returned, which is the latest one only if the cache is ordered newest
        // first.
        if (mUserRepository.getCachedScans().size() == 0) {
            return new Date();
        } else {
            return DateUtils.getDateFromDateFormat(mUserRepository.getCachedScans().get(0).getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        }
    }

    @Override
    public void stop() {
        mSubscriptions.dispose();
    }

    @Override
    public boolean hasMultipleScans(Date date) {
        // Returns true as soon as a second scan shares the date's day string; for example, scans
        // on days A, A, B return true while checking the second A, and scans on A, B, C return
        // false after the whole loop.
        int counter = 0;
        for (Scan scan : mUserRepository.getCachedScans()) {
            String currentScanProsedDate = DateUtils.getFormatString(DateUtils.getDateFromDateFormat(scan.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "yyyy/MM/dd");
            String selectedDate = DateUtils.getFormatString(date, "yyyy/MM/dd");
            if (currentScanProsedDate.equals(selectedDate)) {
                counter += 1;
            }
            if (counter > 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ArrayList<Scan> getAllScansForDate(Date date) {
        // Returns an empty list, not null, when nothing matches. After the first match, the first
        // scan that does not match ends the loop, so a matching scan placed after a different day
        // is left out.
        ArrayList<Scan> scansForDate = new ArrayList<>();
        int counter = 0;
        for (Scan scan : mUserRepository.getCachedScans()) {
            String currentScanProsedDate = DateUtils.getFormatString(DateUtils.getDateFromDateFormat(scan.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "yyyy/MM/dd");
            String selectedDate = DateUtils.getFormatString(date, "yyyy/MM/dd");
            if (currentScanProsedDate.equals(selectedDate)) {
                scansForDate.add(scan);
                counter += 1;
            } else {
                // Scans are sort by date, so once they no longer matches, is no longer needed to keep checking
                if(counter > 0) {
                    break;
                }
            }
        }
        return scansForDate;
    }
}
