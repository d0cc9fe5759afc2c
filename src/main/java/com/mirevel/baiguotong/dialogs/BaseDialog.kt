package com.mirevel.baiguotong.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import com.mirevel.baiguotong.R

/**
 * Centred dialog on a transparent window, 85% of the screen wide, so the content layout draws its
 * own rounded card. Subclasses set their binding root with setContentView.
 */
open class BaseDialog(ctx: Activity) : Dialog(ctx, R.style.Dialog) {

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Neither the back key nor a tap outside closes the dialog; only its own buttons do.
     */
    fun unCancelable() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            val params = it.attributes
            params.width = (context.resources.displayMetrics.widthPixels * 0.85f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }
}
