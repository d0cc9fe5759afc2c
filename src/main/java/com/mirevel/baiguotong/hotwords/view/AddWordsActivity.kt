/*
 * Screen for adding or editing one hot-word pair (source text plus an optional target text) under
 * the languages chosen for the current service. init reads the intent extras and picks add or edit
 * mode from recordId. It hides the target field when KVManage.autoField is true, registers on
 * EventBus, loads the languages and then wires observers and clicks. Adding first fetches the
 * existing list through hotListLan and only calls addHotWord when the stored character total is
 * within 1000, while editing calls addHotWord directly. addData then posts RefreshHotEvent, and
 * language picks come back through onLanguageEvent.
 */
package com.mirevel.baiguotong.hotwords.view

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.databinding.ActivityAddWordsBinding
import com.mirevel.baiguotong.hotwords.RefreshHotEvent
import com.mirevel.baiguotong.hotwords.vm.HotWordsViewModel
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddWordsActivity : BaseBindingActivity<ActivityAddWordsBinding>() {

    private val vm by viewModels<HotWordsViewModel>()
    /**
     * 0 means add mode; any other value is the id of the record being edited and is passed to
     * addHotWord.
     */
    private var recordId = 0
    private var source: String? = null
    private var target: String? = null
    private var sourceName: String? = null
    private var targetName: String? = null
    private var sourceLan: String? = null
    private var targetLan: String? = null
    /**
     * For service id 62 this is always an empty string, otherwise toLanData.code; it is recomputed
     * on every change of toLanData and read with !!, so it must be set before any submit.
     */
    private var toCode: String? = null//TO语言
    /**
     * Language-choice type sent to LanguageChoiceActivity: the service id, except 35 is replaced
     * by 31.
     */
    private var lxId = 0
    /**
     * Cached once in init; the click handler re-reads KVManage.autoField instead of using this
     * field.
     */
    private var isNoTarget = false

    override fun createBinding(): ActivityAddWordsBinding {
        hasLayoutTop = true
        hasLayoutLanguage = false
        return ActivityAddWordsBinding.inflate(layoutInflater)
    }

    override fun init() {
        mLxService = intent.getSerializableExtra("lxService") as? LxService
        Log.d("mLxService", mLxService.id().toString())
        isNoTarget = KVManage.autoField(mLxService.id())
        recordId = intent.getIntExtra("id", 0)
        source = intent.getStringExtra("source")
        target = intent.getStringExtra("target")
        sourceName = intent.getStringExtra("sourceName")
        targetName = intent.getStringExtra("targetName")
        sourceLan = intent.getStringExtra("sourceLan")
        targetLan = intent.getStringExtra("targetLan")
        // Edit mode pre-fills both inputs from the source and target extras; add mode leaves them
        // empty.
        if (recordId == 0) {
            setTvTitle(R.string.添加热词)
            binding.tvAdd.text = getString(R.string.添加热词)
        } else {
            setTvTitle(R.string.编辑热词)
            binding.etFrom.setText(source)
            binding.etTo.setText(target)
            binding.tvAdd.text = getString(R.string.修改)
        }
        // With autoField only the source text is entered, so the target input and its tip are
        // hidden and the single-language selector is shown.
        if (isNoTarget) {
            binding.etTo.visibility = View.GONE
            binding.tipTo.visibility = View.GONE
            binding.tvAsrFrom.visibility = View.VISIBLE
        }
        // EventBus throws when one subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        getShareData()
        initObserver()
        initOnclick()
        toCode = if (mLxService.id() == 62) "" else toLanData.code
    }

    private fun initOnclick() {
        binding.tvAdd.setOnClickListener {
            // Validation needs only the source text in autoField mode and both texts otherwise;
            // blank input after trim shows a toast and stops.
            if (KVManage.autoField(mLxService.id())) {
                if (binding.etFrom.text.toString().trim().length == 0) {
                    ToastUtil.showLong(this, R.string.内容不能为空)
                    return@setOnClickListener
                }
            } else {
                if (binding.etFrom.text.toString().trim().length == 0 || binding.etTo.text.toString().trim().length == 0) {
                    ToastUtil.showLong(this, R.string.内容不能为空)
                    return@setOnClickListener
                }
            }
            // New entries go through a quota check first: the list request lands in the hotListLan
            // observer, which performs the add; the third argument is 2 for autoField and 0
            // otherwise.
            if (recordId == 0) {
                if (KVManage.autoField(mLxService.id())) {
                    vm.getHotWordListLan(fromLanData.code, toCode!!, 2)
                } else {
                    vm.getHotWordListLan(fromLanData.code, toLanData.code, 0)
                }
            } else {
                // Edits skip the quota check and pass the existing recordId.
                vm.addHotWord(
                    binding.etFrom.text.toString(), binding.etTo.text.toString(), fromLanData.code,
                    toCode!!, recordId, isNoTarget
                )
            }
        }
        binding.tvAsrFrom.setOnClickListener {
            startActivity(
                Intent(mContext, LanguageChoiceActivity::class.java).putExtra("type", "FROM")
                    .putExtra("languageChoiceType", mLxService.id())
                    .putExtra("isSave", true)
            )
        }
        binding.tvFrom.setOnClickListener {
            lxId = if (mLxService.id() == 35) 31 else mLxService.id()
            startActivity(
                Intent(mContext, LanguageChoiceActivity::class.java).putExtra("type", "FROM")
                    .putExtra("languageChoiceType", lxId)
                    .putExtra("isSave", true)
            )
        }
        binding.tvTo.setOnClickListener {
            lxId = if (mLxService.id() == 35) 31 else mLxService.id()
            startActivity(
                Intent(mContext, LanguageChoiceActivity::class.java).putExtra("type", "TO")
                    .putExtra("languageChoiceType", lxId)
                    .putExtra("isSave", true)
            )
        }
        // Swapping also swaps the labels; for id 62 toCode stays empty regardless of the new
        // toLanData.
        binding.ivSwitch.setOnClickListener {
            val languageTypeFrom = this.fromLanData
            this.fromLanData = toLanData
            this.toLanData = languageTypeFrom
            binding.tvFrom.text = fromLanData.name
            binding.tvTo.text = toLanData.name
            toCode = if (mLxService.id() == 62) "" else toLanData.code
        }
    }

    private fun initObserver() {
        // Each add reports back here; after a new entry the user is asked whether to continue,
        // after an edit the screen closes.
        vm.addData.observe(this) {
            if (it!!) {
                EventBus.getDefault().post(RefreshHotEvent())
                if (recordId == 0) {
                    showNext()
                } else {
                    finish()
                }
            }
        }
        // Sums the lengths of hotSource and hotTarget over all stored words; for example entries
        // of 600+300 and 80+40 characters total 1020, which is over 1000, so the add is refused.
        // The new entry's own length is not counted.
        vm.hotListLan.observe(this) {
            Log.d("添加语言-->", fromLanData.code + " ;;; " + toCode)
            if (null != it && it.isNotEmpty()) {
                var all = 0
                it.forEach { item ->
                    all += (item.hotSource.length + item.hotTarget.length)
                }
                Log.d("热词的字符数-->", all.toString())
                if (all > 1000) {
                    ToastUtil.showLong(this, R.string.热词数量已满请先清理)
                    return@observe
                }
                // Both branches add with record id 0; an empty or null list simply skips the
                // count.
                vm.addHotWord(
                    binding.etFrom.text.toString(), binding.etTo.text.toString(), fromLanData.code,
                    toCode!!, 0, isNoTarget
                )
            } else {
                vm.addHotWord(
                    binding.etFrom.text.toString(), binding.etTo.text.toString(), fromLanData.code,
                    toCode!!, 0, isNoTarget
                )
            }

        }
    }

    //数据初始化
    private fun getShareData() {
        // Service 62 keeps a single language, cached under a tag built from AppUtil.languageType
        // and the id with a TO suffix, and loads it into fromLanData; toLanData is not set here.
        if (mLxService.id() == 62) {
            fromLanData =
                LanCacheUtils.getInstance()
                    .getItemByTag("${AppUtil.languageType}_${mLxService.id()}TO")
            if (fromLanData == null) {
                fromLanData =
                    LanCacheUtils.getInstance().getDefaultAutoDialogueFrom(getString(R.string.english))
            }
            // Writes the value back so a fallback default is cached for next time.
            LanCacheUtils.getInstance()
                .saveItemByTag(fromLanData, "${AppUtil.languageType}_${mLxService.id()}TO")
            if (recordId == 0) {
                binding.tvAsrFrom.text = fromLanData.name
            } else {
                // In edit mode the record's own language overrides the loaded one, and this
                // happens after the save above.
                fromLanData.name = sourceName
                fromLanData.code = sourceLan
                binding.tvAsrFrom.text = fromLanData.name
            }
        } else {
            fromLanData =
                LanCacheUtils.getInstance().getItemByTag("${mLxService.id()}FROM")
            toLanData =
                LanCacheUtils.getInstance().getItemByTag("${mLxService.id()}TO")
            // If either side is missing, both sides fall back to the defaults together.
            if (fromLanData == null || toLanData == null) {
                fromLanData =
                    LanCacheUtils.getInstance().getDefaultAutoDialogueFrom(getString(R.string.英语美国))
                toLanData =
                    LanCacheUtils.getInstance().getDefaultAutoDialogueTo(getString(R.string.chinese))
            }
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, "${mLxService.id()}FROM")
            LanCacheUtils.getInstance().saveItemByTag(toLanData, "${mLxService.id()}TO")
            if (recordId != 0) {
                fromLanData.name = sourceName
                fromLanData.code = sourceLan
                toLanData.name = targetName
                toLanData.code = targetLan
            }
            binding.tvFrom.text = fromLanData.name
            binding.tvTo.text = toLanData.name
            binding.tvAsrFrom.text = fromLanData.name
        }
    }

    /**
     * Receives selections posted as LanguageTypeEvent; events with null data are ignored.
     */
    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        Log.d("TranslateAPI", Gson().toJson(event))
        if (event.data != null) {
            if (event.type == "FROM") {
                fromLanData = event.data!!
                // Service 62 stores the pick under the same tag getShareData reads, so it persists
                // for the next opening.
                if (mLxService.id() == 62) {
                    LanCacheUtils.getInstance().saveItemByTag(
                        fromLanData,
                        "${AppUtil.languageType}_${mLxService.id()}TO"
                    )
                    binding.tvAsrFrom.text = fromLanData.name
                } else if (mLxService.id() == 31 || mLxService.id() == 61 || mLxService.id() == 42) {
                    binding.tvAsrFrom.text = fromLanData.name
                }
                // A FROM event may carry a paired target language, which replaces toLanData as
                // well.
                if (event.toData != null) {
                    toLanData = event.toData!!
                }
            } else if (event.type == "TO") {
                toLanData = event.data!!
            }
            // Recomputed after every event so submits use the current target language.
            toCode = if (mLxService.id() == 62) "" else toLanData.code
            binding.tvFrom.text = fromLanData.name
            binding.tvTo.text = toLanData.name
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so EventBus stops delivering language events to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        hideKeyboard()
    }

    /**
     * The add button clears both inputs and keeps the screen open in add mode for another entry;
     * cancel finishes the activity. Touching outside does not dismiss the dialog.
     */
    private fun showNext() {
        XPopup.Builder(this)
            .atView(binding.tvAdd)
            .watchView(binding.tvAdd)
            .dismissOnTouchOutside(false)
            .asConfirm(getString(R.string.温馨提示),getString(R.string.是否继续添加),
                getString(R.string.取消), getString(R.string.add),
                { binding.etFrom.text.clear();binding.etTo.text.clear() }, { finish() }, false, R.layout.xpp_dialog).show()
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Falls back to the decor view when nothing has focus so that a window token is still
        // available.
        val v = if (currentFocus != null) currentFocus else window.decorView
        imm?.hideSoftInputFromWindow(v!!.windowToken, 0)
    }
}
