package com.mirevel.baiguotong.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Files: copies from content URIs into the app's files, types by extension, text extraction for
 * language detection, sharing.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";
    private static final String AUTHORITY = "com.mirevel.baiguotong.provider";
    /**
     * Enough text to detect a document's language.
     */
    private static final int DETECT_CHARS = 2000;

    private FileUtils() {
    }

    private static Context app() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    /**
     * The app's folder on shared storage (its external files folder, else its internal one).
     */
    public static String getSDPath() {
        File dir = app().getExternalFilesDir(null);
        return (dir != null ? dir : app().getFilesDir()).getAbsolutePath();
    }

    /**
     * Creates (if needed) files/dir/name and returns its path, or null when it cannot be made.
     */
    public static String createLogFile(String dir, String name) {
        File folder = new File(app().getFilesDir(), dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            Log.e(TAG, "createLogFile", e);
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * The lowercase extension of a name or path, "" when it has none.
     */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * The document kind the chat shows an icon for: DOC, PDF, PPT, TXT, XLS or UNKNOWN.
     */
    public static String getFileType(String name) {
        switch (getFileExtension(name)) {
            case "doc":
            case "docx":
                return "DOC";
            case "pdf":
                return "PDF";
            case "ppt":
            case "pptx":
                return "PPT";
            case "txt":
                return "TXT";
            case "xls":
            case "xlsx":
                return "XLS";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Copies the content behind uri into the cache as name (or to name itself when it is a full path); returns the copy's path, or null.
     */
    public static String copyFileByResolver(Context context, Uri uri, String name) {
        String fileName = TextUtils.isEmpty(name) ? displayName(context, uri) : name;
        // A full path (the caller's chosen copy, e.g. under Documents) is the copy itself; a bare name goes to the cache.
        File dest = new File(fileName).isAbsolute() ? new File(fileName) : new File(context.getCacheDir(), fileName);
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(dest)) {
                copy(in, out);
            }
            return dest.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "copyFileByResolver " + uri, e);
            return null;
        }
    }

    /**
     * As copyFileByResolver, for a text file: the copy is written as UTF-8 text.
     */
    public static String copyFileTxt(Context context, Uri uri, String name) {
        String fileName = TextUtils.isEmpty(name) ? displayName(context, uri) : name;
        // A full path (the caller's chosen copy, e.g. under Documents) is the copy itself; a bare name goes to the cache.
        File dest = new File(fileName).isAbsolute() ? new File(fileName) : new File(context.getCacheDir(), fileName);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            }
            try (OutputStream out = new FileOutputStream(dest)) {
                out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            }
            return dest.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "copyFileTxt " + uri, e);
            return null;
        }
    }

    /**
     * The start of a text file's content, for language detection; "" for other files.
     */
    public static String writeTxt(File file, Context context) {
        if (file == null || !"txt".equals(getFileExtension(file.getName()))) {
            return "";
        }
        char[] buf = new char[DETECT_CHARS];
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            int len = reader.read(buf);
            return len <= 0 ? "" : new String(buf, 0, len).trim();
        } catch (IOException e) {
            Log.e(TAG, "writeTxt", e);
            return "";
        }
    }

    public static boolean copyFile(String sourcePath, String destPath) {
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(sourcePath); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copyFile", e);
            return false;
        }
    }

    /**
     * Rotation in degrees that the image's EXIF orientation asks for.
     */
    public static int getOrientation(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | SecurityException e) {
            return 0;
        }
    }

    public static void shareFile(File file, Context context) {
        if (file == null || !file.exists()) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, file.getName());
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && !TextUtils.isEmpty(cursor.getString(index))) {
                    String display = new File(cursor.getString(index)).getName();
                    if (!display.isEmpty() && !".".equals(display) && !"..".equals(display)) {
                        return display;
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "displayName " + uri);
        }
        String last = uri.getLastPathSegment();
        return TextUtils.isEmpty(last) ? String.valueOf(System.currentTimeMillis()) : last.substring(last.lastIndexOf('/') + 1);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
    }
}
