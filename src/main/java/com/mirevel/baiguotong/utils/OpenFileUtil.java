/*
 * Builds an ACTION_VIEW intent that opens a web link or a local file in another app.
 */
package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * An intent that opens a file (or web link) in an app that can show it.
 */
public class OpenFileUtil {
    /**
     * Has to match the authority of a FileProvider declared by the app, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.mirevel.baiguotong.provider";

    private OpenFileUtil() {
    }

    public static Intent openFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // http and https links are set as plain data with no MIME type, so a browser or another
        // link handler receives them.
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            intent.setData(Uri.parse(path));
            return intent;
        }
        File file = new File(path);
        String ext = FileUtils.getFileExtension(file.getName());
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // A content URI is used instead of a file URI, so other apps can read the file only
        // through the grant below.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
