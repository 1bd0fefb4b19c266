/*
 * Countdown whose ticks do nothing. When it finishes, it dismisses the shared splash progress
 * dialog if it is showing, then shows the ad held in SplashLaunchActivity.adManager. Any exception
 * from show is printed instead of crashing.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.lorrinex.vid.hot.status.formoj2021.SplashLaunchActivity;

public final class SplashAdCountdownTimer extends CountDownTimer {
    public SplashAdCountdownTimer(long millisInFuture, long countDownInterval) {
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
            SplashLaunchActivity.adManager.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
