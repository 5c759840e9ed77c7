// Stand-in for the ad SDK's bridge wrapper (not served here): wraps a DownloadController.
package com.bytedance.sdk.openadsdk.api.pf;

import com.ss.android.download.api.download.DownloadController;

public class pf {

    private final DownloadController downloadController;

    public pf(DownloadController downloadController) {
        this.downloadController = downloadController;
    }

    public DownloadController getDownloadController() {
        return downloadController;
    }
}
