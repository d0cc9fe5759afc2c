// Stand-in for Alibaba NUI's CommonUtils: the SDK workspace folder (there are no SDK assets to copy here).
package com.alibaba.idst.nui;

import android.content.Context;
import java.io.File;

public class CommonUtils {
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "nui").getAbsolutePath();
    }

    /** Makes the workspace folder; true when it exists. */
    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
