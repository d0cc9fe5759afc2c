/*
 * Collects an application form (first and last name, email, birthday, country and occupation) and
 * submits it through AmbassadorModel. The screen closes once the model's ambassador LiveData
 * reports true. The birthday comes from a time picker, the language from a launched chooser that
 * is read back from LanCacheUtils, and the country from a CountryResultEvent posted on EventBus
 * after CountryActivity opens. isValid copies trimmed field text into the member fields, which the
 * submit handler then sends.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityApplyAmbassadorBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.country.CountryActivity
import com.mirevel.baiguotong.modules.data.event.CountryResultEvent
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity
import com.mirevel.baiguotong.modules.me.ambassador.model.AmbassadorModel
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ApplyAmbassadorActivity : BaseBindingActivity<ActivityApplyAmbassadorBinding>() {
    private lateinit var pvTime: TimePickerView
    private var edFirstName: String? = null
    private var edLastName: String? = null
    private var email: String = ""
    private var edBirthday: String = ""
    /**
     * Filled only by onCountryResultEvent; isValid checks this field, not the edCountry view's
     * text.
     */
    private var edCountry: String = ""
    private var edOccupation: String = ""
    private var edLanguage: String? = null
    private var edPhoneCode: String = ""
    private val viewModel by viewModels<AmbassadorModel>()
    /**
     * Registered at construction time, before the activity starts. The callback ignores the
     * returned result and reads the cached item tagged "-101", the same value passed as
     * languageChoiceType when launching.
     */
    private val selectLanguageResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val chooseLanguage = LanCacheUtils.getInstance().getItemByTag("-101")
        if (null != chooseLanguage) {
            edLanguage = chooseLanguage.name
            binding.edLanguage.setText(chooseLanguage.name)
        } else {
            ToastUtil.showShort(this, R.string.请选择你的语言)
        }
    }

    override fun createBinding() = ActivityApplyAmbassadorBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(R.string.申请推广大使)
        // pvTime must exist before initListener runs, because the birthday click handler reads it;
        // the callback's second parameter is unused.
        pvTime = PickTimeUtils().getTimePickerView(this) { date, v ->
            binding.edBirthday.setText(DateUtil.dateFormat(date))
        }
        initListener()
        // INVISIBLE rather than GONE keeps the phone group's layout space when the user has no
        // mobile.
        if (!currentUser.mobile.isNullOrEmpty()) {
            binding.edPhone.setText(currentUser.mobile)
            binding.groupPhone.visibility = View.VISIBLE
        } else {
            binding.groupPhone.visibility = View.INVISIBLE
        }
        // Needed for onCountryResultEvent to receive events; paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun initListener() {
        binding.edBirthday.setOnClickListener {
            // Skips reopening a picker that is already showing, and hides the keyboard first.
            if (!pvTime.isShowing) {
                SystemUtil.hideSoftKeyboard(
                    this,
                    binding.edBirthday
                )
                pvTime.show()
            }
        }
        binding.edLanguage.setOnClickListener {
            val intent = Intent(this, LanguageChoiceActivity::class.java)
            intent.putExtra("type", "from")
            intent.putExtra("languageChoiceType", -101)
            selectLanguageResult.launch(intent)
        }
        binding.edCountry.setOnClickListener {
            val intent = Intent(this, CountryActivity::class.java)
            intent.putExtra("type", "userInfo")
            startActivity(intent)
        }
        binding.btnSubmit.setOnClickListener {
            if (!isValid()) {
                return@setOnClickListener
            }
            // isValid lets one of the two names be empty, so first "Ann" with an empty last name
            // gives "Ann_".
            val name = "${edFirstName}_$edLastName"
            viewModel.spreaderApply(this, name, edBirthday, edCountry, email, edOccupation)
            // Recorded right after the request is made, whatever its outcome.
            viewModel.addBurialPoints(5, email)
        }
        // Only true finishes the screen; false or null leaves the form open for another try.
        viewModel.ambassador.observe(this) {
            if (it == true) {
                ToastUtil.showShort(this, R.string.申请成功)
                finish()
            }
        }
    }

    private fun isValid(): Boolean {
        // The names are read before the fastClick check, so they update even when a rapid click is
        // rejected without a toast.
        edFirstName = binding.edFirstName.text.toString().trim()
        edLastName = binding.edLastName.text.toString().trim()
        if (fastClick()) {
            return false
        }
        if (edFirstName.isNullOrEmpty() && edLastName.isNullOrEmpty()) {
            ToastUtil.showShort(this, R.string.请填写名称)
            return false
        }
        // The email must be non-empty and pass SystemUtil.isEmail after trimming; only then is it
        // stored.
        if (binding.edEmail.text.isNullOrEmpty() || !SystemUtil.isEmail(
                binding.edEmail.text.toString().trim()
            )
        ) {
            ToastUtil.showShort(this, R.string.请填写联系邮箱)
            return false
        }
        email = binding.edEmail.text.toString().trim()
        if (binding.edBirthday.text.isNullOrEmpty()) {
            ToastUtil.showShort(this, R.string.请选择生日)
            return false
        }
        edBirthday = binding.edBirthday.text.toString().trim()
        if (edCountry.isEmpty()) {
            ToastUtil.showShort(this, R.string.国家地区)
            return false
        }
        if (binding.edOccupation.text.isNullOrEmpty()) {
            ToastUtil.showShort(this, R.string.请填写微信号)
            return false
        }
        edOccupation = binding.edOccupation.text.toString().trim()
        return true
    }

    @Subscribe
    fun onCountryResultEvent(event: CountryResultEvent?) {
        if (event != null) {
            Log.d("返回数据", "event-->" + Gson().toJson(event))
            // The phone code updates on every event, but the country, the user's countryName and
            // the view change only when countryIso is non-empty. Otherwise the previous country
            // stays.
            edPhoneCode = event.countryNumber ?: ""
            if (!event.countryIso.isNullOrEmpty()) {
                edCountry = event.countryName
                currentUser.countryName = event.countryName
                viewModel.addBurialPoints(4, event.countryName)
                binding.edCountry.setText(edCountry)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
