/*
 * Shows a refreshable list of service nodes from ServerNodeViewModel, stores the node the user
 * taps, and returns RESULT_OK. init passes the isLive intent extra to both the view model and the
 * adapter. It then calls checkPingSpeed once at start and again on every pull-to-refresh. Two
 * LiveData observers drive the screen: listMst fills the list or shows the empty view.
 * isShowLoading opens the loading popup only for the first load, and when it turns false it ends
 * the refresh and closes the popup.
 */
package com.mirevel.baiguotong.modules.capture.ui

import android.app.Activity
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityServerNodeBinding
import com.mirevel.baiguotong.modules.capture.viewmodel.ServerNodeViewModel
import com.mirevel.baiguotong.modules.simultaneous.adapter.ServerNodeAdapter
import com.mirevel.baiguotong.modules.simultaneous.bean.ServiceNode
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ServerNodeActivity: Hilt_ServerNodeActivity<ActivityServerNodeBinding>(){
    private var adapter: ServerNodeAdapter<ServiceNode>? = null
    /**
     * This is set on the first pull-to-refresh and never reset here. From then on the loading
     * popup stays hidden and only the refresh header shows progress.
     */
    private var isSmartLayout = false
    private var isLive = false
    lateinit var loadingPopup: LoadingPopupView
    private val vm: ServerNodeViewModel by viewModels()
    override fun createBinding(): ActivityServerNodeBinding {
        return ActivityServerNodeBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.选择节点)
        isLive = intent.getBooleanExtra("isLive",false)
        vm.isLive = isLive
        // The popup is anchored to the list and centered horizontally. Only the isShowLoading
        // observer shows or dismisses it.
        loadingPopup = XPopup.Builder(this).atView(binding?.recycleNode)
            .isCenterHorizontal(true)
            .asLoading(getString(R.string.loading_in))
        adapter = ServerNodeAdapter(null)
        binding?.recycleNode?.layoutManager = LinearLayoutManager(this)
        binding?.recycleNode?.adapter = adapter
        adapter?.setIsLive(isLive)
        binding.smartLayout.setEnableLoadMore(false)
        binding.smartLayout.setOnRefreshListener {
            isSmartLayout = true
            vm.checkPingSpeed(sharePre)
        }
        vm.checkPingSpeed(sharePre)
        vm.listMst.observe(this){
            // A null or empty list does not clear the items already shown; it only sets the empty
            // view. The refresh animation is finished in both cases.
            if (!it.isNullOrEmpty()){
                adapter?.setNewInstance(it.toMutableList())
            }else{
                adapter?.setEmptyView(R.layout.empty_view)
            }
            binding.smartLayout.finishRefresh(true)
        }
        vm.isShowLoading.observe(this@ServerNodeActivity){
            if (it){
                if (!isSmartLayout){
                    loadingPopup.show()
                }
            }else{
                // This ends the refresh even if no new listMst value arrives once loading stops.
                binding.smartLayout.finishRefresh(true)
                if (loadingPopup.isShow){
                    loadingPopup.smartDismiss()
                }
            }
        }
        adapter?.setOnItemClickListener{ adapter, view, position ->
            val node=adapter.getItem(position) as ServiceNode
            // keyId 50000 selects the backend node instead of a stored service node
            if (node.keyId==50000){
                KVManage.setBackend(MMKVConstant.SELECT_NODE_BACKEND,true)
            }else{
                // Any other node clears the backend flag and is stored as Gson JSON under
                // SELECT_NODE_SERVICE.
                KVManage.setBackend(MMKVConstant.SELECT_NODE_BACKEND,false)
                MMKVPreferencesUtils.putString(MMKVConstant.SELECT_NODE_SERVICE, Gson().toJson(node))
            }
            // No data is attached to the result, so the choice exists only in the values stored
            // above.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
