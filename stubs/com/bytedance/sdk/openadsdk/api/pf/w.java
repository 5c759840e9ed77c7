// Stand-in for the ad SDK's bridge wrapper (not served here): wraps a DownloadShortInfo.
package com.bytedance.sdk.openadsdk.api.pf;

import com.ss.android.download.api.model.DownloadShortInfo;

public class w {

    private final DownloadShortInfo downloadShortInfo;

    public w(DownloadShortInfo downloadShortInfo) {
        this.downloadShortInfo = downloadShortInfo;
    }

    public DownloadShortInfo getDownloadShortInfo() {
        return downloadShortInfo;
    }
}
