// Stand-in for the ad SDK's download API (not served here): a download's short info (no members are called).
package com.ss.android.download.api.model;

public class DownloadShortInfo {
}
