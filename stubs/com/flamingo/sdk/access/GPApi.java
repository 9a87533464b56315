// Stand-in for the channel SDK's api object (what GPApiFactory.getGPApi() returns). It is a sign-in
// and billing service that is not rebuilt; results are posted to the main looper like the SDK's:
// - initSdk answers success (code 0); login answers success (code 0) once init has run, and issues
//   a new login token each time;
// - buy answers unpaid (code 4, cancelled by the user). Only a test may make the next payment
//   succeed, by calling GPApi.approveNextPayment() before it; the approval is used up by that buy;
// - exit answers that its own exit dialog is not available (code 6), so the game asks itself;
// - the activity lifecycle calls have nothing to do here.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class GPApi {
    private static boolean nextPaymentApproved;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String appKey;
    private int logins;
    private String loginToken = "";

    /** For tests only: the next buy answers paid (code 0). */
    public static void approveNextPayment() {
        nextPaymentApproved = true;
    }

    public void initSdk(Activity activity, String appId, String appKey, final IGPSDKInitObsv observer) {
        this.appKey = appKey;
        mainHandler.post(new Runnable() {
            public void run() {
                GPSDKInitResult result = new GPSDKInitResult();
                result.mInitErrCode = 0;
                observer.onInitFinish(result);
            }
        });
    }

    public void login(Application application, final IGPUserObsv observer) {
        final GPUserResult result = new GPUserResult();
        if (appKey == null) {
            result.mErrCode = 1;
        } else {
            result.mErrCode = 0;
            loginToken = Integer.toHexString(appKey.hashCode()) + "-" + (++logins) + "-" + System.currentTimeMillis();
        }
        mainHandler.post(new Runnable() {
            public void run() {
                observer.onFinish(result);
            }
        });
    }

    /** The token of the last login; empty before the first one. */
    public String getLoginToken() {
        return loginToken;
    }

    public void buy(GPSDKGamePayment payment, final IGPPayObsv observer) {
        final GPPayResult result = new GPPayResult();
        result.mErrCode = nextPaymentApproved ? 0 : 4;
        nextPaymentApproved = false;
        mainHandler.post(new Runnable() {
            public void run() {
                observer.onPayFinish(result);
            }
        });
    }

    public void exit(final IGPExitObsv observer) {
        mainHandler.post(new Runnable() {
            public void run() {
                GPExitResult result = new GPExitResult();
                result.mResultCode = 6;
                observer.onExitFinish(result);
            }
        });
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }
}
