package com.bratanix.android.nakedfit.ui.activities.base;

import android.app.Application;
import android.os.Bundle;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.repository.implementation.SessionRepositoryImpl;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.JWTManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.TaskManager;
import com.bratanix.android.nakedfit.infraestructure.networking.ServerException;
import com.bratanix.android.nakedfit.ui.util.ExceptionUtils;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Base of every presenter: the app-wide objects it needs and the shared handling of errors a
 * screen can retry.
 */
public class BasePresenter {

    @Inject
    protected SessionRepository mSessionRepository;
    @Inject
    protected InternetManager mInternetManager;
    @Inject
    protected Application mApplication;
    @Inject
    protected Base.View mBaseView;
    @Inject
    protected TaskManager mTaskManager;
    @Inject
    protected JWTManager mJWTManager;

    /**
     * Takes charge of a connection problem: with no connection, or a request that could not reach
     * the server, the screen offers a retry that calls retryAction(tag). Any other error, an HTTP
     * error such as 401 among them, is left to the caller.
     *
     * @return true when the error was handled here
     */
    protected boolean handlerError(Throwable throwable, String tag) {
        if (!isConnectionProblem(throwable)) {
            return false;
        }
        mBaseView.showErrorMessageAndRetry(mApplication.getString(R.string.error_connection_message),
                () -> retryAction(tag));
        return true;
    }

    /**
     * As handlerError(Throwable, String). For a Google session whose token the server refused, the
     * token is refreshed by a silent sign-in, which reports to the listener.
     */
    protected boolean handlerError(Throwable throwable, String tag,
                                   SessionRepositoryImpl.GoogleSilentSignInListener listener) {
        if (handlerError(throwable, tag)) {
            return true;
        }
        if (mSessionRepository.isLoggedInWithGoogle() && isUnauthorized(throwable)) {
            mSessionRepository.googleSilentSignIn(listener);
            return true;
        }
        return false;
    }

    /**
     * Shows the message with a Retry action that calls retryAction(tag, args).
     */
    protected void showErrorMessageAndRetry(int messageRes, String tag, Bundle args) {
        mBaseView.showErrorMessageAndRetry(mApplication.getString(messageRes), () -> retryAction(tag, args));
    }

    /**
     * Called by a retry the user asked for; presenters replay the request the tag names.
     */
    public void retryAction(String tag) {
    }

    public void retryAction(String tag, Bundle args) {
    }

    private boolean isConnectionProblem(Throwable throwable) {
        return !mInternetManager.isOnline() || throwable instanceof IOException
                || (throwable instanceof ServerException
                && ((ServerException) throwable).getKind() == ServerException.Kind.NETWORK);
    }

    private boolean isUnauthorized(Throwable throwable) {
        HttpException httpException = ExceptionUtils.getHttpException(throwable);
        return httpException != null && httpException.code() == 401;
    }
}
