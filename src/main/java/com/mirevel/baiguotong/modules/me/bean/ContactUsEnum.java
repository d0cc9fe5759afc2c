package com.mirevel.baiguotong.modules.me.bean;

/**
 * The Chinese notes name the contact channel that each constant marks.
 */
public enum ContactUsEnum {
    HOTLINE,//服务热线
    CONTACT,//联系人
    EMAIL,//电子邮箱
    WEBSITE,//公司网址
    HARDWARE//硬件咨询
}
