/*
 * Turns a package or top-up name, given as a raw string, into the matching string resource so it
 * can be shown in the current language. The lookup is a single exact-match when over fixed keys,
 * grouped by package kind and period. Any name it does not list comes back as an empty string,
 * never as the raw name.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.content.Context
import com.mirevel.baiguotong.R

/**
 * A stateless singleton that holds no data besides the key table inside getTypeName.
 */
object WithdrawlType{
     /**
      * The Context is used only to resolve resources, so the result follows that Context's locale
      * and configuration. name must match a key exactly, including its hour count or amount; a
      * trimmed, padded or differently written name falls through to the empty result.
      */
     fun getTypeName(name: String,context: Context):String {
         // Keys are compared by String equality and each key appears only once, so branch order
         // does not change the result. Each branch pairs a key with the resource of the same name,
         // so adding a package needs both a new branch and a matching string resource.
         return when(name){

             /**
              * 普通小时套餐
              */

             "普通小时套餐10小时"->context.getString(R.string.普通小时套餐10小时)
             "普通小时套餐20小时"->context.getString(R.string.普通小时套餐20小时)
             "普通小时套餐30小时"-> context.getString(R.string.普通小时套餐30小时)
             "普通小时套餐50小时"-> context.getString(R.string.普通小时套餐50小时)

             /**
              * 高精
              */

             "高精小时套餐5小时"-> context.getString(R.string.高精小时套餐5小时)
             "高精小时套餐10小时"-> context.getString(R.string.高精小时套餐10小时)
             "高精小时套餐20小时"-> context.getString(R.string.高精小时套餐20小时)
             "高精小时套餐50小时"-> context.getString(R.string.高精小时套餐50小时)

             /**
              * 语音小时
              */

             "语音小时套餐20小时"-> context.getString(R.string.语音小时套餐20小时)
             "语音小时套餐30小时"-> context.getString(R.string.语音小时套餐30小时)

             /**
              * 价优小时
              */
             "价优小时套餐20小时"-> context.getString(R.string.价优小时套餐20小时)
             "价优小时套餐30小时"-> context.getString(R.string.价优小时套餐30小时)

             /**
              * 普通月套餐
              */
             "普通月套餐20小时"-> context.getString(R.string.普通月套餐20小时)
             "普通月套餐30小时"-> context.getString(R.string.普通月套餐30小时)
             "普通月套餐50小时"-> context.getString(R.string.普通月套餐50小时)

             /**
              * 高精月
              */
             "高精月套餐20小时"-> context.getString(R.string.高精月套餐20小时)
             "高精月套餐30小时"-> context.getString(R.string.高精月套餐30小时)
             "高精月套餐50小时"-> context.getString(R.string.高精月套餐50小时)

             /**
              * 语音月
              */

             "语音月套餐20小时"-> context.getString(R.string.语音月套餐20小时)
             /**
              * 价优月套餐
              */
             "价优月套餐20小时"-> context.getString(R.string.价优月套餐20小时)

             /**
              * 普通年套餐
              */

             "普通年套餐40小时"-> context.getString(R.string.普通年套餐40小时)

             /**
              * 高精年套餐
              */

             "高精年套餐40小时"-> context.getString(R.string.高精年套餐40小时)
             "高精年套餐80小时"-> context.getString(R.string.高精年套餐80小时)
             "高精年套餐120小时"-> context.getString(R.string.高精年套餐120小时)
             /**
              * 语音年套餐
              */

             "语音年套餐40小时"-> context.getString(R.string.语音年套餐40小时)

             /**
              * 价优年套餐
              */
             "价优年套餐40小时"-> context.getString(R.string.价优年套餐40小时)



             "点数充值998"->context.getString(R.string.点数充值998)
             "点数充值518"->context.getString(R.string.点数充值518)
             "点数充值298"->context.getString(R.string.点数充值298)
             "点数充值118"->context.getString(R.string.点数充值118)
             "点数充值9998"->context.getString(R.string.点数充值9998)
             "点数充值4998"->context.getString(R.string.点数充值4998)
             "点数充值1998"->context.getString(R.string.点数充值1998)
             else->""
         }
     }
 }
