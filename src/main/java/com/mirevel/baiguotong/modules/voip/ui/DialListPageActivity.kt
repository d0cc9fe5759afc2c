/*
 * Lists every DialListType entry through the injected adapter and maps a tap on each one to the
 * screen it opens. Two entries open DialActivity and differ only in the isNetWorkCall extra. Two
 * open ContactActivity, with translateType 1 for contacts and 0 for history. On each resume, the
 * unread total from ContactVoIPDBHelper goes to the adapter and only the history row is redrawn.
 */
package com.mirevel.baiguotong.modules.voip.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityDialListPageBinding
import com.mirevel.baiguotong.modules.voip.adapter.DialListPageAdapter
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper
import com.mirevel.baiguotong.modules.voip.utils.DialListType
import com.mirevel.baiguotong.utils.AppUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The CALL tool's page: call translation, network calls, answering calls on a bought number, SMS,
 * contacts, call history and the demo video.
 */
@AndroidEntryPoint
class DialListPageActivity : Hilt_DialListPageActivity<ActivityDialListPageBinding>() {

    @Inject
    lateinit var adapter: DialListPageAdapter

    override fun createBinding(): ActivityDialListPageBinding {
        return ActivityDialListPageBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.VOIP电话翻译)
        binding.tvDes.setText(R.string.VOIP电话翻译小标题)
        binding.xbanner.visibility = View.GONE
        binding.rcv.adapter = adapter
        // The list holds all enum values in declaration order, so each item's position equals its
        // ordinal; onResume relies on this to find the history row.
        adapter.setList(DialListType.values().toList())
        adapter.setOnItemClickListener { adapter, _, position ->
            when (adapter.getItem(position) as DialListType) {
                DialListType.CALL_TRANSLATE -> startActivity(Intent(this, DialActivity::class.java))
                DialListType.CALL_NETWORK -> startActivity(
                    Intent(this, DialActivity::class.java).putExtra("isNetWorkCall", true)
                )
                DialListType.CALL_LISTENING -> startActivity(Intent(this, DialListenerSettingActivity::class.java))
                DialListType.CALL_SMS -> startActivity(Intent(this, ModifyContactActivity::class.java))
                DialListType.CALL_CONTACTS -> startActivity(
                    Intent(this, ContactActivity::class.java).putExtra("translateType", 1)
                )
                DialListType.CALL_HISTORY -> startActivity(
                    Intent(this, ContactActivity::class.java).putExtra("translateType", 0)
                )
                DialListType.CALL_DEMO_VIDEO -> {
                    // Only the exact value "zh-CN" picks the first link; any other value, such as
                    // "zh-TW", gets the second.
                    val uri = if (AppUtil.languageType == "zh-CN")
                        Uri.parse("https://video.example/tutorial-zh")
                    else
                        Uri.parse("https://video.example/tutorial-en")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        adapter.setNumberUnRead(ContactVoIPDBHelper.getInstance().unRead)
        // Only the history row is redrawn. If the enum order changed, a different row would be
        // refreshed and the unread badge would stay stale.
        adapter.notifyItemChanged(DialListType.CALL_HISTORY.ordinal)
    }
}
