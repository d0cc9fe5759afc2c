/*
 * Shows a cancelable dialog whose QR image carries either a Bluetooth address or a Wi-Fi ip and
 * port. Each show method builds a small JSON object and passes its text through
 * AESCipher.strEncrypt. It renders the result with CodeUtils.createImage, using the icon drawable
 * as logo, and puts the bitmap in ivQRCode. The last MAC, ip and port are kept in fields, so a
 * repeat call with the same values skips the rebuild and only shows the dialog again.
 */
package com.mirevel.baiguotong.modules.ar.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.DialogWifiQrcodeBinding
import com.mirevel.baiguotong.utils.AESCipher
import com.uuzuche.lib_zxing.activity.CodeUtils

class QrcodeDialog(private val context: Context) : Dialog(context) {
    private val binding: DialogWifiQrcodeBinding = DialogWifiQrcodeBinding.inflate(layoutInflater)

    private var mIp: String=""
    private var mMacAdr: String=""
    var mPort: Int = 0
    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
    }

    fun showBlue(macAdr: String, blueName: String, title: String) {
        setTitle(title)
        // Only the MAC is compared, so a repeat call with the same MAC but another name shows
        // whatever image is already in the view.
        if (mMacAdr==macAdr){
            show()
        }else{
            mMacAdr=macAdr
            val jsonObject = JSONObject()
            // Type "1" marks the Bluetooth payload, and the MAC travels under the "ip" key next to
            // "name".
            jsonObject["type"] = "1"
            jsonObject["ip"] = macAdr
            jsonObject["name"] = blueName
            val jsonString = jsonObject.toJSONString()
            Log.d("打开二维码","blueName:$blueName,macAdr:$macAdr")
            val qrBitMap = CodeUtils.createImage(
                AESCipher.strEncrypt(jsonString),
                120, 120, BitmapFactory.decodeResource(context.resources, R.drawable.icon))
            binding.ivQRCode.setImageBitmap(qrBitMap)
            show()
        }


    }
    fun showWifi(ip: String?, port: Int, title: String) {
        // A null or blank ip returns before anything happens, so the dialog stays hidden and the
        // cached ip and port stay unchanged.
        if (ip.isNullOrBlank()) return
        setTitle(title)
        if (mIp==ip&&mPort==port){
            show()
        }else{
            mIp = ip
            mPort = port
            val jsonObject = JSONObject()
            // Type "0" marks the Wi-Fi payload, with the port as a JSON number; this code is drawn
            // at 150 by 150, against 120 by 120 for the Bluetooth one.
            jsonObject["type"] = "0"
            jsonObject["ip"] = ip
            jsonObject["port"] = port
            val jsonString = jsonObject.toJSONString()
            Log.d("打开二维码","ip:$ip,port:$port")
            val qrBitMap = CodeUtils.createImage(
                AESCipher.strEncrypt(jsonString),
                150, 150, BitmapFactory.decodeResource(context.resources, R.drawable.icon))
            binding.ivQRCode.setImageBitmap(qrBitMap)
            show()
        }


    }
    fun setTitle(title:String) {
        // Writes to tvWifiName rather than the window title, and falls back to the R.string.二维码
        // resource when the title is empty.
        binding.tvWifiName.text = title.ifEmpty {  context.getString(R.string.二维码) }
    }

}
