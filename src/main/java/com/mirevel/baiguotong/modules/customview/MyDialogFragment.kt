/*
 * Inflates a layout chosen by id and shows it in a frameless dialog whose window has a transparent
 * background and is stretched to fill the screen. The inflated view is kept so callers can fetch
 * it after the view is created.
 */
package com.mirevel.baiguotong.modules.customview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * The layout id is kept in the fragment arguments, so the framework can recreate the fragment
 * through its no-arg constructor.
 */
class MyDialogFragment() : AppCompatDialogFragment() {
    constructor(layoutId: Int) : this() {
        arguments = Bundle().apply { putInt("layoutId", layoutId) }
    }
    private var myView: View? = null
    private val myLayoutId get() = requireArguments().getInt("layoutId")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run here, before the dialog is created, for STYLE_NO_FRAME and the theme
        // to take effect.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_Dialog)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
        val height: Int = ViewGroup.LayoutParams.MATCH_PARENT


        val window: Window? = getDialog()?.getWindow()
        // The content view only supplies layout params, and attachToRoot is false because the
        // framework adds the returned view itself.
        myView = inflater!!.inflate(myLayoutId, window?.findViewById(android.R.id.content) as ViewGroup?, false)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Both dimensions are MATCH_PARENT, so the window fills the screen. When there is no
        // dialog, window is null and these calls are skipped.
        window?.setLayout(width, height)
        return myView!!
    }

    /**
     * Returns null until onCreateView has run.
     */
    fun getMyView():View? {
        return myView
    }
}
