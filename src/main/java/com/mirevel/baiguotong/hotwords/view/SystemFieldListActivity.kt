/*
 * Shows a searchable, letter-grouped list of fields from HotWordsViewModel and lets the user pick
 * one. When systemFieldList emits, each entry is paired with the first letter PinYinUtils gives
 * for its codeName and sorted. The sorted entries become header and content rows for FieldAdapter,
 * and the index bar gets their distinct letters. Typing in the search box filters that sorted list
 * and rebuilds both views the same way. Picking a row saves codeName under MMKVConstant.FIELD,
 * passes code to the view model, posts RefreshFieldEvent and closes the screen.
 */
package com.mirevel.baiguotong.hotwords.view

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivitySystemFieldListBinding
import com.mirevel.baiguotong.hotwords.PinYinUtils
import com.mirevel.baiguotong.hotwords.RefreshFieldEvent
import com.mirevel.baiguotong.hotwords.adapter.FieldAdapter
import com.mirevel.baiguotong.hotwords.adapter.FieldListItem
import com.mirevel.baiguotong.hotwords.data.FieldItem
import com.mirevel.baiguotong.hotwords.data.SystemFieldListData
import com.mirevel.baiguotong.hotwords.vm.HotWordsViewModel
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import org.greenrobot.eventbus.EventBus

class SystemFieldListActivity : BaseBindingActivity<ActivitySystemFieldListBinding>() {

    private val vm by viewModels<HotWordsViewModel>()
    private lateinit var adapter: FieldAdapter
    private var rawList: List<SystemFieldListData> = emptyList()
    /**
     * Sorted by first letter, then codeName; search reads only this list, so a search before the
     * first emission shows nothing.
     */
    private val fullList = mutableListOf<FieldItem>()

    override fun createBinding(): ActivitySystemFieldListBinding {
        hasLayoutTop = true
        return ActivitySystemFieldListBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.领域选择)
        vm.getSystemFileList()
        adapter = FieldAdapter()

        binding.mRcv.layoutManager = LinearLayoutManager(this)
        binding.mRcv.adapter = adapter

        setupSearch()
        // The observer's callback submits to adapter, so it is registered only after adapter is
        // assigned.
        initObserver()

        binding.indexBar.onLetterTouch = { letter ->
            val position = adapter.findHeaderPosition(letter)
            if (position >= 0) {
                // A negative position means no header exists for that letter, so the touch is
                // ignored.
                binding.mRcv.scrollToPosition(position)
            }
        }

        // 点击事件
        adapter.onItemClick = { data ->

            MMKVPreferencesUtils.put(MMKVConstant.FIELD, data.codeName)
            vm.setHotField(data.code!!)
            EventBus.getDefault().post(RefreshFieldEvent())

            finish()
        }
    }

    private fun initObserver() {
        vm.systemFieldList.observe(this) {
            rawList = it
            fullList.clear()
            fullList.addAll(
                rawList.map { item ->
                    FieldItem(item, PinYinUtils.getFirstLetter(item.codeName))
                }.sortedWith(compareBy({ it.firstLetter }, { it.item.codeName }))
            )
            val grouped = groupByLetter(fullList)
            adapter.submitList(grouped)

            // Distinct uppercased first characters in ascending order; for example, first letters
            // b, a, b give A, B.
            val letters = fullList.map { it.firstLetter.uppercase()[0] }.toSet().sorted()
            binding.indexBar.letters = letters
        }
    }

    private fun setupSearch() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString() ?: ""
                val filtered = fullList.filter {
                    // Rows with a null codeName never match, even for an empty keyword, which
                    // keeps every other row.
                    it.item.codeName?.contains(keyword, ignoreCase = true) == true
                }
                adapter.submitList(groupByLetter(filtered))
                val letters = filtered.map { it.firstLetter.uppercase()[0] }.toSet().sorted()
                binding.indexBar.letters = letters
            }
        })
    }

    /**
     * A header is added whenever firstLetter changes, so input must already be sorted; for
     * example, letters A, A, B yield Header A, two contents, Header B, one content.
     */
    private fun groupByLetter(list: List<FieldItem>): List<FieldListItem> {
        val result = mutableListOf<FieldListItem>()
        var lastLetter: String? = null
        for (item in list) {
            if (item.firstLetter != lastLetter) {
                lastLetter = item.firstLetter
                result.add(FieldListItem.Header(item.firstLetter))
            }
            result.add(FieldListItem.Content(item.item))
        }
        return result
    }
}
