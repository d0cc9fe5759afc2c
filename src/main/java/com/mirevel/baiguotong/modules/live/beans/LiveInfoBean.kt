/*
 * Holds a live broadcast's details in nullable public fields. Each field can also be reached
 * through a hand-written getter and setter that read or assign it directly, without conversion or
 * checks. The numeric fields start at zero, while status and every string start as null, so
 * readers must handle null for those. The class also implements Parcelable.
 */
package com.mirevel.baiguotong.modules.live.beans

import android.os.Parcel
import android.os.Parcelable

class LiveInfoBean() : Parcelable {
    @JvmField var charge: Int? = 0
    @JvmField var content: String? = null
    @JvmField var count: Int? = 0
    @JvmField var createTime: String? = null
    @JvmField var liveId: Long? = 0
    @JvmField var platform: String? = null
    @JvmField var platformUrl: String? = null
    @JvmField var shareUrl: String? = null
    @JvmField var startTime: Long? = 0
    /**
     * Unlike the other numeric fields, status starts as null rather than 0. It is an Int here,
     * whereas LiveBean keeps status as a String.
     */
    @JvmField var status: Int? = null
    @JvmField var topic: String? = null
    @JvmField var type: Int? = 0
    @JvmField var uid: Long? = 0

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveInfoBean> {
        override fun createFromParcel(parcel: Parcel): LiveInfoBean {
            parcel.readInt()
            return LiveInfoBean()
        }

        override fun newArray(size: Int): Array<LiveInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Accessors map one to one onto the fields. Setters accept null, so a field that starts at 0
     * can later become null.
     */
    fun getCharge(): Int? {
        return charge
    }

    fun getContent(): String? {
        return content
    }

    fun getCount(): Int? {
        return count
    }

    fun getCreateTime(): String? {
        return createTime
    }

    fun getLiveId(): Long? {
        return liveId
    }

    fun getPlatform(): String? {
        return platform
    }

    fun getPlatformUrl(): String? {
        return platformUrl
    }

    fun getShareUrl(): String? {
        return shareUrl
    }

    fun getStartTime(): Long? {
        return startTime
    }

    fun getStatus(): Int? {
        return status
    }

    fun getTopic(): String? {
        return topic
    }

    fun getType(): Int? {
        return type
    }

    fun getUid(): Long? {
        return uid
    }

    fun setCharge(charge: Int?) {
        this.charge = charge
    }

    fun setContent(content: String?) {
        this.content = content
    }

    fun setCount(count: Int?) {
        this.count = count
    }

    fun setCreateTime(createTime: String?) {
        this.createTime = createTime
    }

    fun setLiveId(liveId: Long?) {
        this.liveId = liveId
    }

    fun setPlatform(platform: String?) {
        this.platform = platform
    }

    fun setPlatformUrl(platformUrl: String?) {
        this.platformUrl = platformUrl
    }

    fun setShareUrl(shareUrl: String?) {
        this.shareUrl = shareUrl
    }

    fun setStartTime(startTime: Long?) {
        this.startTime = startTime
    }

    fun setStatus(status: Int?) {
        this.status = status
    }

    fun setTopic(topic: String?) {
        this.topic = topic
    }

    fun setType(type: Int?) {
        this.type = type
    }

    fun setUid(uid: Long?) {
        this.uid = uid
    }


}
