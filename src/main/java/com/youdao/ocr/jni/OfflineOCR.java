package com.youdao.ocr.jni;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Debug;

/**
 * 离线OCR native部分调用入口
 */
public class OfflineOCR {
    private Context appContext;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and the JVM class-init
     * lock makes that thread-safe.
     */
    private static class Inner{
        private static final OfflineOCR instance = new OfflineOCR();
    }

    private OfflineOCR(){}

    public static OfflineOCR getInstance(){
        return Inner.instance;
    }

    /**
     * 初始化离线OCR, 外部提供必要的AndroidContext, AssetManager以及前处理模型和识别器模型路径（绝对路径）
     * @param appContext 外部的Android Context,外部保证生命周期
     * @param assetManager 外部有效的AssetManager
     * @param detPath 外部提供的有效det模型路径（绝对路径）
     * @param recoPath 外部提供的有效reco模型路径（绝对路径）
     * @return native初始化结果；连接调试器时返回-1000
     */
    public int init_sdk_and_env(Context appContext, AssetManager assetManager, String detPath, String recoPath) {
        // With a debugger attached, this returns -1000 before native init runs and before
        // appContext is stored, so later native calls find nothing initialised.
        if (Debug.isDebuggerConnected()) {
            return -1000;
        }
        this.appContext = appContext;

        // The native thread count is fixed here; callers of init_sdk_and_env cannot change it,
        // unlike a direct call to init.
        int num_thread = 4;
        return init(appContext, assetManager, detPath, recoPath, num_thread);
    }

    /**
     * 对YUV二进制数据进行文档OCR推理
     * @param data 外部提供的YUV二进制数据
     * @param width YUV数据期望缩放到的图像宽
     * @param height YUV数据期望缩放到的图像高
     * @param data_length data的字节长度
     * @param bitmap 输入bitmap
     * @return 返回检测的最终结果
     */
    public native String inferGeneralYUV(byte[] data, int width, int height, int data_length, Bitmap bitmap);

    /**
     * 对ARGB(RGBA)二进制数据进行文档OCR推理
     * @param data 外部提供的ARGB(RGBA)二进制数据
     * @param width ARGB数据期望缩放到的图像宽
     * @param height ARGB数据期望缩放到的图像高
     * @param data_length data的字节长度
     * @param bitmap 输入bitmap
     * @return 返回检测的最终结果
     */
    public native String inferGeneralARGB(byte[] data, int width, int height, int data_length, Bitmap bitmap);

    /**
     * 对输入的Bitmap进行文档OCR检测识别
     * @param bitmap 输入的Bitmap
     * @param max_side_len bitmap预处理缩放的期望大小
     * @param isBackgroundBlack 输入数据是否有背景
     * @return 返回整个OCR系统的最终结果
     */
    public native String infer(Bitmap bitmap, int max_side_len, boolean isBackgroundBlack);

    /**
     * 对输入的Bitmap进行静态识别
     * @param bitmap 输入的Bitmap
     * @param isBackgroundBlack 输入数据是否有背景
     * @return 最终识别结果
     */
    public native String inferGeneralStatic(Bitmap bitmap, boolean isBackgroundBlack);

    /**
     * 初始化离线OCR, 外部提供必要的AndroidContext, AssetManager以及前处理模型和识别器模型路径（绝对路径）
     * @param appContext 外部的Android Context,外部保证生命周期
     * @param assetManager 外部有效的AssetManager
     * @param detPath 外部提供的有效det模型路径（绝对路径）
     * @param recoPath 外部提供的有效reco模型路径（绝对路径）
     * @param num_thread 提供c++启动的多线程数量
     * @return 初始化结果
     */
    public native int init(Context appContext, AssetManager assetManager, String detPath, String recoPath, int num_thread);

    /**
     * 销毁OCR相关实例
     * @return 成功为true，失败为false
     */
    public native boolean release();

    /**
     * 给native层输入ARGB(RGBA)二进制数据，用作闪光灯开启/关闭判断
     * @param data ARGB(RGBA)二进制数据
     * @param width ARGB数据期望缩放到的图像宽
     * @param height ARGB数据期望缩放到的图像高
     * @param type ARGB数据原始类型
     */
    public native boolean feedHighResolutionFrameARGB(byte[] data, int width, int height, int type);

    /**
     * 给native层输入YUV二进制数据，用作闪光灯开启/关闭判断
     * @param data YUV二进制数据
     * @param rawW YUV期望缩放的图像宽
     * @param rawH YUV期望缩放的图像高
     * @param type YUV数据原始rotation类型
     */
    public native boolean feedHighResolutionFrameYUV(byte[] data, int rawW, int rawH, int type);

    static {
        // Runs once, when the class is first used. If the library is missing, class initialisation
        // fails with UnsatisfiedLinkError and every later use fails too.
        System.loadLibrary("tipocr");
    }

}
