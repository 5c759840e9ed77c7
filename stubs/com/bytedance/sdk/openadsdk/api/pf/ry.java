// Stand-in for the ad SDK's bridge wrapper (not served here): wraps a DownloadModel.
package com.bytedance.sdk.openadsdk.api.pf;

import com.ss.android.download.api.download.DownloadModel;

public class ry {

    private final DownloadModel downloadModel;

    public ry(DownloadModel downloadModel) {
        this.downloadModel = downloadModel;
    }

    public DownloadModel getDownloadModel() {
        return downloadModel;
    }
}
