package com.mirevel.baiguotong.modules.teleconferencing

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityHistoryRecordGroupBinding
import com.mirevel.baiguotong.dialogs.EditRecordTitle
import com.mirevel.baiguotong.modules.teleconferencing.adapter.GroupFileAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.GroupFileModel
import com.mirevel.baiguotong.room_db.group_record.GroupRecord
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 历史记录分组管理
 */
@AndroidEntryPoint
class HistoryRecordGroupActivity :
    Hilt_HistoryRecordGroupActivity<ActivityHistoryRecordGroupBinding>() {
    /**
     * Injected adapter that lists the groups; item taps move the records, and child-view taps open
     * the edit/delete menu for that row.
     */
    @Inject
    lateinit var adapter: GroupFileAdapter
    /**
     * Keeps the last attach-list menu so that a tap while it is still showing returns early
     * instead of opening a second menu.
     */
    private var popupView: BasePopupView? = null
    val viewModel: GroupFileModel by viewModels()

    //当前记录数据
    var list: MutableList<TeleconferenceRecord> = mutableListOf()
    /**
     * Read from the launching intent in init and passed to the group query, the name check and
     * addGroup, so every group created or listed here carries this sub type.
     */
    var subType: String = ""
    /**
     * Nullable extra, passed with subType to getListGroup.
     */
    private var currentGroupID: String? = null
    override fun createBinding(): ActivityHistoryRecordGroupBinding {
        hasLayoutTop = false
        return ActivityHistoryRecordGroupBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: listRecord must already be set by bindIntent, and both extras must be read
     * before initObserver, because getListGroup runs immediately with subType and currentGroupID.
     */
    override fun init() {
        binding.rcv.adapter = adapter
        // Plain reference assignment, so list and listRecord are the same mutable list object.
        list = listRecord
        Log.d(
            "当前数据",
            "list==" + list.size + ";;listRecord==" + listRecord.size
        )
        subType = intent.getStringExtra("subType").toString()
        currentGroupID = intent.getStringExtra("currentGroupID")
        initListener()
        initObserver()
    }

    private fun initObserver() {
        // An empty result is ignored, so the adapter keeps its previous contents rather than being
        // cleared.
        viewModel.listGroup.observe(this) { list ->
            if (list.isNotEmpty()) {
                adapter.setNewInstance(list)
            }
        }
        // The query is issued only after the observer is registered.
        viewModel.getListGroup(subType, currentGroupID)

        // Only a value of exactly true counts as success: it returns result code 101 with the
        // launching intent and closes. Both false and null show the error toast and leave the
        // screen open.
        viewModel.upDataSuccess.observe(this) { isSuc ->
            if (isSuc == true) {
                ToastUtil.showLong(this@HistoryRecordGroupActivity, R.string.移动成功)
                setResult(101, intent)
                finish()
            } else {
                ToastUtil.showLong(this@HistoryRecordGroupActivity, R.string.未知异常)
            }
        }

    }

    private fun initListener() {

        //返回
        binding.ivBack.setOnClickListener {
            this@HistoryRecordGroupActivity.finish()
        }
        //新建分组
        binding.tvAdd.setOnClickListener {
            showEditDialog("", true)
        }
        // Tapping a group moves every record in listRecord into that group, and a group with a
        // null groupID does nothing. The outcome arrives through upDataSuccess.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // 在这里处理点击事件
            item.groupID?.let { viewModel.upDataRecord(it, listRecord) }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            showMenuPopup(view, position)
        }
    }

    /**
     * 显示菜单弹窗
     */
    private fun showMenuPopup(atView: View, position: Int) {
        val mItems: MutableList<String> = ArrayList()
        mItems.add(getString(R.string.编辑标题))
        // Delete is offered only when the adapter holds more than one group. For example, with two
        // groups the menu shows edit and delete, but with one group it shows only edit, so the
        // last group cannot be removed here.
        if (adapter.itemCount > 1) {
            mItems.add(getString(R.string.删除))
        }
        if (popupView != null) {
            if (popupView!!.isShow) {
                return
            }
        }
        popupView =
            XPopup.Builder(this)
                .watchView(atView)
                .atView(atView)
                .asAttachList(
                    mItems.toTypedArray(),
                    null
                ) { _, text ->
                    val groupRecord = adapter.getItem(position)
                    // The action is chosen by comparing the tapped text with the same localized
                    // strings used to build mItems, so both places must use the same resources.
                    if (text == getString(R.string.编辑标题)) {
                        groupRecord.groupName?.let {
                            showEditDialog(
                                it,
                                false,
                                groupRecord
                            )
                        }
                    } else if (text == getString(R.string.删除)) {
                        // checkGroupData runs on the IO dispatcher, and everything that touches
                        // the adapter or toasts switches back to Main.
                        lifecycleScope.launch(Dispatchers.IO) {
                            // 异步方法，检测分组内是否有数据，
                            groupRecord.groupID?.let {
                                val isExitData = viewModel.checkGroupData(groupRecord)
                                withContext(Dispatchers.Main) {
                                    // A group that still holds data is kept and the toast names
                                    // it. Otherwise it is deleted through the view model and
                                    // removed from the adapter directly, without reloading the
                                    // list.
                                    if (isExitData) {
                                        ToastUtil.showLong(
                                            this@HistoryRecordGroupActivity,
                                            String.format(
                                                getString(R.string.检测到分组存在数据),
                                                groupRecord.groupName
                                            )
                                        )
                                    } else {
                                        val groupID = groupRecord.groupID
                                        groupID?.let { viewModel.delete(it) }
                                        adapter.remove(groupRecord)
                                        ToastUtil.showLong(this@HistoryRecordGroupActivity, R.string.删除成功)
                                    }
                                }
                            }
                        }
                    }
                }
        popupView!!.show()
    }


    /**
     * 编辑分组名称弹窗
     */
    private fun showEditDialog(
        title: String,
        isAdd: Boolean,
        groupRecord: GroupRecord? = null
    ) {
        val dialogEdit = EditRecordTitle.newInstance(title)
        dialogEdit.setEditListener(object : EditRecordTitle.EditListener {
            override fun editTitle(title: String) {
                // An empty title does nothing and the dialog stays open.
                if (title.isNotEmpty()) {
                    // 保存历史记录
                    val record = GroupRecord()
                    // A new group gets a fresh random UUID as groupID. An edit copies id and
                    // groupID from the existing row, and the !! relies on the menu path always
                    // passing groupRecord when isAdd is false.
                    if (isAdd) {
                        record.groupID = UUID.randomUUID().toString()
                    } else {
                        record.id = groupRecord?.id!!
                        record.groupID = groupRecord.groupID
                    }
                    record.groupName = title
                    record.groupSubType = subType
                    // The name check runs on IO. A duplicate name shows a toast and keeps the
                    // dialog open. Otherwise the record goes to addGroup and the dialog closes.
                    lifecycleScope.launch(Dispatchers.IO) {
                        //异步检测当前名字是否存在
                        val sameName = viewModel.checkGroupName(record.groupName!!, subType)
                        withContext(Dispatchers.Main){
                            if (sameName){
                                ToastUtil.showLong(
                                    this@HistoryRecordGroupActivity,
                                    R.string.名称不能重复
                                )
                            }else{
                                viewModel.addGroup(record,subType)
                                // Allows dismissal even if the activity state has already been
                                // saved.
                                dialogEdit.dismissAllowingStateLoss()
                            }
                        }

                    }
                }
            }
        })
        val fragmentManager = supportFragmentManager
            dialogEdit.show(fragmentManager, "标题编辑弹窗")
    }

    companion object {
        /**
         * Static holder for the records to be moved. They are handed over here rather than through
         * the intent, so they survive only as long as this process.
         */
        var listRecord: MutableList<TeleconferenceRecord> = mutableListOf()
        /**
         * The activity should be started through this method so that listRecord is set. Only
         * subType and currentGroupID travel as intent extras, and init reads them back.
         */
        fun bindIntent(
            context: Context, list: MutableList<TeleconferenceRecord>, subType: String, currentGroupID: String?,
        ): Intent {
            listRecord = list
            return Intent(context, HistoryRecordGroupActivity::class.java)
                .putExtra("subType", subType)
                .putExtra("currentGroupID", currentGroupID)
        }
    }
}
