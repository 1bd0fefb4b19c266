/*
 * Follows the same checks as the download button. When the video still has to be fetched, it
 * stores a new ShareChooserTask on WatchVsVideoActivity as chooserTask and runs it with the video
 * URI. Alongside that it starts a VideoActionTask with the Share argument. When a recorded video's
 * file is found, it builds a content URI and opens the system share chooser at once.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lorrinex.vid.hot.status.formoj2021.R;
import com.lorrinex.vid.hot.status.formoj2021.WatchVsVideoActivity;

import java.io.File;

import app.model.LocalVideoRecord;
import utils.AppUtils;

/**
 * Share click on the watch screen. It shares the saved video if the database knows it and the file
 * exists; otherwise it downloads the video, then shares it.
 */
public class WatchShareClickListener implements View.OnClickListener {
    public final WatchVsVideoActivity activity;

    public WatchShareClickListener(WatchVsVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 is View.VISIBLE. A visible progress layout means a download is running, so no second one
        // is started and a toast is shown instead.
        if (this.activity.progressLayout.getVisibility() != 0) {
            try {
                // A missing record or any lookup error is printed and leaves fileName unchanged,
                // so the path below is built from its prior value.
                this.activity.fileName = ((LocalVideoRecord) this.activity.dbHelper.getVideosById(String.valueOf(this.activity.videoId)).get(0)).fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String videoIdStr = String.valueOf(this.activity.videoId);
            StringBuilder videoStatusPath = new StringBuilder();
            AppUtils.appendExternalStoragePath(videoStatusPath);
            videoStatusPath.append(File.separator);
            videoStatusPath.append(this.activity.getString(R.string.app_name));
            videoStatusPath.append(File.separator);
            videoStatusPath.append(this.activity.fileName);
            // The path joins the storage part from AppUtils.appendExternalStoragePath, the app
            // name and the file name; with storage part R and file a.mp4 it reads R/<app
            // name>/a.mp4.
            File saveFileName = new File(videoStatusPath.toString());
            AsyncTask downloadTask;
            // An unknown video is always fetched first; only a recorded video gets the file
            // existence check.
            if (!this.activity.dbHelper.hasVideo(videoIdStr)) {
                activity.chooserTask = activity.new ShareChooserTask();
                downloadTask = activity.chooserTask;
                String[] strArr = new String[]{String.valueOf(activity.videoUri)};
                downloadTask.execute(strArr);
                // The Share action is reported as soon as the fetch starts, without waiting for
                // the download to finish or succeed.
                activity.new VideoActionTask().execute("Share");
            } else if (saveFileName.exists()) {
                // Result is unused; the URI below uses the ".provider" authority.
                new StringBuilder().append(this.activity.getPackageName()).append(".external_files");
                // The content URI comes from the package's .provider authority; getUriForFile
                // throws if no FileProvider is declared for that authority or the file lies
                // outside its configured paths.
                Uri uri = FileProvider.getUriForFile(this.activity.getApplicationContext(), this.activity.getPackageName() + ".provider", saveFileName);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the app picked in the
                // chooser may read the shared content URI.
                shareIntent.addFlags(1);
                Intent intent = shareIntent;
                intent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.app_name));
                // The text carries an invitation naming this app and its Play Store link built
                // from the package name.
                intent.putExtra("android.intent.extra.TEXT", "Hi, I am invited you to try " + this.activity.getResources().getString(R.string.app_name) + ",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
                this.activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            } else {
                // A recorded video whose file is missing is fetched again exactly like an unknown
                // one, including the Share report.
                activity.chooserTask = activity.new ShareChooserTask();
                downloadTask = activity.chooserTask;
                String[] strArr = new String[]{String.valueOf(activity.videoUri)};
                downloadTask.execute(strArr);
                activity.new VideoActionTask().execute("Share");
            }
        } else {
            // Shown instead of starting a second fetch while one is already running.
            AppUtils.showToast(this.activity, "Video is downloading", 1);
        }
    }
}
