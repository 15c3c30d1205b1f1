/*
 * Contract for the calendar screen: the fragment implements View, CalendarPresenter implements
 * Presenter, and ViewModule hands the fragment to Dagger so the presenter receives it as its
 * Calendar.View.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.calendar;

import com.bratanix.android.nakedfit.domain.model.Scan;

import dagger.Provides;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface Calendar {

    /**
     * Returns the one View given at construction for every Calendar.View request in the component
     * that uses this module.
     */
    @dagger.Module
    class ViewModule {

        private final View mView;

        public ViewModule(View view) {
            mView = view;
        }

        @Provides
        View provideView() {
            return mView;
        }
    }

    interface View {

        void showProgress();

        void hideProgress();

        void setScansOnCalendar(List<Scan> scans);
    }

    interface Presenter {

        void getScans();

        Date getLastScanDate();

        void stop();

        boolean hasMultipleScans(Date date);

        ArrayList<Scan> getAllScansForDate(Date date);
    }
}
