/*
 * Declares empty View and Presenter contracts and a Dagger module that supplies the View given to
 * its constructor to the object graph.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network.fragments;

import dagger.Provides;

public interface NetworkSecurity {

	interface View {

	}
	interface Presenter {

	}

	@dagger.Module
	class ViewModule {

		private final View mView;

		public ViewModule(View mView) {
			this.mView = mView;
		}

		@Provides
		View provideView() {
			return mView;
		}
	}
}
