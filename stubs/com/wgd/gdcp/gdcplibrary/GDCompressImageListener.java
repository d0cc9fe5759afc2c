// Stand-in for GDCompress's GDCompressImageListener (wgd gdcp): the compressed file's path, or an error.
package com.wgd.gdcp.gdcplibrary;

public interface GDCompressImageListener {
    void OnSuccess(String path);

    void OnError(int code, String errorMsg);
}
