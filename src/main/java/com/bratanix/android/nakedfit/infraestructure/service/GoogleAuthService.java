/*
 * While started, this service repeatedly runs a Google silent sign-in and broadcasts each new ID
 * token within the app. onStartCommand injects the session repository and then replaces any
 * running Timer with one that fires at once and every 45 minutes. Each tick connects the
 * repository's GoogleApiClient, requests silent sign-in, handles the result right away or through
 * a callback, and then disconnects. onDestroy cancels the timer, which stops the refresh.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Used to refresh the google ID Token
 */
public class GoogleAuthService extends Service {
    /**
     * Value is in minutes: 1000 * 60 * 45 = 2,700,000 ms between runs.
     */
    private final static int REFRESH_TOKEN_PERIOD = 45; //min
    private final static String TAG = "Google Auth Service";

    @Inject
    SessionRepository mSessionRepository;

    /**
     * Only touched from the service lifecycle methods; the timer's own thread runs silentSignIn.
     */
    private Timer mTimer;

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means the service cannot be bound and only runs through start requests.
        return null;
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        //Sets up dagger
        DaggerGoogleAuthServiceComponent
                .builder()
                .appComponent(NakedApp.getAppComponent())
                .build()
                .inject(this);

        //Refreshes the token every 45 min
        if (mTimer != null) {
            // Cancelling the old timer first ensures that a repeated start does not leave two
            // timers signing in.
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                silentSignIn();
            }

        }, 0, 1000*60*REFRESH_TOKEN_PERIOD);

        Log.d(TAG, "running" );

        // START_NOT_STICKY means that if the process is killed, the service is not recreated until
        // it is started again. Until then, no refresh runs.
        return START_NOT_STICKY;
    }

    private void silentSignIn(){

        //Connects to google client
        mSessionRepository.getGoogleApiClient().connect();

        // The client is connected just before this call and is disconnected in handleSignInResult
        // once the result arrives.
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mSessionRepository.getGoogleApiClient());

        // isDone is true when the sign-in result is already available, so get() returns without
        // waiting. Otherwise, the callback delivers the result later.
        if (opr.isDone()) {
            handleSignInResult(opr.get());
        } else {
            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(GoogleSignInResult googleSignInResult) {
                    handleSignInResult(googleSignInResult);
                }
            });
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            // A successful result with a null account sends no broadcast, but it still reaches the
            // disconnect below.
            if (acct != null) {
                sendTokenRefreshedBroadcast(acct.getIdToken());
                Log.d(TAG, "token refreshed");
            }
        }else{
            Log.d(TAG, "Silent sign in error");
        }
        // The disconnect runs on both success and failure, and the next timer tick connects again.
        mSessionRepository.getGoogleApiClient().disconnect();
    }

    private void sendTokenRefreshedBroadcast(String token){
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("TokenRefreshed");
        // setPackage limits delivery to receivers in this app's own package. Those receivers read
        // the token from the EToken extra.
        broadcastIntent.setPackage(getPackageName());
        broadcastIntent.putExtra("EToken", token);
        sendBroadcast(broadcastIntent);
    }
}
