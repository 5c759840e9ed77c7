/*
 * Downloads a file from a URL given in the Intent, shows progress, and for type apk opens the
 * downloaded file on success. initView reads the extras and fills in a default path and message.
 * setOthers resets the display and calls updateApp, which deletes the target path and hands the
 * download to DownloadUtil. The download listener drives the progress views and finishes the
 * activity on success or failure. The back key is swallowed while the screen is open, and
 * onDestroy pauses the transfer.
 */
package com.pridatec.mclibrary.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pridatec.mclibrary.R;
import com.pridatec.mclibrary.basic.McBaseActivity;
import com.pridatec.mclibrary.utils.currency.ClearCacheUtil;
import com.pridatec.mclibrary.utils.currency.FileUtils;
import com.pridatec.mclibrary.utils.okHttp.DownloadUtil;
import com.pridatec.mclibrary.views.CustomProgressBar;

import java.io.File;

public class VersionUpdateActivity extends McBaseActivity {

    private CustomProgressBar customProgressBar;
    /**
     * Result code set for the caller once the download succeeds, just before the activity
     * finishes.
     */
    private static final int RESULT_DOWNLOADED = 1002;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private TextView tvPercent;
    private TextView tvMsg;
    File localFile;
    private String url;
    private String msg;
    private String type;
    private String fileName;
    String path = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setOthers();

    }

    public void initView() {
        setContentView(R.layout.dialog_download_progress);
        customProgressBar = findView(R.id.jindu);
        tvPercent = findView(R.id.baifenbi);
        tvMsg = findView(R.id.tv_msg);
        url = getIntent().getStringExtra("url");
        msg = getIntent().getStringExtra("msg");
        path = getIntent().getStringExtra("path");
        type = getIntent().getStringExtra("type");
        fileName = getIntent().getStringExtra("fileName");
        // Without a path extra, files go to the download/apk local directory returned by
        // FileUtils.getLocalPath.
        if (TextUtils.isEmpty(path)) {
            path = FileUtils.getLocalPath(this, "download/apk");
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "正在下载中，请稍后";
        }
        // On an empty url a message is shown and the deletion below is skipped; onCreate still
        // calls setOthers afterwards.
        if (TextUtils.isEmpty(url)) {
            toastMsg("文件下载地址不可为空");
            return;
        }
        File file = new File(path);//可通过参数path控制删除的范围
        FileUtils.deleteFile(file);
    }

    public void setOthers() {
        tvPercent.setText("0%");
        tvMsg.setText(msg);
        updateApp();
    }

    private void updateApp() {
        // The path entry is deleted before each download, including a retry started from
        // onRequestPermissionsResult.
        File file = new File(path);//可通过参数path控制删除的范围
        FileUtils.deleteFile(file);
        DownloadUtil.get().download(url, path, fileName, "-1", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String tag, String savePath) {//下载完成
                VersionUpdateActivity.this.setResult(RESULT_DOWNLOADED);
                localFile = new File(savePath);
                // Only type apk triggers opening the file; if that throws, the path entry is
                // deleted and the activity still finishes.
                if ("apk".equals(type)) {
                    try {
                        startInstall();
                    } catch (Exception e) {
                        try {
                            FileUtils.deleteFile(new File(path));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                }
                finish();
            }

            @Override
            public void onDownloading(String tag, int progress) {//progress>100显示下载文件大小
                // Values up to 100 are percentages: 45 gives a bar at 0.45 and the text 45%.
                // Larger values are shown as a formatted size with an empty bar.
                if (progress < 101) {
                    customProgressBar.setPercent((double) progress / 100);
                    tvPercent.setText(progress + "%");
                } else {
                    customProgressBar.setPercent(0);
                    tvPercent.setText(ClearCacheUtil.getFormatSize(progress));
                }
            }

            @Override
            public void onDownloadFailed(String tag) {//下载失败
                toastMsg("文件下载失败,请重试");
                try {
                    // On failure the path entry is deleted too before closing.
                    localFile = new File(path);
                    FileUtils.deleteFile(localFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
    }

    private void startInstall() {
        FileUtils.openFile(this, localFile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses the DownloadUtil transfer started by updateApp once the activity is destroyed.
        DownloadUtil.get().pause();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Restarts the download only for request code 321 when the first permission was granted.
        if (requestCode == 321 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            updateApp();
        }
    }
}
