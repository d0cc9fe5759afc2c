// Stands in for the native library of the Youdao offline OCR engine (libtipocr.so, the natives of
// com.youdao.ocr.jni.OfflineOCR), which cannot load on the JVM. OfflineOCR itself stays as the
// first commit has it; only its library load and native methods are replaced here.
package com.mirevel.baiguotong.offline;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.backend.TranslateToolsApi;
import com.youdao.ocr.jni.OfflineOCR;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.File;

/**
 * The engine loads its det and reco models: a missing model file fails init. A loaded engine reads
 * a picture's text blocks as the cloud OCR stand-in does (TranslateToolsApi.readBlocks) and answers
 * in the engine's JSON: "Status", and "Result" holding a JSON string whose "Result" is the regions'
 * JSON string, one region with one line per block.
 */
@Implements(OfflineOCR.class)
public class ShadowOfflineOCR {
    private static boolean loaded;

    /** The library load (System.loadLibrary("tipocr")) is this class. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int init(Context appContext, AssetManager assetManager, String detPath, String recoPath, int numThread) {
        loaded = new File(detPath).isFile() && new File(recoPath).isFile();
        return loaded ? 0 : -2;
    }

    @Implementation
    protected String infer(Bitmap bitmap, int maxSideLen, boolean isBackgroundBlack) {
        if (!loaded) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        img.setRGB(0, 0, w, h, pixels, 0, w);
        JSONArray regions = new JSONArray();
        for (Object[] block : TranslateToolsApi.readBlocks(img)) {
            int[] r = (int[]) block[1];
            String box = r[0] + "," + r[1] + "," + r[2] + "," + r[1] + "," + r[2] + "," + r[3] + "," + r[0] + "," + r[3];
            JSONObject line = new JSONObject();
            line.put("text", block[0]);
            line.put("boundingBox", box);
            JSONArray lines = new JSONArray();
            lines.add(line);
            JSONObject region = new JSONObject();
            region.put("boundingBox", box);
            region.put("lines", lines);
            regions.add(region);
        }
        JSONObject parsed = new JSONObject();
        parsed.put("regions", regions);
        JSONObject inner = new JSONObject();
        inner.put("Result", parsed.toJSONString());
        JSONObject out = new JSONObject();
        out.put("Status", "SUCCESS");
        out.put("Result", inner.toJSONString());
        return out.toJSONString();
    }

    @Implementation
    protected boolean release() {
        loaded = false;
        return true;
    }
}
