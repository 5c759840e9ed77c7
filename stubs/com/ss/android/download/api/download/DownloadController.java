// Stand-in for the ad SDK's download API (not served here): a download's controller (no members are called).
package com.ss.android.download.api.download;

public interface DownloadController {
}
