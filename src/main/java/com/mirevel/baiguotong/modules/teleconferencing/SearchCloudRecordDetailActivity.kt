/*
 * Lets the user filter a list of records passed in as JSON and pick one, returning its id to the
 * caller. bindIntent packs the JSON under "Record_List", and init parses it into allList once.
 * Every edit of the search box reruns getData, which rebuilds selectList from allList and hands it
 * to the adapter. Tapping a row finishes with RESULT_OK and the record id under the "date" extra.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.google.gson.reflect.TypeToken
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.databinding.ActivitySearchRecordDetailBinding
import com.mirevel.baiguotong.modules.teleconferencing.adapter.SearchRecordAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.SystemUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 云会议纪要搜索
 */
@AndroidEntryPoint
class SearchCloudRecordDetailActivity :
    Hilt_SearchCloudRecordDetailActivity<ActivitySearchRecordDetailBinding>() {

    companion object {
        fun bindIntent(
            context: Context, recordList: String?
        ): Intent {
            return Intent(
                context, SearchCloudRecordDetailActivity::class.java
            ).putExtra("Record_List", recordList)
        }
    }

    @Inject
    lateinit var adapter: SearchRecordAdapter

    private val allList = mutableListOf<RecordDetail>()
    private val selectList = mutableListOf<RecordDetail>()

    override fun init() {
        // If fromJson returns null, allList stays empty.
        GsonTools().fromJson<List<RecordDetail>>(
            intent.getStringExtra("Record_List"), object : TypeToken<List<RecordDetail>>() {}.type
        )?.let {
            allList.addAll(it)
        }

        adapter = SearchRecordAdapter()
        binding.rcv.adapter = adapter

        binding.ivBack.setOnClickListener {
            SystemUtil.hideSoftKeyboard(this, binding.editSearch)
            finish()
        }

        binding.ivDelete.setOnClickListener {
            binding.editSearch.setText("")
        }

        // getData runs only from this watcher, so no rows show until the first edit. Clearing via
        // ivDelete also fires it, which hides the delete icon and restores the full list.
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //内容改变前
            }

            override fun afterTextChanged(s: Editable?) {
                binding.ivDelete.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                getData()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //编辑框内容改变
            }
        })
        adapter.setOnItemClickListener { _, _, i ->
            //点击事件
            SystemUtil.hideSoftKeyboard(this, binding.editSearch)
            val data = adapter.getItem(i)
            Log.d("关键字搜索历史数据", "点击事件--==" + data.id)
            // The launching intent is reused, so the result still carries Record_List. Callers
            // read the chosen id from the "date" key.
            setResult(RESULT_OK, intent.putExtra("date", data.id))
            finish()
        }

    }

    override fun createBinding(): ActivitySearchRecordDetailBinding {
        hasLayoutTop = false
        return ActivitySearchRecordDetailBinding.inflate(layoutInflater)
    }

    /**
     * Rebuilds selectList in allList order. The query is trimmed and lowercased, but fields are
     * only lowercased, so " Hello " matches a source of "say HELLO there".
     */
    private fun getData() {
        selectList.clear()
        // A blank or whitespace-only query shows every record.
        if (binding.editSearch.text.toString().trim().isEmpty()) {
            selectList.addAll(allList)
        } else {
            val text = binding.editSearch.text.toString().trim().lowercase()
            allList.forEach {
                val source = it.source
                val target = it.target
                val enSubsidiary = it.enSubsidiary

                // The else-if chain adds each record at most once, even when several fields match.
                // Null or empty fields are skipped.
                if (!source.isNullOrEmpty() && source.lowercase().contains(text)) {
                    selectList.add(it)
                } else if (!target.isNullOrEmpty() && target.lowercase().contains(text)) {
                    selectList.add(it)
                } else if (!enSubsidiary.isNullOrEmpty() && enSubsidiary.lowercase().contains(text)) {
                    selectList.add(it)
                }
            }
        }
        adapter.setList(selectList)
    }
}
