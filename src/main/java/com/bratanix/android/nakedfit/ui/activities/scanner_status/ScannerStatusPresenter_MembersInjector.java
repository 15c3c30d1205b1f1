/*
 * Fills the dependencies of a ScannerStatusPresenter that already exists. Ten providers are stored
 * when the injector is made. On each injectMembers call a value is pulled from each provider and
 * written through static setters: first the six owned by BasePresenter_MembersInjector, then the
 * five defined here. The static setters assign non-private presenter fields directly, which works
 * because this class shares the presenter's package. ScannerStatusPresenter_Factory calls the same
 * setters when it builds a presenter itself.
 */
package com.bratanix.android.nakedfit.ui.activities.scanner_status;

import android.app.Application;

import com.bratanix.android.nakedfit.ble.initialization.NakedBleSDK;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.InteractionManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerStatusPresenter_MembersInjector
        implements MembersInjector<ScannerStatusPresenter> {
    /**
     * These providers live as long as the injector and are read on every injectMembers call. One
     * injector can therefore fill many presenters, each getting whatever its providers return at
     * that moment.
     */
    private final Provider<SessionRepository> mSessionRepositoryProvider;

    private final Provider<InternetManager> mInternetManagerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<Base.View> mBaseViewProvider;

    private final Provider<TaskManager> mTaskManagerProvider;

    private final Provider<JWTManager> mJWTManagerProvider;

    private final Provider<ScannerStatus.View> mViewProvider;

    private final Provider<NakedBleSDK> mNakedBleSDKProvider;

    private final Provider<InteractionManager> mInteractionManagerProvider;

    private final Provider<UserRepository> mUserRepositoryProvider;

    /**
     * Only stores the providers; create() passes them in the same order.
     */
    public ScannerStatusPresenter_MembersInjector(
            Provider<SessionRepository> mSessionRepositoryProvider,
            Provider<InternetManager> mInternetManagerProvider,
            Provider<Application> mApplicationProvider,
            Provider<Base.View> mBaseViewProvider,
            Provider<TaskManager> mTaskManagerProvider,
            Provider<JWTManager> mJWTManagerProvider,
            Provider<ScannerStatus.View> mViewProvider,
            Provider<NakedBleSDK> mNakedBleSDKProvider,
            Provider<InteractionManager> mInteractionManagerProvider,
            Provider<UserRepository> mUserRepositoryProvider) {
        this.mSessionRepositoryProvider = mSessionRepositoryProvider;
        this.mInternetManagerProvider = mInternetManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mBaseViewProvider = mBaseViewProvider;
        this.mTaskManagerProvider = mTaskManagerProvider;
        this.mJWTManagerProvider = mJWTManagerProvider;
        this.mViewProvider = mViewProvider;
        this.mNakedBleSDKProvider = mNakedBleSDKProvider;
        this.mInteractionManagerProvider = mInteractionManagerProvider;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
    }

    /**
     * The parameter names differ from the constructor's, but the order is the same. Since all ten
     * types differ, a misplaced argument fails to compile.
     */
    public static MembersInjector<ScannerStatusPresenter> create(
            Provider<SessionRepository> sessionRepositoryProvider,
            Provider<InternetManager> internetManagerProvider,
            Provider<Application> applicationProvider,
            Provider<Base.View> baseViewProvider,
            Provider<TaskManager> taskManagerProvider,
            Provider<JWTManager> jwtManagerProvider,
            Provider<ScannerStatus.View> mViewProvider,
            Provider<NakedBleSDK> mNakedBleSDKProvider,
            Provider<InteractionManager> mInteractionManagerProvider,
            Provider<UserRepository> mUserRepositoryProvider) {
        return new ScannerStatusPresenter_MembersInjector(
                sessionRepositoryProvider,
                internetManagerProvider,
                applicationProvider,
                baseViewProvider,
                taskManagerProvider,
                jwtManagerProvider,
                mViewProvider,
                mNakedBleSDKProvider,
                mInteractionManagerProvider,
                mUserRepositoryProvider);
    }

    /**
     * Overwrites whatever the fields already hold. Calling it twice on one presenter replaces
     * every injected field with fresh provider results.
     */
    @Override
    public void injectMembers(ScannerStatusPresenter instance) {
        // The base fields go first, then the presenter's own. The setters defined below only
        // assign, so they do not depend on this order.
        BasePresenter_MembersInjector
                .injectMSessionRepository(instance, mSessionRepositoryProvider.get());
        BasePresenter_MembersInjector
                .injectMInternetManager(instance, mInternetManagerProvider.get());
        BasePresenter_MembersInjector
                .injectMApplication(instance, mApplicationProvider.get());
        BasePresenter_MembersInjector.injectMBaseView(instance, mBaseViewProvider.get());
        BasePresenter_MembersInjector.injectMTaskManager(instance, mTaskManagerProvider.get());
        BasePresenter_MembersInjector.injectMJWTManager(instance, mJWTManagerProvider.get());
        injectMView(instance, mViewProvider.get());
        injectMNakedBleSDK(instance, mNakedBleSDKProvider.get());
        injectMInteractionManager(instance, mInteractionManagerProvider.get());
        injectMUserRepository(instance, mUserRepositoryProvider.get());
        // The session repository is fetched again for the presenter's own field, separately from
        // the base one above. With a provider that returns a new object per call, the two fields
        // end up holding different instances.
        injectMSessionRepository(instance, mSessionRepositoryProvider.get());
    }

    /**
     * Each setter is a plain assignment with no null check, so a null argument is stored as is and
     * only shows up when the presenter uses the field.
     */
    public static void injectMView(ScannerStatusPresenter instance, ScannerStatus.View mView) {
        instance.mView = mView;
    }

    public static void injectMNakedBleSDK(ScannerStatusPresenter instance, NakedBleSDK mNakedBleSDK) {
        instance.mNakedBleSDK = mNakedBleSDK;
    }

    public static void injectMInteractionManager(ScannerStatusPresenter instance, InteractionManager mInteractionManager) {
        instance.mInteractionManager = mInteractionManager;
    }

    public static void injectMUserRepository(ScannerStatusPresenter instance, UserRepository mUserRepository) {
        instance.mUserRepository = mUserRepository;
    }

    /**
     * Both injectMembers and the factory call this after the base setter of the same name, so this
     * assignment is the last one made on a presenter.
     */
    public static void injectMSessionRepository(ScannerStatusPresenter instance, SessionRepository mSessionRepository) {
        instance.mSessionRepository = mSessionRepository;
    }

}
