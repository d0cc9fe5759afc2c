// Stand-in for GDCompress's GDConfig (wgd gdcp): source image (path or content/file uri) and output file.
package com.wgd.gdcp.gdcplibrary;

public class GDConfig {
    private String mPath;
    private String savePath;

    public GDConfig setmPath(String mPath) {
        this.mPath = mPath;
        return this;
    }

    public GDConfig setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public String getmPath() {
        return mPath;
    }

    public String getSavePath() {
        return savePath;
    }
}
