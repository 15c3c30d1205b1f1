/*
 * Declares the warranty screen's view and presenter contracts, both empty for now, and a module
 * that hands the given view to the object graph.
 */
package com.bratanix.android.nakedfit.ui.activities.warranty;

import dagger.Provides;

public interface Warranty {
  interface View {

  }



  @dagger.Module
  class ViewModule {
    private final View mView;

    public ViewModule(View mView) {
      this.mView = mView;
    }

    /**
     * Returns the view it was given; a null passed to the constructor is only rejected when the
     * provide-view factory reads it.
     */
    @Provides
    View provideView() {
      return mView;
    }
  }

  interface Presenter{

  }


}
