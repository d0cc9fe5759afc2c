package com.mirevel.baiguotong.modules.clone_video

import android.content.Context
import android.widget.MediaController

/**
 * Every hide() call, including the base class auto-hide, does nothing.
 */
class MyMediaController(context: Context)  : MediaController(context){

    // Keep the controller visible instead of hiding it
    override fun hide() {


    }
}
