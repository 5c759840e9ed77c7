// Stand-in for the ad SDK's download API (not served here): the download status callbacks kd implements.
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DownloadShortInfo;

public interface DownloadStatusChangeListener {

    void onIdle();

    void onDownloadStart(DownloadModel downloadModel, DownloadController downloadController);

    void onDownloadActive(DownloadShortInfo downloadShortInfo, int percent);

    void onDownloadPaused(DownloadShortInfo downloadShortInfo, int percent);

    void onDownloadFailed(DownloadShortInfo downloadShortInfo);

    void onInstalled(DownloadShortInfo downloadShortInfo);

    void onDownloadFinished(DownloadShortInfo downloadShortInfo);
}
