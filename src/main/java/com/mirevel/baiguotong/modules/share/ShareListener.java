package com.mirevel.baiguotong.modules.share;

/**
 * Callbacks for one share attempt, each given the platform it concerns.
 */
public interface ShareListener {

    /**
     * 分享开始的回调
     *
     * @param platform 平台名称
     */
    void onStart(SHARE_MEDIA platform);

    /**
     * 分享失败的回调
     *
     * @param platform 平台名称
     * @param t        错误原因
     */
    void onError(SHARE_MEDIA platform, Throwable t);

    /**
     * 分享成功的回调
     *
     * @param platform 平台名称
     */
    void onResult(SHARE_MEDIA platform);

    /**
     * 分享取消的回调
     *
     * @param platform 平台名称
     */
    void onCancel(SHARE_MEDIA platform);
}
