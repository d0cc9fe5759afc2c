/*
 * Runs the mall screen's background work and reports results through LiveData that the UI
 * observes. generateGoodslmage picks a country type, fetches a goods image carrying a QR code,
 * streams it into a local file and posts true or false on downLoadSuccess. checkWxPayResult sends
 * the pay order id for checking and posts the returned status on wxPayRespCode. All work runs in
 * viewModelScope, so it stops when the view model is cleared.
 */
package com.mirevel.baiguotong.modules.mall

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.apiCallNoTips
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.interpreter_reservation.InterpreterOrderBean
import com.mirevel.baiguotong.modules.pay.bean.WxPayResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.BufferedSource
import okio.sink
import okio.buffer
import java.io.File
import java.io.IOException

class MallViewModel : BaseViewModel() {
    /**
     * Holds the job started by upLoadSingImg; each call replaces it with the newest job.
     */
    var launch: Job? = null

    var upLoadSuccess: MutableLiveData<String> = MutableLiveData()

    //生成二维码图片是否成功
    var downLoadSuccess: MutableLiveData<Boolean> = MutableLiveData()

    var orderBean: MutableLiveData<Pair<Int, InterpreterOrderBean?>> = MutableLiveData()
    /**
     * Receives the status from checkWxPayResult; null is posted when the response data is null.
     */
    var wxPayRespCode: MutableLiveData<Int> = MutableLiveData()

    fun upLoadSingImg(currentPhotoPath: String) {
        launch= viewModelScope.launch(Dispatchers.IO) {
        }

    }


     /**
      * 生成二维码图片
      * @param goodsId 商品id
      * @param qrCodeText 二维码文本
      * @param downLoadFile 本地下载后的二维码图片文件
      * @param country 国家类型，为空时按 countryIp 取 CN 或 EN
      */
     fun generateGoodslmage(goodsId: String, qrCodeText: String,downLoadFile: File,country: String?=null) {
         viewModelScope.launch(Dispatchers.IO) {
             // An explicit country wins; otherwise the stored countryIp decides, e.g. stored "CN"
             // gives "CN", while "JP" or nothing stored gives "EN".
             val countryType = if (!country.isNullOrEmpty()){
                 country
             } else{
                 val countryCode: String? =
                     MMKVPreferencesUtils.getString("countryIp", "")
                 if (!countryCode.isNullOrEmpty()
                     && MMKVPreferencesUtils.getString("countryIp", "") == "CN"
                 ) {
                     "CN"
                 } else "EN"
             }

             try {
             val json = Api.get().generateGoodsImage(goodsId, qrCodeText,countryType)
             // A non-success status or a missing body posts false without touching the file.
             if (json.isSuccessful && json.body() != null) {
                 //下载成功
                 val source: BufferedSource =  json.body()!!.source()// 获取源码的BufferedSource对象（缓冲资源）
                 // sink truncates any existing content, so a file left from an earlier call
                 // is replaced by the new image.
                 val sink = downLoadFile.sink().buffer()
                 try {
                 // Moves up to 8 KiB per read into the sink's buffer until the source signals end
                 // of stream with -1.
                 while (source.read(sink.buffer, 8 * 1024) != -1L) {

                 }

                 sink.flush()
                 } finally {
                 // Closing in finally releases the file and the response body even when a read or
                 // write throws.
                 sink.close()
                 source.close()
                 }
                 downLoadSuccess.postValue(true)
             } else {
                 downLoadSuccess.postValue(false)
             }
             } catch (e: IOException) {
                 // I/O failures during the request or the copy also post false.
                 downLoadSuccess.postValue(false)
             }
         }
    }

    fun saveDate(currentOrderBeanJson: String?, lan: String?) {
        doActionInIO {
        }
    }
    //获取订单信息
    fun getInterpreterOrderBean(action:Int,msgId:String) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }
    //验证微信订单
    fun checkWxPayResult(payOrderId: String) {
        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["payOrderId"] = payOrderId
            val requestResult = apiCallNoTips {
                Api.get().checkWxOrder(map.toRequestBody())
            }
            // The status is posted only when okData() accepts the result; otherwise observers
            // receive nothing.
            if (requestResult.okData()) {
                Log.d("微信订单号","data==${(requestResult.data as WxPayResult?)?.status}")
                wxPayRespCode.postValue((requestResult.data as WxPayResult?)?.status)
            }
        }
    }
}
