package com.mirevel.baiguotong.modules.moment.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Header image of the profile page. AppbarZoomBehavior scales it about its centre while the list
 * is pulled down; centre-crop keeps the picture filling the enlarged bounds.
 */
class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }
}
