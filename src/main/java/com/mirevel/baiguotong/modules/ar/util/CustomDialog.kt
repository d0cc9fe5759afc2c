/*
 * Builds a centered loading dialog from the loading_dialog layout, with a caption and an image
 * running loading_animation over a background dimmed by half. Everything is set up once in init,
 * so callers only construct it, optionally with their own caption, and then call show and dismiss.
 */
package com.mirevel.baiguotong.modules.ar.util

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.mirevel.baiguotong.R

/**
 * The themed constructor is protected, so outside code uses one of the two secondary constructors,
 * both of which apply R.style.loading_dialog; the first also supplies a default caption.
 */
class CustomDialog protected constructor(context: Context, theme: Int,string: String) : Dialog(context, theme) {
    private lateinit var llTitle:TextView
    private lateinit var ivLoading:ImageView
    constructor(context: Context) : this(context, R.style.loading_dialog, "文件传输中...") {

    }
    constructor(context: Context, string: String) : this(context, R.style.loading_dialog, string) {

    }
    init {
        // 点击其他区域不能取消
        this.setCanceledOnTouchOutside(false)
        setOnCancelListener {
            dismiss()
        }
        // 设置内容
        setContentView(R.layout.loading_dialog)
        llTitle=findViewById(R.id.tv_loading_tx)
        llTitle.text = string
        ivLoading=findViewById(R.id.iv_loading)
        val animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation)
        ivLoading.startAnimation(animation)
        // Gravity and dim are changed in place on the window's attributes before the dialog is
        // first shown; a dimAmount of 0.5 darkens what lies behind by half.
        window!!.attributes.gravity = Gravity.CENTER
        window!!.attributes.dimAmount = 0.5f //设置dialog 外透明度

    }

    override  fun show() {
        super.show()
    }

   override fun dismiss() {
        super.dismiss()
    }

}
