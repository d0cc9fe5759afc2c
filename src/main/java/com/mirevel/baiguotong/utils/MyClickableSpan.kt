/*
 * A clickable text span that draws its text in a chosen colour, blue by default. It has no
 * underline unless underLine is true, and it passes each click's view to callBack.
 */
package com.mirevel.baiguotong.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MyClickableSpan(val color : Int = Color.BLUE,val underLine : Boolean = false,val callBack:(View)->Unit) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = underLine
    }

    override fun onClick(widget: View) {
        callBack.invoke(widget)
    }
}
