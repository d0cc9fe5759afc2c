/*
 * Shows the general settings screen and connects each row to a screen or system page. init labels
 * the language row from the saved language preference, then calls upTvOverUI to show whether the
 * app may draw over other apps, then calls clickListener to set row visibility and click handlers.
 * Overlay permission is requested through openCanDrawOverlays. Its result callback calls
 * upTvOverUI again, so the row matches the permission once the user returns from system settings.
 */
package com.mirevel.baiguotong.modules.me

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityGeneralSettingsBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.settings.FontSizeActivity
import com.mirevel.baiguotong.modules.settings.MultilingualActivity
import com.mirevel.baiguotong.modules.settings.ShareLogActivity
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.utils.CommSharedUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.MultiLanguageUtil
import com.mirevel.baiguotong.utils.PermissionUtil

/**
 * 通用设置
 */
class GeneralSettingsActivity : BaseBindingActivity<ActivityGeneralSettingsBinding>() {

    override fun createBinding(): ActivityGeneralSettingsBinding {
        hasLayoutTop = true
        return ActivityGeneralSettingsBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.通用设置)
        val string =
            CommSharedUtil.getInstance(mContext).getString("save_language_new")
        // A null or empty value and the value "auto" both show setting_language_auto; any other
        // stored value shows app_lan. For example, a stored "auto" takes the else branch.
        if (!TextUtils.isEmpty(string) && "auto" != string) {
            binding!!.tvLan.setText(R.string.app_lan)
        } else {
            binding!!.tvLan.setText(R.string.setting_language_auto)
        }
        upTvOverUI()
        clickListener()
    }

    private fun clickListener() {
        binding?.apply {
            // The switchEnglish row is shown only from API 26 (Android O), where its handler opens
            // the system notification settings for this package; below that it is hidden and its
            // handler does nothing.
            binding?.switchEnglish?.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) View.VISIBLE else View.GONE
            tvLan.setOnClickListener {
                startActivity(Intent(this@GeneralSettingsActivity, MultilingualActivity::class.java))
            }
            tvFontSize.setOnClickListener {
                startActivity(Intent(this@GeneralSettingsActivity, FontSizeActivity::class.java))
            }
            tvPassword.setOnClickListener {
                startActivity(Intent(this@GeneralSettingsActivity, ManagerPassword::class.java))
            }
            tvCanOverClick.setOnClickListener {
                // If drawing over other apps is already allowed, the click does nothing; otherwise
                // the intent from jumpCanDraw goes through openCanDrawOverlays, so the label is
                // refreshed on return.
                if (PermissionUtil.getInstance().isCanDrawOverlays(this@GeneralSettingsActivity)) {
                    return@setOnClickListener
                }
                openCanDrawOverlays.launch(PermissionUtil.getInstance().jumpCanDraw(this@GeneralSettingsActivity))
            }
            // The password row and its title appear only when loginType is exactly "Phone" or
            // "Email"; any other value, null included, hides both.
            if ("Phone" == currentUser.loginType || "Email" == currentUser.loginType) {
                binding?.tvPasswordTitle?.visibility = View.VISIBLE
                binding?.tvPassword?.visibility = View.VISIBLE
            } else {
                binding?.tvPasswordTitle?.visibility = View.GONE
                binding?.tvPassword?.visibility = View.GONE
            }
            // The log-sharing row is visible only when Config.TYPE equals 2.
            if (Config.TYPE == 2) {
                binding?.tvLog?.visibility = View.VISIBLE
            }else{
                binding?.tvLog?.visibility = View.GONE
            }
            binding?.tvLog?.setOnClickListener {
               startActivity(Intent(this@GeneralSettingsActivity, ShareLogActivity::class.java))
            }
            binding?.switchEnglish?.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    startActivity(intent)
                }
            }
            tvPrivate.setOnClickListener {
                // Any locale for which isCN is false gets the English page, and the agreement and
                // SDK-list links below choose their page the same way. Only this link passes
                // isPolicy to WebViewActivity.
                val url = if (!MultiLanguageUtil.isCN()) {
                    "https://www.app-portal.example/privacy-policy.html?lan=en"
                } else {
                    "https://www.app-portal.example/privacy-policy.html?lan=cn"
                }
                startActivity(
                    Intent(this@GeneralSettingsActivity, WebViewActivity::class.java)
                        .putExtra("title", getString(R.string.privacy_policy))
                        .putExtra("url", url)
                        .putExtra("isPolicy", true)
                )
            }
            tvAgreement.setOnClickListener {
                val url = if (!MultiLanguageUtil.isCN()) {
                    "https://www.app-portal.example/service-agreementEn.html"
                } else {
                    "https://www.app-portal.example/service-agreement.html"
                }
                startActivity(
                    Intent(this@GeneralSettingsActivity, WebViewActivity::class.java)
                        .putExtra("title", getString(R.string.service_agreement))
                        .putExtra("url", url)
                )
            }
            tvSdkList.setOnClickListener {
                val url = if (!MultiLanguageUtil.isCN()) {
                    "https://www.app-portal.example/privacy/3rdEn.html"
                } else {
                    "https://www.app-portal.example/privacy/3rd.html"
                }
                startActivity(
                    Intent(this@GeneralSettingsActivity, WebViewActivity::class.java)
                        .putExtra("title", getString(R.string.SDK共享清单))
                        .putExtra("url", url)
                )
            }
        }
        // When Config.GOOGLE is set, the info-list and SDK-list rows are hidden together with
        // dInfo and dSdkList. Their click handlers stay registered, but GONE views receive no
        // clicks.
        if (Config.GOOGLE) {
            binding?.tvInfoList?.visibility = View.GONE
            binding?.dInfo?.visibility = View.GONE
            binding?.tvSdkList?.visibility = View.GONE
            binding?.dSdkList?.visibility = View.GONE
        }
        binding?.tvInfoList?.setOnClickListener {
            startActivity(
                Intent(
                    this@GeneralSettingsActivity, CheckListInfoActivity::class.java
                )
            )
        }
    }

    /**
     * Reads the permission fresh on each call and sets both the selected state and the text, so a
     * later call fully replaces the earlier state.
     */
    private fun upTvOverUI(){
        if(PermissionUtil.getInstance().isCanDrawOverlays(this@GeneralSettingsActivity)){
            binding?.tvCanOverClick?.isSelected = true
            binding?.tvCanOverClick?.text = getString(R.string.已开启)
        }else{
            binding?.tvCanOverClick?.isSelected = false
            binding?.tvCanOverClick?.text = getString(R.string.去开启)
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires. The result itself is ignored because upTvOverUI queries
     * the permission again.
     */
    private val openCanDrawOverlays = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ _ ->
        upTvOverUI()
    }
}
