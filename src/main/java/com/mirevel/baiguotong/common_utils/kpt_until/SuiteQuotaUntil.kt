/*
 * Stores one SuiteQuotaBean per key string in MMKV and reads or updates its plan type and its two
 * counters, allTime and suiteTime. Each update method reads the bean, changes it and writes it
 * back under the same key, so calls that use the same key see each other's results. The reads turn
 * a missing entry into a default bean, and getSuiteType reports a stored type 2 as 3. isBasicCode
 * and isEligibleBasic separately test for the zh-CN/en-US language pair, and isEligibleBasic also
 * needs that type 3.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.os.Parcelable
import android.util.Log

import com.mirevel.baiguotong.events.SuiteQuotaBean

/**
 * 执行处理 模型次数包月 相关
 */
object SuiteQuotaUntil {

    /**
     * 保存 模型次数包月 数据
     */
    fun saveSuiteQuotaBean(modeTips: String, bean: SuiteQuotaBean, modelType: Int = 0) {
        // mBean is the same object as bean, so the caller's bean also gets the new modeType.
        var mBean = bean
        mBean.modeType = modelType
        MMKVPreferencesUtils.putParcelable(modeTips, mBean as Parcelable)
    }

    /**
     * Sets lastUserType and modeType to the same value in one write.
     */
    fun upDataLastUserType(modeTips: String, modelType: Int) {
        var mBean = getSuiteQuotaBean(modeTips)
        mBean.lastUserType = modelType
        mBean.modeType = modelType
        MMKVPreferencesUtils.putParcelable(modeTips, mBean as Parcelable)
    }

    /**
     * 更新类型
     */
    fun upDataModelType(modeTips: String, modelType: Int = 0) {
        var mBean = getSuiteQuotaBean(modeTips)
        mBean.modeType = modelType
        MMKVPreferencesUtils.putParcelable(modeTips, mBean as Parcelable)

    }

    //获取  模型次数包月 数据
    private fun getSuiteQuotaBean(modeTips: String): SuiteQuotaBean {
        var mBean = MMKVPreferencesUtils.getParcelable(modeTips, SuiteQuotaBean::class.java)
        // When nothing is stored under the key, a default bean comes back, so any update on an
        // unknown key creates a stored entry.
        if (mBean == null) mBean = SuiteQuotaBean()
        return mBean
    }


    /**
     * 获取 模型次数包月 当前类型
     */
    fun getSuiteType(modeTips: String): Int {
        val mBean = getSuiteQuotaBean(modeTips)
        // A stored type 2 returns 3, and every other value is returned unchanged.
        return if (mBean.modeType == 2) {
            //将 {点数} 套餐类型  转化成 消耗量检测
            3
        } else mBean.modeType

    }

    /*
返回 是否存在 点数
 */
    fun isExistPoint(modeTips: String): Boolean {
        val mBean = getSuiteQuotaBean(modeTips)
        val allTime = mBean.allTime
        val suiteTime = mBean!!.suiteTime
        Log.d("模型选择", "isExistPoint-->" + allTime + ";;" + suiteTime)

        // A null counter counts as 0, so allTime 5 with suiteTime null gives 5 and true, and two
        // nulls give false.
        var mAllTime: Long = 0
        if (mBean!!.allTime != null) mAllTime = mBean!!.allTime!!
        if (mBean!!.suiteTime != null) mAllTime += mBean!!.suiteTime!!
        if (mAllTime > 0) return true
        return false
    }

    //返回 包月剩余量
    fun getSuiteTime(modeTips: String): Long {
        val mBean = getSuiteQuotaBean(modeTips)
        var mAllTime: Long = 0
        // Returns 0 when suiteTime is null.
        if (mBean!!.suiteTime != null) mAllTime = mBean!!.suiteTime!!
        return mAllTime
    }

    /**
     * 重新更新 点数进来 直接将 次数包月 次数归零
     */
    fun upDataPointTime(modeTips: String, allTime: Long) {
        val mBean = getSuiteQuotaBean(modeTips)

        mBean.allTime = allTime
        // Setting points clears the remaining monthly amount.
        mBean.suiteTime = 0

        val allTime = mBean.allTime
        val suiteTime = mBean!!.suiteTime
        Log.d("模型选择", "upDataPointTime-->" + allTime + ";;" + suiteTime)


        MMKVPreferencesUtils.putParcelable(modeTips, mBean as Parcelable)
    }

    /**
     * 更新 包月剩余量
     */
    fun upDataSuitTime(modeTips: String, suiteTime: Long) {
        val mBean = getSuiteQuotaBean(modeTips)
        mBean.suiteTime = suiteTime
        try {
            // The monthly amount is taken from the point total, so allTime 100 and suiteTime 30
            // store allTime 70. If allTime is null, the exception is caught and allTime stays
            // null, but suiteTime is still saved.
            mBean.allTime = mBean.allTime!! - suiteTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val allTime = mBean.allTime
        val suiteTime1 = mBean!!.suiteTime
        Log.d("模型选择", "upDataSuitTime-->" + allTime + ";;" + suiteTime1)

        MMKVPreferencesUtils.putParcelable(modeTips, mBean as Parcelable)

    }


    /**
     * 应该更新 包月   点数
     * @param modelType 1-包月 其他-点数
     * @param time 剩余可以使用的时间
     */
    fun upDataTime(modeTips: String, modelType: Int, time: Long) {
        val mBean = getSuiteQuotaBean(modeTips)
        // Type 1 follows the same steps as upDataSuitTime, and any other type follows
        // upDataPointTime.
        if (modelType == 1) {
            mBean.suiteTime = time
            try {
                mBean.allTime = mBean.allTime!! - time
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val allTime = mBean.allTime
            val suiteTime = mBean!!.suiteTime
            Log.d(
                "模型选择", "upDataSuitTime-->modelType=" + modelType + ";;" + allTime + ";;" + suiteTime
            )

        } else {
            mBean.allTime = time
            mBean.suiteTime = 0
            val allTime = mBean.allTime
            val suiteTime = mBean!!.suiteTime
            Log.d(
                "模型选择", "upDataPointTime-->modelType=" + modelType + ";;" + allTime + ";;" + suiteTime
            )
        }

        MMKVPreferencesUtils.putParcelable(modeTips, mBean as Parcelable)
    }

    /**
     * True only for zh-CN and en-US in either direction, and the codes must match exactly,
     * including case.
     */
    fun isBasicCode(fromCode: String?, toCode: String?): Boolean {
        if (toCode == "zh-CN" && fromCode == "en-US")
            return true
        if (fromCode == "zh-CN" && toCode == "en-US")
            return true
        return false
    }

    /**
     * Type 3 is the value getSuiteType returns for a stored type 2.
     */
    fun isEligibleBasic(fromCode: String?, toCode: String?, modelType: Int): Boolean {
        if (toCode == "zh-CN" && fromCode == "en-US" && modelType == 3)
            return true
        if (fromCode == "zh-CN" && toCode == "en-US" && modelType == 3)
            return true
        return false
    }

}
