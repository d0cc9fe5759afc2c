/*
 * Lets the user send text feedback (type 0) or a complaint about a friend (type 1), with up to
 * five attached images. init reads the launch extras and sets up the view for the chosen type. It
 * also sets up the image adapter, whose callback starts the storage-permission flow: pexTips, then
 * addPerX, then a picker launched through selectResult, whose JSON result goes back to the
 * adapter. Submit checks the input and hands the images, text and phone string to the view model,
 * whose LiveData drive the progress popup and the closing dialog or toast. A chosen country
 * arrives as an EventBus event, so init registers the activity and onDestroy unregisters it.
 */
package com.mirevel.baiguotong.modules.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.databinding.ActivityFeedBackImgBinding
import com.mirevel.baiguotong.modules.country.CountryActivity
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent
import com.mirevel.baiguotong.modules.me.adapter.ImageFeedbackAdapter
import com.mirevel.baiguotong.modules.me.bean.BasicInfo
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.modules.me.bean.SourceType
import com.mirevel.baiguotong.modules.me.view_modes.FeedBackModel
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class FeedBackImgActivity :
    Hilt_FeedBackImgActivity<ActivityFeedBackImgBinding>() {


    /**
     * 0 反馈
     * 1 投诉
     */
    private var type = 0
    private val vm: FeedBackModel by viewModels()
    /**
     * Used only in the complaint prefix built on submit.
     */
    private var friendID = ""

    companion object {

        /**
         * init casts the "friendID" extra with as String, so every launch must supply it; this
         * helper always does.
         */
        fun skipPage(context: Context, type: Int, friendID: String) {
            context.startActivity(
                Intent(context, FeedBackImgActivity::class.java).putExtra("type", type)
                    .putExtra("friendID", friendID)
            )
        }
    }

    override fun createBinding(): ActivityFeedBackImgBinding =
        ActivityFeedBackImgBinding.inflate(layoutInflater)


    private fun pexTips() {
        // Without storage permission an explanation dialog comes first; with it, the picker opens
        // at once.
        if (!PermissionUtils.checkStoragePex(this, 0)) {
            val objects = String.format(getString(R.string.文件存储权限), getString(R.string.图片))
            XPopup.Builder(this).atView(binding.tvSubmit)
                .watchView(binding.tvSubmit)
                .asConfirm(getString(R.string.申请权限标题提示), objects,
                    getString(R.string.不允许), getString(R.string.去开启), {
                        // The first confirm sets the flag and asks the system for permission.
                        // Since the flag is never reset, every later confirm opens the permission
                        // settings page instead. Cancelling does nothing.
                        if (!MMKVPreferencesUtils.getBoolean("pex_feedBack", false)) {
                            MMKVPreferencesUtils.putBoolean("pex_feedBack", true)
                            addPerX()
                        } else {
                            PermissionUtil.getInstance().jumpPermissionPage(this)
                        }
                    }, {
                    }, false
                ).show()
        } else {
            addPerX()
        }
    }

    private fun addPerX() {
        PermissionUtils.requestStoragePex(this, 0, object : PermissionListener {
            override fun permissionResult(isSuccess: Boolean) {
                if (isSuccess) {
                    // Rebuilds the current selection from the adapter, skipping the "localAdd"
                    // entry, so the picker opens with what is already chosen. Its limit of 5
                    // matches the adapter's.
                    selectPic.clear()
                    adapter.meidas.forEach {
                        if (it.sourceName != "localAdd") selectPic.add(it)
                    }
                    selectResult.launch(
                        LoadLocalSourceActivity.bindIntentAddPic(
                            this@FeedBackImgActivity,
                            SourceType.IMG,
                            5,
                            selectPic
                        )
                    )
                } else {
                    ToastUtil.showShort(this@FeedBackImgActivity, getString(R.string.拒绝权限统一提示))
                }
            }
        })
    }

    /**
     * Reused on every launch and cleared first, so old picks never pile up.
     */
    private var selectPic = ArrayList<LocalSourceBean>()
    lateinit var adapter: ImageFeedbackAdapter

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity is started.
     */
    private val selectResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {

                val picJson = data.getStringExtra("dataResult")
                // A missing or empty result leaves the adapter's images unchanged, as does any
                // result other than RESULT_OK.
                if (picJson.isNullOrEmpty()) return@registerForActivityResult
                val list = GsonTools()
                    .fromJsonList(picJson, LocalSourceBean::class.java)
                adapter.setPhotos(list)
            }
        }

    override fun init() {
        // The check keeps a second call from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        type = intent.getIntExtra("type", 0)
        this.friendID = intent.getStringExtra("friendID") as String
        when (type) {
            0 -> {
                setTvTitle(R.string.意见反馈)
                binding.tvTips.text = getString(R.string.您好欢迎您对亲爱的翻译官提出意见和建议)
                binding.gpPhone.visibility = View.VISIBLE
                // Shows the last saved country code, or "1" if none was stored.
                binding.tvCountryCode.text = sharePre.getString("countryCode", "1")
            }

            1 -> {
                setTvTitle(R.string.complaint)
                binding.tvTips.text = getString(R.string.投诉内容提示)
                binding.gpPhone.visibility = View.GONE
            }
        }
        // The lambda only calls pexTips, so each time the adapter invokes it the permission flow
        // restarts.
        adapter = ImageFeedbackAdapter(ArrayList(), 5) {
            pexTips()
        }
        binding.mRecyclerView.adapter = adapter

        binding.tvCountryCode.setOnClickListener {
            startActivity(Intent(this, CountryActivity::class.java))
        }
        binding.tvSubmit.setOnClickListener {

            if (binding.editFeedback.text.toString().trim().isEmpty()) {
                ToastUtil.showLong(this, R.string.意见不能为空)
                return@setOnClickListener
            }
            // The phone group is hidden for complaints, so country code and phone are checked only
            // for feedback.
            if (type == 0) {

                val countryCode = binding.tvCountryCode.text.toString()
                if (countryCode.isEmpty()) {
                    ToastUtil.showLong(this, getString(R.string.国家编号))
                    return@setOnClickListener
                }
                val phone = binding.editPhone.text.toString().trim()
                if (phone.isEmpty()) {
                    ToastUtil.showShort(this, R.string.请填写联系电话)
                    return@setOnClickListener
                }
                // Code "86" uses the isChinaMobile rule; any other code uses the general isMobile
                // check.
                if (countryCode == "86") {
                    if (SystemUtil.isChinaMobile(phone).not()) {
                        ToastUtil.showShort(this, R.string.请输入正确的手机号)
                        return@setOnClickListener
                    }
                } else {
                    if (SystemUtil.isMobile(phone).not()) {
                        ToastUtil.showShort(this, R.string.请输入正确的手机号)
                        return@setOnClickListener
                    }
                }
            }

            SystemUtil.hideSoftKeyboard(this, binding.editFeedback)
            SystemUtil.hideSoftKeyboard(this, binding.editPhone)
            // For a complaint with friendID "abc" and text "hi", content is "【客户投诉—>abc】hi";
            // feedback sends the text alone.
            val content =
                if (type == 1) "【客户投诉—>$friendID】${binding.editFeedback.text}" else binding.editFeedback.text.toString()
            // Code and number are joined with no separator: code "1" and phone "5551234" give
            // "15551234". For complaints the phone field is not checked, so the string may be just
            // the code.
            vm.upLoadFile(
                adapter.meidas, content,
                "${binding.tvCountryCode.text}${binding.editPhone.text}"
            )

        }
        vm.isShowLoading.observe(this) {
            // Only true shows the upload popup below the feedback field; false or null dismisses
            // it.
            if (it == true) {
                getWaitPPW(getString(R.string.正在上传)).showAsDropDown(binding.editFeedback)
            } else {
                dismissPPW()
            }
        }
        vm.feedBackSuccess.observe(this) {
            // A false or null value shows the failure toast and keeps the screen open so the user
            // can retry.
            if (it == true) {
                SystemUtil.hideSoftKeyboard(this, binding.editFeedback)
                SystemUtil.hideSoftKeyboard(this, binding.editPhone)
                // Feedback closes only after the dialog is confirmed; a complaint closes straight
                // after the toast.
                if (type == 0) {
                    DialogUtils.confirm(
                        this, null,
                        String.format(getString(R.string.意见反馈提交成功), "12345678900"),
                        onConfirmClick = {
                            finish()
                        }, cancelable = true
                    )
                } else {

                    ToastUtil.showShort(this, R.string.success)
                    finish()
                }
            } else {
                ToastUtil.showShort(this, R.string.发送失败)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * 国家选中之后返回eventbus
     */
    @Subscribe
    fun onCountryResultEvent(event: CountryResultEvent?) {
        // With EventBus's default posting thread mode this runs on the sender's thread, and it
        // writes to the view, so events must be posted from the main thread.
        if (event != null) {
            Log.d("返回数据", "event-->${Gson().toJson(event)}")
            binding.tvCountryCode.text = event.countryNumber
            // If sharePre is null, only the label changes and nothing is saved.
            if (sharePre != null) {
                currentUser.countryName = event.countryName
                ManagePoint.savePoint(BasicInfo(4, 0, event.countryName))
                sharePre.put("countryCode", event.countryNumber)
                // Committing the code means the next init shows it in tvCountryCode.
                sharePre.commit()
            }
        }
    }
}
