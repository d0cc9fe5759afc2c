package com.mirevel.baiguotong.utils.oss

import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.utils.oss.service.OssService

/**
 * Access to the object storage with the credentials the app fetched last (cached in MMKV under
 * MMKVConstant.OSS_BEAN_UPDATA until they expire).
 */
object OssManage {

    private var credentials: OssBeanData.Credentials? = null

    /**
     * Loads the cached credentials.
     */
    fun initBean() {
        credentials = MMKVPreferencesUtils.getParcelableCode(
            MMKVConstant.OSS_BEAN_UPDATA,
            OssBeanData.Credentials::class.java
        )
    }

    private fun current(): OssBeanData.Credentials? {
        // The cache is written after initBean when the app fetches new credentials.
        val cached = MMKVPreferencesUtils.getParcelableCode(
            MMKVConstant.OSS_BEAN_UPDATA,
            OssBeanData.Credentials::class.java
        )
        if (cached != null) credentials = cached
        return credentials
    }

    /**
     * True while complete credentials are cached and not expired.
     */
    fun isValidToken(): Boolean {
        val c = current() ?: return false
        return !c.accessKeyId.isNullOrEmpty() && !c.accessKeySecret.isNullOrEmpty() &&
            !c.bucketName.isNullOrEmpty() && !c.endpoint.isNullOrEmpty() &&
            c.expirationTime > System.currentTimeMillis()
    }

    /**
     * The storage client, or null without valid credentials.
     */
    fun initOss(): OssService? {
        if (!isValidToken()) return null
        return OssService(current()!!)
    }
}
