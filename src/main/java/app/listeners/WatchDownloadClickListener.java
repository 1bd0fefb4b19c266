/*
 * Handles the download button on the video watch screen. If a download is already in progress it
 * only shows a toast. Otherwise it looks up the stored file name for the current video and builds
 * the expected path in a folder named after the app. It then starts a new DownloadVideoTask or,
 * when the video is recorded and the file exists, opens a share chooser for the saved file. Each
 * task it starts is stored on the activity as downloadTask before running with the video URI.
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

public class WatchDownloadClickListener implements View.OnClickListener {
    public final WatchVsVideoActivity activity;

    public WatchDownloadClickListener(WatchVsVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 is View.VISIBLE, so a visible progress bar means a download is running and no second
        // one is started.
        if (this.activity.progressBar.getVisibility() != 0) {
            try {
                // If the lookup yields no record or fails, the exception is printed and fileName
                // keeps whatever value it held before.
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
            // The path is the storage part from AppUtils.appendExternalStoragePath, then the app
            // name, then the file name; with storage part R and file a.mp4 it reads R/<app
            // name>/a.mp4.
            File saveFileName = new File(videoStatusPath.toString());
            AsyncTask downloadTask;
            // A video unknown to the database is downloaded whether or not a file of that name
            // exists; the existence check applies only to recorded videos.
            if (!this.activity.dbHelper.hasVideo(videoIdStr)) {
                activity.downloadTask = activity.new DownloadVideoTask();
                downloadTask = activity.downloadTask;
                String[] strArr = new String[]{String.valueOf(activity.videoUri)};
                downloadTask.execute(strArr);
            } else if (saveFileName.exists()) {
                // Result is unused; the URI below uses the ".provider" authority.
                new StringBuilder().append(this.activity.getPackageName()).append(".external_files");
                // The saved file is exposed through the package's .provider FileProvider authority
                // as a content URI that the receiving app can open.
                Uri uri = FileProvider.getUriForFile(this.activity.getApplicationContext(), this.activity.getPackageName() + ".provider", saveFileName);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the chosen target read
                // the content URI.
                shareIntent.addFlags(1);
                Intent intent = shareIntent;
                intent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.app_name));
                // The text invites the recipient to this app by name and includes its Play Store
                // link built from the package name.
                intent.putExtra("android.intent.extra.TEXT", "Hi, I am invited you to try " + this.activity.getResources().getString(R.string.app_name) + ",\n the free app for download video status.\n  just download app from link \ud83d\udc49\ud83c\udffd  https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
                this.activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            } else {
                // A recorded video whose file is missing is downloaded again, with the same task
                // setup as for an unknown video.
                activity.downloadTask = activity.new DownloadVideoTask();
                downloadTask = activity.downloadTask;
                String[] strArr = new String[]{String.valueOf(activity.videoUri)};
                downloadTask.execute(strArr);
            }
        } else {
            // Shown instead of starting a second download while one is running.
            AppUtils.showToast(this.activity, "Video is downloading", 1);
        }
    }
}
