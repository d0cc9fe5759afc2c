/*
 * Shows a full-screen popup for picking one of two translation modes. It outlines the option that
 * matches translateType and passes the tapped choice, 0 or 1, to onSelect once the popup closes.
 */
package com.mirevel.baiguotong.dialogs

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout

import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.Utils

/**
 * translateType 0 marks the first option as current, and any other value marks the second. When
 * onSelect is null, a tap only closes the popup.
 */
class TextTranslateModelPopWindow(
    val context: Context,
    val translateType: Int,
    private val onSelect: ((Int) -> Unit)? = null
) : PopupWindow(
    ConstraintLayout.LayoutParams.MATCH_PARENT,
    ConstraintLayout.LayoutParams.MATCH_PARENT
) {
    init {
        // The layout is inflated with no parent, so contentView must be set before initView looks
        // up its children.
        contentView =
            LayoutInflater.from(context).inflate(R.layout.popwindow_text_translate_model, null)
        initView()
    }

    private fun initView() {
        // Tapping the backdrop view or the close icon dismisses without calling onSelect.
        contentView.findViewById<View>(R.id.view).setOnClickListener { dismiss() }
        contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }

        contentView.findViewById<BLTextView>(R.id.tv_normal).apply {
            // Both options share a white 20dp rounded background, and only the current one gets
            // the purple 1dp stroke.
            background = DrawableCreator.Builder()
                .setCornersRadius(Utils.dp2px(context, 20f).toFloat())
                .setSolidColor(Color.parseColor("#FFFFFF"))
                .setStrokeColor(Color.parseColor(if (translateType == 0) "#855BFF" else "#FFFFFF"))
                .setStrokeWidth(Utils.dp2px(context, 1f).toFloat())
                .build()

            setOnClickListener {
                // The popup is dismissed before onSelect receives the choice.
                dismiss()
                onSelect?.invoke(0)
            }
        }

        contentView.findViewById<BLTextView>(R.id.tv_model).apply {
            background = DrawableCreator.Builder()
                .setCornersRadius(Utils.dp2px(context, 20f).toFloat())
                .setSolidColor(Color.parseColor("#FFFFFF"))
                .setStrokeColor(Color.parseColor(if (translateType != 0) "#855BFF" else "#FFFFFF"))
                .setStrokeWidth(Utils.dp2px(context, 1f).toFloat())
                .build()

            setOnClickListener {
                dismiss()
                onSelect?.invoke(1)
            }
        }
    }
}
