/*
 * Holds a model name, a Double price and a showName string.
 */
package com.mirevel.baiguotong.modules.summary.bean

class ChatModelTypeBean(var name: String, var price: Double,var showName:String)
