package com.mirevel.baiguotong.common_utils.login

interface LoginResultCallBack {
    /**
     * tex 表示显示的文本
     * type 表示显示样式,类型为2用于显示发送短信时间间隔
     */
    fun countTimer(tex: String,type: String)

    /**
     * 登录失败
     *errMsg是失败原因
     */
    fun loginFail(code: String, errMsg: String? = null)

    /**
     * 登录成功
     */
    fun loginSuccess()
}
