/*
 * Downloads one file while showing a preview image. onCreate starts an asynchronous HTTP call that
 * streams the body into the app's external downloads folder. The network thread reports
 * percentages through showProgress and the outcome through done, which both post to the UI thread.
 * A finished file is reported through the download-behavior presenter and then opened via a
 * content URI. The call is kept so onDestroy can cancel it, and done ignores results that arrive
 * after destruction.
 */
package com.wb.wbs.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.mvp.downloadBehavior.DownloadBehaviorPresenter;
import com.miriria.base_self_innovate.mvp.downloadBehavior.DownloadBehaviorView;
import com.miriria.base_self_innovate.util.LogUtil;
import com.miriria.base_self_innovate.util.StringUtil;
import com.wb.wbs.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Shows image_url, downloads download_url with progress, reports the download and opens the file. */
public class DownloadActivity extends BaseActivity implements DownloadBehaviorView {

    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.img_content)
    ImageView img_content;

    long tailId;
    String image_url;
    String download_url;

    private Call call;
    /**
     * Last percentage shown. Starting at -1 lets the first reported value through, even when it is
     * 0.
     */
    private int shown = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTextBlack();
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        // inject runs before Glide and the URL check read the injected fields.
        ARouter.getInstance().inject(this);
        Glide.with(this).load(image_url).into(img_content);
        // A blank URL never starts a request, so call stays null and onDestroy skips the cancel.
        if (StringUtil.isBlank(download_url)) {
            tv_progress.setText(R.string.download_failed);
            return;
        }
        String name = Uri.parse(download_url).getLastPathSegment();
        // The file is named after the URL's last path segment, with "download" as the fallback.
        // FileOutputStream overwrites any earlier file of that name.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), StringUtil.isBlank(name) ? "download" : name);
        // The request runs on OkHttp's dispatcher thread, so both callbacks below run off the UI
        // thread.
        call = new OkHttpClient().newCall(new Request.Builder().url(download_url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                done(null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                // The body, its stream and the file stream are closed in reverse order whether the
                // copy ends normally or by an exception.
                try (ResponseBody body = response.body(); InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    // A non-2xx status takes the same catch path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the size is unknown, which keeps progress at 0
                    // until done sets it to 100.
                    long total = body.contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        // Integer percent, so 4096 of 8192 bytes gives 50. showProgress drops
                        // repeated values, so at most one UI post is made per whole percent.
                        showProgress(total > 0 ? (int) (read * 100 / total) : 0);
                    }
                } catch (IOException e) {
                    // The return keeps done(file, null) from also running after a failure.
                    done(null, e);
                    return;
                }
                done(file, null);
            }
        });
    }

    private void showProgress(final int percent) {
        // Called once per 8 KB chunk from the network thread; skipping unchanged values avoids
        // posting a runnable for every chunk.
        if (percent == shown) {
            return;
        }
        shown = percent;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.setProgress(percent);
                tv_progress.setText(getString(R.string.download_progress, percent));
            }
        });
    }

    /** On the UI thread: reports and opens the file, or tells the failure. */
    private void done(final File file, final IOException error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The download can finish after the user has left, and in that case touching views
                // or starting the presenter is skipped.
                if (isDestroyed()) {
                    return;
                }
                if (file == null) {
                    LogUtil.e("download failed: " + error);
                    tv_progress.setText(R.string.download_failed);
                    return;
                }
                progress.setProgress(100);
                tv_progress.setText(R.string.download_done);
                // The report is fire-and-forget, and a failure is only logged in
                // addDownloadBehaviorFailed.
                new DownloadBehaviorPresenter(DownloadActivity.this).addDownloadBehavior(download_url);
                open(file);
            }
        });
    }

    /** Hands the file to the app for its type (the package installer for an apk). */
    private void open(File file) {
        // The extension comes from the file name and is lower-cased, so APK and apk match alike.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase();
        String type = "apk".equals(extension) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // The FileProvider authority has to match the provider declared for the app, and the read
        // grant lets the receiving app open the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(this, "com.wb.wbs.fileprovider", file), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the type, the saved path is shown instead.
            showCustomToast(file.getPath());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling a running call makes its stream fail, which routes it to done. done then
        // returns because the activity is destroyed.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void addDownloadBehaviorSuccess() {
    }

    @Override
    public void addDownloadBehaviorFailed(String message) {
        LogUtil.e("download report failed: " + message);
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMessageShow(String msg) {
        showCustomToast(msg);
    }
}
