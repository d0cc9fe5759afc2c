/*
 * Shows the current user's stored unbind-request messages and lets the user agree to or refuse
 * each one. initView reads the rows for MQTTHelper.uid off the main thread, then rebuilds the
 * adapter on the main thread. The adapter reports button taps back through the OnItemClickListener
 * callbacks. Agreeing passes through two confirmation dialogs and refusing through one. Either
 * outcome sends the answer via TwsViewModel, stores a new outcome row, marks rows with "1" and
 * reloads the list by calling initView again.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityHardMessageBinding
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.hardpiece.adapter.HardMessageAdapter
import com.mirevel.baiguotong.hardpiece.room_db.ReceiveUnBindBean
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.twslibrary.vm.TwsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own adapter click listener, so the callbacks run on the activity and can use its
 * lifecycleScope and supportFragmentManager.
 */
class HardMessageActivity: BaseBindingActivity<ActivityHardMessageBinding>(),
    HardMessageAdapter.OnItemClickListener {
    /**
     * Backing data handed to each new adapter; initView refills it and reverses it on every call.
     */
    var list: MutableList<ReceiveUnBindBean> = mutableListOf()
    private var adapter: HardMessageAdapter? = null
    /**
     * The viewModels delegate creates this lazily on first use and keeps it for the activity's
     * lifetime.
     */
    private val twsVm : TwsViewModel by viewModels()

    override fun createBinding(): ActivityHardMessageBinding {
        hasLayoutLanguage = false
        hasLayoutTop = true

        return ActivityHardMessageBinding.inflate(layoutInflater)
    }

    override fun init(){
        setTvTitle(R.string.消息列表)
        initView()
    }

    fun initView(){

        // The DAO read runs on the IO dispatcher, and lifecycleScope cancels it if the activity is
        // destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val list1 = DatabaseManager.db.receiveDao.getMessageList(MQTTHelper.uid)

            withContext(Dispatchers.Main) {
                // A null result leaves the previous contents in place.
                if(list1 != null){
                    list.clear()
                    list.addAll(list1)
                }
                // Rows are shown in the opposite order to the DAO result; for example, [a, b, c]
                // is displayed as [c, b, a].
                list.reverse()
                // Each load builds a fresh adapter, so the click listener has to be attached again
                // right after.
                adapter = HardMessageAdapter(list)
                adapter?.setOnItemClickListener(this@HardMessageActivity)
                Log.d("解绑消息--->", list.toString())
                binding.mRcv.adapter = adapter
                binding.mRcv.layoutManager = LinearLayoutManager(this@HardMessageActivity)
                adapter?.notifyDataSetChanged()
            }
        }


    }



    /**
     * Uses nickname when present and otherwise username; if both are null, the !! throws a
     * NullPointerException.
     */
    override fun onItemAgreeClick(item: ReceiveUnBindBean) {
        if(item.nickname != null){
            val name = item.nickname!!
            showUserBindTips(name,item)
        } else {
            val name = item.username!!
            showUserBindTips(name,item)
        }
    }
    override fun onItemRefuseClick(item: ReceiveUnBindBean) {
        if(item.nickname != null){
            val name = item.nickname!!
            showUnBindTips(name,item)
        } else {
            val name = item.username!!
            showUnBindTips(name,item)
        }
    }

    private fun showUserBindTips(name:String, item: ReceiveUnBindBean){

        val textTipsDialog = TextTipsDialog.newInstance(TipsType.USER_TWS_UNBIND, name)
        textTipsDialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                // Type 0 only closes the dialog, type 1 opens the second confirmation, and any
                // other value does nothing.
                when(clickType){
                    0-> {
                        textTipsDialog.dismiss()
                    }
                    1-> {
                        showSureUserBindTips(name,item)
                    }
                }
            }
        })

        textTipsDialog.show(supportFragmentManager,"是否同意解绑")
    }
    private fun showSureUserBindTips(name: String,item: ReceiveUnBindBean){

        val textTipsDialog = TextTipsDialog.newInstance(TipsType.SURE_TWS_UNBIND)
        textTipsDialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                when(clickType){
                    0-> {
                        textTipsDialog.dismiss()
                    }
                    // On confirm, item.deviceId and item.uid must be non-null, or the !! throws
                    // before anything is sent or stored.
                    1-> {
//                        持久化存储 当前已解绑设备
                        Log.d("同意解绑--->","解绑成功")
//                        user同意解绑请求 发送给后台请求
                        twsVm.unBindResult(item.deviceId!!,item.uid!!,true)
                        // Builds a separate outcome row instead of editing the request. The agree
                        // path stores allowUnbind "2", and the refusal path stores "3".
                        val receiveUnBindBean = ReceiveUnBindBean()
                        receiveUnBindBean.nickname = name
                        receiveUnBindBean.allowUnbind = "2"
                        receiveUnBindBean.receivedTime = System.currentTimeMillis()
                        receiveUnBindBean.userUid = MQTTHelper.uid

                        // Inserts the outcome row, then calls updateBind for this item and then
                        // updateAllBind, both with "1". initView runs only after these writes, so
                        // the reload includes the new row.
                        lifecycleScope.launch(Dispatchers.IO) {
                            DatabaseManager.db.receiveDao.insert(receiveUnBindBean)
                            DatabaseManager.db.receiveDao.updateBind(item.id,"1")
                            DatabaseManager.db.receiveDao.updateAllBind("1")
                            withContext(Dispatchers.Main) {
                                initView()
                            }
                        }
                        // Runs right after the coroutine is launched, so the flag is cleared
                        // before the database writes finish.
                        MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD,false)
                    }
                }
            }
        })

        textTipsDialog.show(supportFragmentManager,"同意解绑")

    }
    private fun showUnBindTips(name : String,item: ReceiveUnBindBean){
        val textTipsDialog = TextTipsDialog.newInstance(TipsType.REFUSE_BINDING, name)
        textTipsDialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                when(clickType){
                    0-> {
                        textTipsDialog.dismiss()
                    }
                    1-> {
//                        user拒绝解绑请求 发送给后台请求
                        twsVm.unBindResult(item.deviceId!!,item.uid!!,false)
                        val receiveUnBindBean = ReceiveUnBindBean()
                        receiveUnBindBean.nickname = name
                        // Follows the same steps as the agree path, except that the answer sent is
                        // false and no MMKV flag is changed.
                        receiveUnBindBean.allowUnbind = "3"
                        receiveUnBindBean.receivedTime = System.currentTimeMillis()
                        receiveUnBindBean.userUid = MQTTHelper.uid

                        lifecycleScope.launch(Dispatchers.IO) {
                            DatabaseManager.db.receiveDao.insert(receiveUnBindBean)
                            DatabaseManager.db.receiveDao.updateBind(item.id,"1")
                            DatabaseManager.db.receiveDao.updateAllBind("1")
                            withContext(Dispatchers.Main) {
                                initView()
                            }
                        }

                    }
                }
            }
        })

        textTipsDialog.show(supportFragmentManager,"拒绝解绑")
    }
}
