/*
 * File helpers for three jobs: resolving and creating a directory under the app's internal files
 * area, deleting a file tree depth first, and opening a file through a FileProvider content URI.
 * The MIME type for opening is taken from the file's extension.
 */
package com.pridatec.mclibrary.utils.currency;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class FileUtils {

    /**
     * 应用私有目录下的子目录，不存在时创建
     */
    public static String getLocalPath(Context context, String subdir) {
        File dir = new File(context.getFilesDir(), subdir);
        // The absolute path is returned in either case.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 删除文件或整个文件夹
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles gives null for a plain file, so only directories recurse. Children go first
        // because a directory must be empty before delete can succeed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * 用系统应用打开文件，apk即安装
     */
    public static void openFile(Context context, File file) {
        // Throws IllegalArgumentException unless a FileProvider with the authority packageName +
        // ".fileprovider" covers the file's location.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String name = file.getName();
        // Takes the text after the last dot and lowercases it, so "Report.PDF" gives "pdf". A name
        // with no dot uses the whole name as the extension.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = "apk".equals(ext) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // Grants the receiving app read access to the content URI, and NEW_TASK lets a
        // non-activity context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
