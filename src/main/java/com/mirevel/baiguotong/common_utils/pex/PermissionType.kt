package com.mirevel.baiguotong.common_utils.pex

/**
 * 应用权限总集
 */
enum class PermissionType {
    /**
     * Each entry names a group of permissions to request together; adding one means every switch
     * over this enum must handle it.
     */
    VIDEO_CALL,             //视频通话权限
    AUDIO_CALL,             //音频通话权限
    STORAGE_IMAGES,         //图片存储
    STORAGE_VIDEO,          //视频存储
    STORAGE_AUDIO,          //音频存储
    STORAGE_VIDEO_IMAGES,   //图片视频存储
    READ_CONTACTS,          //联系人
    WRITE_READ_CONTACTS,    //写入读取联系人
    AUDIO_AND_PHONE_STATE,  //设备信息和麦克风、
    NEAR_DEVICE,            //附近设备
    BLUETOOTH_LOCAL,        //蓝牙与位置服务
    SING_CAMERA,            //相机
    SING_BLUETOOTH,
    SING_AUDIO,             //申请麦克风
    NOTIFICATION_SERVICE    //通知栏通行证，前台服务
}
