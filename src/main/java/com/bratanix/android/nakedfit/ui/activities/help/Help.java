/*
 * Holds the help screen's empty view and presenter contracts, plus a module that supplies a given
 * Help.View.
 */
package com.bratanix.android.nakedfit.ui.activities.help;

import dagger.Module;
import dagger.Provides;

public interface Help {

  interface View { }

  interface Presenter { }

  @Module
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
}
