package com.mirevel.baiguotong.utils.oss

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Temporary upload credentials for the object storage (gateway/getOssKey).
 */
class OssBeanData {
    var credentials: Credentials? = null

    /**
     * Cached as a whole (MMKV), so the bucket and endpoint travel with the key; expirationTime is
     * set by the app when it receives the credentials.
     */
    @Parcelize
    data class Credentials(
        var accessKeyId: String? = null,
        var accessKeySecret: String? = null,
        var securityToken: String? = null,
        var bucketName: String? = null,
        var endpoint: String? = null,
        var expirationTime: Long = 0,
    ) : Parcelable
}
