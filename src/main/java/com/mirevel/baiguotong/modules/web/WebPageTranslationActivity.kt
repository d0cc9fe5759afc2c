package com.mirevel.baiguotong.modules.web

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.event.WebGobackEvent
import com.mirevel.baiguotong.modules.im.ui.activity.SingleFragmentActivity
import org.greenrobot.eventbus.EventBus

/**
 * 网页翻译: hosts WebPageFragment. While a page is open, the back key asks the fragment
 * (WebGobackEvent) to return to its search panel; from the search panel it closes the screen.
 */
class WebPageTranslationActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment = WebPageFragment()

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<View>(R.id.web_view)?.visibility == View.VISIBLE) {
            EventBus.getDefault().post(WebGobackEvent())
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
