/*
 * Lists a follow-system option and two fixed languages, and ticks the stored one. A different
 * choice stores its tag, refreshes AppUtil.languageType and restarts the home task; choosing the
 * current one just closes the screen.
 */
package com.mirevel.baiguotong.modules.settings

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityMultilingualBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity
import com.mirevel.baiguotong.modules.settings.bean.Item
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.CommSharedUtil
import com.mirevel.baiguotong.utils.MultiLanguageUtil
import java.util.Locale

/**
 * 应用语言：跟随系统或指定语言，存为 "save_language_new"，之后重启主页使新语言生效
 */
class MultilingualActivity : BaseBindingActivity<ActivityMultilingualBinding>() {

    // the languages whose strings the app holds (values/ is Simplified Chinese, values-en English)
    private val tags = listOf("auto", "zh-CN", "en-US")

    override fun createBinding(): ActivityMultilingualBinding {
        hasLayoutTop = true
        return ActivityMultilingualBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.app_lan)
        // An empty stored value counts as "auto", so with nothing stored the system option is
        // ticked. The value is read once here, and both the tick and choose compare against it.
        val saved = CommSharedUtil.getInstance(this).getString(MultiLanguageUtil.SAVE_LANGUAGE).ifEmpty { "auto" }
        // each language is named in itself ("中文 (中国)", "English (United States)")
        val items = tags.map { tag ->
            if (tag == "auto") Item(tag, getString(R.string.setting_language_auto))
            else Locale.forLanguageTag(tag).let { Item(tag, it.getDisplayName(it)) }
        }
        val adapter = object : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_app_language, items.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Item) {
                holder.setText(R.id.tv_name, item.title)
                // INVISIBLE rather than GONE keeps the tick's space, so rows stay aligned whether
                // ticked or not.
                holder.getView<View>(R.id.img_right).visibility = if (item.lan == saved) View.VISIBLE else View.INVISIBLE
            }
        }
        // items and the adapter's list share the same order, so the clicked position indexes items
        // directly.
        adapter.setOnItemClickListener { _, _, position -> choose(items[position].lan, saved) }
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.mRecyclerView.adapter = adapter
    }

    private fun choose(lan: String, saved: String) {
        // Re-picking the stored language closes the screen without writing or restarting.
        if (lan == saved) {
            finish()
            return
        }
        CommSharedUtil.getInstance(this).putString(MultiLanguageUtil.SAVE_LANGUAGE, lan)
        // Recomputed only after the new tag has been stored.
        AppUtil.languageType = MultiLanguageUtil.getInstance().getUILanguage()
        // Clearing the task makes every screen come back in the new language.
        startActivity(
            Intent(this, NewMainHomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
