/*
 * Pairs a version string with an integer breakpoint, both set in the constructor and read through
 * getters with no setters, so they stay as constructed; toString prints each on its own line.
 */
package com.talvazo.sdk.ota;

/**
 *  OTA DFU info
 *  描述 OTA 中差分升级使用, 记录了旧版本的信息和差分升级开始的断点信息
 */
public class OTADfuInfo {

    private String mVer;
    private int mBp;

    public OTADfuInfo(String version, int breakpoint){
        mVer = version;
        mBp = breakpoint;
    }

    @Override
    public String toString() {
        return "OTADfuInfo{" + "\n" +
                "mVer='" + mVer + '\'' + "\n" +
                "mBp=" + mBp +
                '}';
    }

    // 获取差分升级开始的断点
    public int getBreakpoint(){
        return mBp;
    }

    // 获取旧版本的版本号
    public String getVersion(){
        return mVer;
    }
}
