/*
 * Countdown with no work on each tick. On finish it dismisses SplashLaunchActivity.pDialog if it
 * is still visible, then shows SplashLaunchActivity.interstitialAd, and any exception from that
 * call is printed.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public final class SplashDialogCountdownTimer extends CountDownTimer {
    public SplashDialogCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        if(SplashLaunchActivity.pDialog.isShowing()) {
            SplashLaunchActivity.pDialog.dismiss();
        }
        try {
            SplashLaunchActivity.interstitialAd.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
