/*
 * Runs a chat screen that shows stored messages in a bottom-anchored list and sends typed text to
 * a chat model through ChatGptViewModel. init reads the saved model name, sets up the RecyclerView
 * and then wires listeners. Messages arrive as a paged flow from the view model, and LiveData from
 * the same view model controls the send button, error handling and the model picker. A separate
 * search screen hands back a result that is handled off the main thread. The activity registers
 * with EventBus in init and unregisters in onDestroy.
 */
package com.mirevel.baiguotong.modules.chatgpt

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityChatgptBinding
import com.mirevel.baiguotong.dialogs.ServerNodeDialog
import com.mirevel.baiguotong.modules.PageClickListener
import com.mirevel.baiguotong.modules.chatgpt.adapter.ChatGptAdapter
import com.mirevel.baiguotong.modules.chatgpt.viewmodel.ChatGptViewModel
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.event.ErrorEvent
import com.mirevel.baiguotong.modules.pay.ui.PayActivity
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.summary.bean.ChatModelTypeBean
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.MenuPopupWindowUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ChatGptActivity : Hilt_ChatGptActivity<ActivityChatgptBinding>() {
    /**
     * Injected by Hilt; init gives it this activity through setContext before attaching it to the
     * RecyclerView.
     */
    @Inject
    lateinit var adapter: ChatGptAdapter
    val vm: ChatGptViewModel by viewModels()
    /**
     * Holds the model choices from the latest non-empty vm.list value; ServerNodeDialog gets this
     * list.
     */
    private var list: MutableList<ChatModelTypeBean> = mutableListOf()
    /**
     * Replaced in init by the value saved under MMKVConstant.CHAT_MODEL. It changes only when a
     * different model is picked in showNodeName, which also saves the new value.
     */
    private var currentModel = "gpt-3.5-turbo"

    internal lateinit var managerLinearLayout: LinearLayoutManager
    /**
     * Becomes true after the first pages-updated callback, whether or not that callback had items.
     * So addNewChat runs from that listener only when the very first update already holds
     * messages.
     */
    private var isAdd = false
    /**
     * Time in milliseconds of the last non-empty send. A value of 0 means nothing has been sent
     * yet, so the inactivity reset in initSend cannot fire before the first message.
     */
    private var lastTime: Long = 0
    /**
     * Set to 1 in this file and passed to every view-model call and to the search screen. It is
     * internal, so other classes in the module can read it.
     */
    internal var chatType = 1

    override fun createBinding(): ActivityChatgptBinding =
        ActivityChatgptBinding.inflate(layoutInflater)

    override fun init() {
        chatType = 1
        setTvTitle(R.string.ChatGpt关联聊天)
        setTvRight(R.string.设置)
        setIvRight(R.drawable.icon_search_chat)

        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when it has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        currentModel = MMKVPreferencesUtils.getString(MMKVConstant.CHAT_MODEL, "gpt-3.5-turbo").toString()
        managerLinearLayout = LinearLayoutManager(this)
        // stackFromEnd keeps a short conversation pinned to the bottom, the way chat screens
        // usually look.
        managerLinearLayout.stackFromEnd = true
        binding.rcv.layoutManager = managerLinearLayout
        adapter.setContext(this)
        binding.rcv.adapter = adapter
        // With no item animator, updates to rows appear without change animations.
        binding.rcv.itemAnimator = null

        initListenerAndObserve()
    }


    private fun initListenerAndObserve() {
        binding.sendMessage.setOnClickListener {
            initSend(binding.message.text.toString())
        }

        adapter.clickPageClickListener(object : PageClickListener<ChatGptMsg> {
            override fun onLongClickItem(position: Int, clickSource: ChatGptMsg, view: View) {
                // A null isCanEdit does not block the action, because only an explicit false
                // returns early.
                if (vm.isCanEdit.value == false) return
                // A long press on the failure icon asks to resend, after an empty message body has
                // been refused. A long press anywhere else opens the copy and delete menu.
                if (view.id == R.id.iv_fail) {
                    //重新发送
                    if (clickSource.source.isEmpty()) {
                        ToastUtil.showLong(this@ChatGptActivity, R.string.发送内容不为空)
                        return
                    }
                    showAgainSend(clickSource)

                } else {
                    //长按复制
                    onAddRingClick(
                        view, clickSource
                    )
                }
            }
        })

        adapter.addOnPagesUpdatedListener {
            val itemCount = adapter.itemCount
            // The empty-state tip is visible only while the adapter has no items.
            binding.tvTips.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
            if (itemCount > 0) {
                // Every page update scrolls to the newest message so the latest reply stays in
                // view.
                managerLinearLayout.scrollToPosition(itemCount - 1)
                if (!isAdd) {
                    vm.addNewChat(chatType)
                }
            }
            isAdd = true
        }

        lifecycleScope.launch {
            // collectLatest cancels the collector still handling the previous value as soon as a
            // newer one arrives.
            vm.getMsgList(chatType).collectLatest(
                ChatGptActivityInitListenerAndObserveSubmitDataClosure(this@ChatGptActivity)
            )
        }

        vm.isCanEdit.observe(this) {
            binding.sendMessage.isClickable = it
            // A 0.1 alpha makes the button look disabled while it stays on screen.
            binding.sendMessage.alpha = if (it) 1f else 0.1f
        }

        vm.errorCode.observe(this) { error ->
            if (error.isNotEmpty()) {
                // Each of the four codes listed here is handled on this screen and returns early.
                // Any other non-empty code goes to ErrorCodesUtil. An empty code is ignored.
                when (error) {
                    "3116" -> {
                        ToastUtil.showLong(this, R.string.对话内容返回过长)
                        return@observe
                    }
                    "3119" -> {
                        ToastUtil.showLong(this, R.string.当前服务使用人数过多)
                        return@observe
                    }
                    "4007" -> {
                        SystemUtil.hideSoftKeyboard(this, binding.message)
                        // The keyboard is hidden before launching this block; showRechargePPW is
                        // internal, so code outside this class can call it.
                        lifecycleScope.launch(
                            block = ChatGptActivityInitListenerAndObserveRechargeClosure(this@ChatGptActivity)
                        )
                        return@observe
                    }
                    "60010" -> {
                        ToastUtil.showLong(this, R.string.系统错误)
                        return@observe
                    }
                    else -> {
                    }
                }
                ErrorCodesUtil.getInstance().showLongErrorCode(error, this)
            }
        }
        vm.list.observe(this) {
            // On a null or empty list a toast is shown, and the old choices stay without opening
            // the picker. Otherwise each new list replaces the old one and opens the picker again.
            if (it == null || it.isEmpty()) {
                ToastUtil.showLong(this, R.string.模型获取失败)
                return@observe
            }
            list.clear()
            list.addAll(it)
            showNodeName()
        }
    }

    private fun initSend(msg: String) {
        // 超过10分钟未发送则开启新会话
        if (chatType == 1 && lastTime > 0 && System.currentTimeMillis() - lastTime > 600000) {
            vm.sessionId = ""
            vm.addNewChat(chatType)
        }
        if (msg.isNotEmpty()) {
            // Only non-empty text updates lastTime and clears the input. Resends from
            // showAgainSend go through this same path.
            lastTime = System.currentTimeMillis()
            vm.sendFiveAndFlow(msg, currentModel, chatType)
            binding.message.text?.clear()
        }
    }


    private fun onAddRingClick(view: View, clickSource: ChatGptMsg) {
        Log.d("长按功能", "---->")
        val things: MutableList<String> = mutableListOf()
        things.add(getString(R.string.复制))
        things.add(getString(R.string.删除))

        XPopup.Builder(this)
            .watchView(view)
            .atView(view) // 依附于所点击的View，内部会自动判断在上方或者下方显示
            .asCenterList("", things.toTypedArray()) { which, _ ->
                when (which) {
                    0 -> {
                        SystemUtil.copy(clickSource.source)
                        ToastUtil.showLong(this, R.string.已复制)
                    }
                    1 -> lifecycleScope.launch(
                        block = ChatGptActivityOnAddRingClickDeleteClosure(this@ChatGptActivity, clickSource)
                    )
                }
            }.show()
    }

    override fun onTvRightClick() {
        super.onTvRightClick()
        SystemUtil.hideSoftKeyboard(this, binding.message)
        val titles: MutableList<String> = mutableListOf()
        titles.add(getString(R.string.模型选择))
        titles.add(getString(R.string.using_help))
        MenuPopupWindowUtils.getMenuPopupWindowAtLocation(topBinding.tvRight, titles) { adapter, _, position ->
            when (adapter.getItem(position) as String) {
                getString(R.string.模型选择) -> vm.getListMode()
                getString(R.string.using_help) -> {
                    val intent = Intent()
                    // Only the "zh-CN" language type gets the Chinese help page; every other
                    // language gets the English one.
                    if ("zh-CN" == AppUtil.languageType) intent.putExtra(
                        "url", "https://www.apphelp.example/help.html?lang=zh-CN"
                    )
                    else intent.putExtra("url", "https://www.apphelp.example/help.html?lang=en-us")
                    intent.setClass(this, WebViewActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onIvRightClick() {
        super.onIvRightClick()
        // The search screen gets the same chatType so it searches the same conversation type.
        searchResult.launch(SearchChatGptActivity.bindIntent(this, chatType))
    }

    /**
     * Registering as a property initializer completes registration before the activity starts,
     * which the Activity Result API requires.
     */
    private val searchResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val resultSource = it.data!!.getIntExtra("clickSource", 0)
            val resultWord = it.data!!.getStringExtra("keyWord")
            // The result is acted on only when it is RESULT_OK, the int extra "clickSource" is
            // non-zero and "keyWord" is non-empty. The follow-up work then runs on Dispatchers.IO.
            if (0 != resultSource && null != resultWord && resultWord.isNotEmpty()) {
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ChatGptActivitySearchResultScrollClosure(this@ChatGptActivity, resultSource, resultWord)
                )
            }
        }
    }

    private fun showNodeName() {
        val dialog = ServerNodeDialog(list, currentModel)
        dialog.setServiceNodeListener(object : ServerNodeDialog.ServiceNodeListener<ChatModelTypeBean> {
            override fun nodeName(selectNode: ChatModelTypeBean, position: Int) {
                // Choosing the model already in use changes nothing. Any other choice starts a new
                // chat, clears the session id, and then saves the new model name.
                if (currentModel == selectNode.name) return
                vm.addNewChat(chatType)
                vm.sessionId = ""
                currentModel = selectNode.name
                MMKVPreferencesUtils.putString(MMKVConstant.CHAT_MODEL, currentModel)
            }
        })
        dialog.show(supportFragmentManager, "服务节点选择！")
    }

    internal fun showRechargePPW() {
        // The prompt is shown below the title view. Cancel only dismisses it, and confirm opens
        // the payment screen.
        getTipsPPW(
            getString(R.string.温馨提示), getString(R.string.余额不足),
            getString(R.string.取消), getString(R.string.立即充值)
        ) {
            when (it?.id) {
                R.id.tv_cancel -> {
                    dismissPPW()
                }
                R.id.tv_sure -> {
                    recharge()
                }
            }
        }.showAsDropDown(getTvTitle())
    }

    private fun showAgainSend(clickSource: ChatGptMsg) {//重新发送
        // The confirm button sends the failed message's source text again through initSend.
        getTipsPPW(
            getString(R.string.温馨提示), getString(R.string.是否重新发送),
            getString(R.string.取消), getString(R.string.发送)
        ) {
            when (it?.id) {
                R.id.tv_cancel -> {
                    dismissPPW()
                }
                R.id.tv_sure -> {
                    initSend(clickSource.source)
                }
            }
        }.showAsDropDown(getTvTitle())
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the screen loses focus, so it does not stay open over
        // other screens.
        SystemUtil.hideSoftKeyboard(this, binding.message)
    }

    private fun recharge() {
        // commit writes the removal of "PAYPAL_DATA" synchronously, so it is done before
        // PayActivity starts. The intent asks for a chat-points payment with empty amount and plan
        // fields.
        sharePre.remove("PAYPAL_DATA").commit()
        val intent = Intent(this, PayActivity::class.java)
            .putExtra("type", LxService.NONE)
            .putExtra("Amount", "")
            .putExtra("PlanName", "")
            .putExtra("planGoodsName", getString(R.string.点数充值))
            .putExtra("PLAN_MEAL", "")
            .putExtra("PAY_TYPE", PayType.PAY_CHAT)
        startActivity(intent)
        overridePendingTransition(R.anim.in_activity_anim, R.anim.out_activity_anim)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration in init, so the bus no longer holds this
        // activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * EventBus delivers ErrorEvent posts to this method on the main thread. Its empty body does
     * nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onError(event: ErrorEvent) {
    }
}
