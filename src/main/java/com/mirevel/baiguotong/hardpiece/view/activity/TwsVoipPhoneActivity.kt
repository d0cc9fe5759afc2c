/*
 * Dial screen for phone translation: the user types a number, picks a country code and a from/to
 * language pair, and the call is placed through a VoIP instance. dial builds the full number, gets
 * a service context id, then publishes an endpoint request over MQTT. onGetEndpointEvent checks
 * the response, decrypts the endpoint credentials, fills UserCostUtil, then logs in and dials.
 * EventBus brings in language choices, contact updates and the endpoint response, so the activity
 * registers in init and unregisters in onDestroy.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.ContactsContract
import android.util.Base64
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.databinding.ActivityTwsVoipPhoneBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.country.CountryActivity
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.im.event.GetEndpointEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.voip.bean.ContactDetail
import com.mirevel.baiguotong.modules.voip.bean.Endpoint
import com.mirevel.baiguotong.modules.voip.db.ContactVoIP
import com.mirevel.baiguotong.modules.voip.event.UpdateContactVoIP
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl
import com.mirevel.baiguotong.modules.voip.interfaces.IVoIP
import com.mirevel.baiguotong.modules.voip.ui.ContactActivity
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.RASUtils
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.modules.voip.utils.UserCostUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 耳机电话翻译拨号页：号码、国家区号、双方语言，经端点拨出，通话声音走已连接的耳机
 */
class TwsVoipPhoneActivity : BaseBindingActivity<ActivityTwsVoipPhoneBinding>() {
    internal val TAG = "TwsVoipPhoneActivity"
    /**
     * Message code for refreshing the two language labels, handled by the handler below.
     */
    val UPDATE_TEXT = 0x65
    val USA_CANADA_CODE = "+1"

    /**
     * Country digits without the plus sign; the default matches the "+1" label set in init.
     */
    var countryCode = "1"
    var contactDetailList: List<ContactDetail>? = null
    var languageDataList: List<LanguageData>? = null
    /**
     * The full number is built in dial and read again in onGetEndpointEvent, so dial must run
     * before that event arrives.
     */
    private var number = ""
    private var iVoIP: IVoIP? = null

    /**
     * Runs on the main looper, so label updates posted from any thread, such as onLanguageEvent's
     * posting thread, reach the views on the main thread.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == UPDATE_TEXT) {
                binding.tvFrom.text = fromLanData?.name
                binding.tvTo.text = toLanData?.name
            }
        }
    }

    override fun createBinding(): ActivityTwsVoipPhoneBinding {
        hasLayoutTop = false
        return ActivityTwsVoipPhoneBinding.inflate(layoutInflater)
    }

    override fun init() {
        // The service must be set first, because its id builds the cache tags and drives the
        // language list query below.
        mLxService = LxService.VOIPCALLER
        binding.tvTitle.setText(R.string.电话翻译)
        binding.tvCountryCode.text = USA_CANADA_CODE
        EventBus.getDefault().register(this)
        // A cached choice for this service wins; otherwise the default speech language is used.
        // The tags are the service id followed by FROM or TO.
        fromLanData = LanCacheUtils.getInstance().getItemByTag("${mLxService.id()}FROM")
            ?: LanCacheUtils.getInstance().getDefaultLanguageFrom("speech")
        toLanData = LanCacheUtils.getInstance().getItemByTag("${mLxService.id()}TO")
            ?: LanCacheUtils.getInstance().getDefaultLanguageTo("speech")
        handler.sendEmptyMessage(UPDATE_TEXT)
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService) { languageDataList = it }
        // The VoIP instance is set up here, before any dial can log in or call through it.
        iVoIP = LinPhoneImpl.getInstance().also { it.init() }
        setListener()
        intent.getParcelableExtra<ContactVoIP>("contact")?.let { upDataNumber(it) }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.layerFrom.setOnClickListener { chooseLanguage("FROM") }
        binding.layerTo.setOnClickListener { chooseLanguage("TO") }
        binding.ivDelete.setOnClickListener {
            // Deletes the one character before the cursor, and nothing when the cursor is at 0.
            // For example, "1234" with the cursor at 2 becomes "134".
            val start = binding.editNum.selectionStart
            if (start > 0) binding.editNum.text.delete(start - 1, start)
        }
        binding.ivAddContact.setOnClickListener { pexContactTips() }
        binding.ivContact.setOnClickListener {
            startActivity(Intent(this, ContactActivity::class.java).putExtra("type", "phone"))
        }
        binding.layerCountry.setOnClickListener {
            // Request code 0x0c is matched in onActivityResult to read the chosen country.
            startActivityForResult(Intent(this, CountryActivity::class.java).putExtra("isCallPage", true), 0x0c)
        }
        binding.ivDial.setOnClickListener { dial() }
    }

    private fun chooseLanguage(type: String) {
        startActivity(
            Intent(this, LanguageChoiceActivity::class.java)
                .putExtra("type", type)
                .putExtra("languageChoiceType", mLxService.id())
        )
    }

    private fun upDataNumber(contact: ContactVoIP) {
        // Runs on the IO dispatcher in the lifecycle scope, so the work is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = TwsVoipPhoneActivityUpDataNumberClosure(contact, this))
    }

    private fun pexContactTips() {
        // With contacts permission already held, contacts load at once; otherwise they load only
        // after the user grants it, and a denial shows a toast.
        if (PermissionUtils.checkContactsPex(this, 0)) {
            lifecycleScope.launch(Dispatchers.IO, block = TwsVoipPhoneActivityPexContactTipsLoadContactsClosure(this))
        } else {
            PermissionUtils.requestContactsPex(this, 0, object : PermissionListener {
                override fun permissionResult(isSuccess: Boolean) {
                    if (isSuccess) {
                        lifecycleScope.launch(Dispatchers.IO, block = TwsVoipPhoneActivityPexContactTipsLoadContactsClosure(this@TwsVoipPhoneActivity))
                    } else {
                        ToastUtil.showLong(this@TwsVoipPhoneActivity, R.string.拒绝权限统一提示)
                    }
                }
            })
        }
    }

    /** Opens the system's new-contact screen with the typed number. */
    fun addContact() {
        try {
            // The catch covers devices with no app for the insert intent. Only the typed digits
            // are passed, without the country code.
            val addIntent = Intent(ContactsContract.Intents.Insert.ACTION, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"))
            addIntent.type = "vnd.android.cursor.dir/raw_contact"
            addIntent.putExtra(ContactsContract.Intents.Insert.PHONE, binding.editNum.text.toString())
            startActivity(addIntent)
        } catch (e: Exception) {
            ToastUtil.showShort(this, R.string.不支持)
        }
    }

    private fun dial() {
        val typed = binding.editNum.text.toString().trim()
        if (typed.isEmpty()) {
            ToastUtil.showShort(this, R.string.请输入正确的手机号)
            return
        }
        // The plus sign is stripped and the typed digits are appended, so "+44" and "2079" give
        // "442079".
        number = binding.tvCountryCode.text.toString().replace("+", "") + typed
        getWaitPPW(getString(R.string.正在准备拨号中)).showAsDropDown(binding.tvTitle)
        var lxService = mLxService
        // Matching from and to codes pick the same-language service, but a country code of 1 is
        // checked afterwards and overrides it.
        if (fromLanData?.code == toLanData?.code) lxService = LxService.SAME_LANGUAGE
        if (binding.tvCountryCode.text.toString().replace("+", "") == "1") lxService = LxService.US_PHONE_NUMBER
        ServiceContextManage.getServiceContextIdByTranslateType("", uid, lxService, "", object : IContextListener {
            override fun onError(error: String?) {
                dismissPPW()
                ToastUtil.showLong(this@TwsVoipPhoneActivity, R.string.网络异常)
            }

            override fun onResult(serviceContextId: String?) {
                // A null id takes the error path, which dismisses the wait popup and shows the
                // network toast.
                if (serviceContextId == null) return onError(null)
                UserCostUtil.getInstance().setServerContextId(serviceContextId)
                val json = JSONObject()
                json["userId"] = uid
                json["targetNumber"] = number
                json["contextId"] = serviceContextId
                // The current time in milliseconds serves as the request id.
                json["id"] = System.currentTimeMillis().toString()
                // Publishing only sends the request. A publish failure is handled by the callback,
                // while login and dialing happen in onGetEndpointEvent.
                MQTTHelper.getInstance().pub(
                    json.toJSONString(), "/call/getEndpoint", 2,
                    TwsVoipPhoneActivityGetServiceContextIdByTranslateTypeOnResultGetEndpointClosure(this@TwsVoipPhoneActivity)
                )
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEndpointEvent(event: GetEndpointEvent) {
        val response = event.endpointResponse
        val data = response?.data
        // A missing response, a non-zero code or missing data dismisses the wait popup. Code 4007
        // shows 余额不足, and anything else shows 出错了.
        if (response == null || response.code != 0 || data == null) {
            dismissPPW()
            ToastUtil.showLong(this, if (response?.code == 4007) R.string.余额不足 else R.string.出错了)
            return
        }
        // A null remaining time counts as 0, so it also stops here with the 余额不足 message.
        if ((data.remainingTime ?: 0L) < 1) {
            dismissPPW()
            ToastUtil.showLong(this, R.string.余额不足)
            return
        }
        try {
            // The user name and server arrive Base64-encoded and encrypted. Each is decoded,
            // decrypted with the private key read from the PEM asset, and turned into a string,
            // while the password is used as received.
            val privateKey = RASUtils.loadPrivateKey(assets.open("pkcs8_rsa_private_key.pem"))
            val endpoint = Endpoint()
            endpoint.name = String(RASUtils.decryptData(Base64.decode(data.endpoint.userName, Base64.DEFAULT), privateKey))
            endpoint.domain = String(RASUtils.decryptData(Base64.decode(data.endpoint.server, Base64.DEFAULT), privateKey))
            endpoint.password = data.endpoint.password
            endpoint.line = "1"
            UserCostUtil.getInstance().setRemainingTime(data.remainingTime.toString())
            // Cost state is filled before login and dial, with each numeric field passed as a
            // string.
            UserCostUtil.getInstance().initServer(
                number, "", data.regionId.toString(), data.endpoint.id.toString(), data.recordId.toString(),
                data.incomingPrice.toString(), data.price.toString(), data.servicePrice.toString()
            )
            UserCostUtil.getInstance().setCountryCode(binding.tvCountryCode.text.toString().replace("+", ""))
            UserCostUtil.getInstance().setFromLan(toLanData?.code)
            UserCostUtil.getInstance().setToLan(fromLanData?.code)
            iVoIP?.loginServer(endpoint)
            iVoIP?.dial(number, 1)
            iVoIP?.setCityCode(binding.tvCountryCode.text.toString().replace("+", ""))
        } catch (e: Exception) {
            Log.e(TAG, "onGetEndpointEvent: $e")
            dismissPPW()
        }
    }

    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        // Events for another service, or without data, are ignored. Both sides are saved on every
        // change, and the labels refresh through the main-looper handler, since this subscriber
        // runs on the posting thread.
        if (event.choice != mLxService.id() || event.data == null) return
        if (event.type == "FROM") fromLanData = event.data else toLanData = event.data
        LanCacheUtils.getInstance().saveItemByTag(fromLanData, "${mLxService.id()}FROM")
        LanCacheUtils.getInstance().saveItemByTag(toLanData, "${mLxService.id()}TO")
        handler.sendEmptyMessage(UPDATE_TEXT)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateContactVoIP) {
        event.mContact?.let { upDataNumber(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the country request updates the code label and the country
        // name, and each extra is applied only if present.
        if (requestCode == 0x0c && resultCode == RESULT_OK) {
            data?.getStringExtra("countryNumber")?.let {
                countryCode = it
                binding.tvCountryCode.text = "+$it"
            }
            data?.getStringExtra("countryName")?.let { binding.tvCountry.text = it }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending messages keeps handleMessage from touching the binding after destroy,
        // and unregistering happens only if the activity is still registered.
        handler.removeCallbacksAndMessages(null)
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
