/*
 * Base activity that pairs a view binding with a view model and turns its loading state and errors
 * into on-screen feedback. onCreate builds the view model, sets the bound layout and registers
 * with EventBus, then mirrors the model's isShowLoading flag onto the waitPPW dropdown. onStop and
 * onDestroy hide that dropdown, and onDestroy also unregisters. A separate XPopup spinner appears
 * only through explicit calls.
 */
package com.mirevel.baiguotong.modules.base

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.LanguageCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

abstract class BaseVMActivity<View : ViewBinding, VM : BaseViewModel> : BaseBindingActivity<View>(), BaseView {

    private lateinit var baseVM: VM
    private var loadingPopup: LoadingPopupView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before the isShowLoading observer below subscribes to it.
        baseVM = createViewModel()
        setContentView(binding.root)
        // The isRegistered check avoids EventBus throwing on a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        baseVM.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
    }

    abstract fun createViewModel(): VM

    override fun showLoading() {
        // Nothing is shown when there is no title view to anchor to, when the activity is
        // finishing, or when the dropdown is already visible.
        getTvTitle()?.let {
            if (isFinishing || waitPPW?.isShowing == true) {
                return
            }
            waitPPW?.showAsDropDown(it)
        }
    }

    override fun hideLoading() {
        waitPPW?.dismiss()
    }

    override fun showError(errorMsg: String) {
        // Launching on the main dispatcher lets callers on any thread show the toast.
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(this@BaseVMActivity, errorMsg, Toast.LENGTH_LONG).show()
        }
    }

    fun showErrorShort(errorMsg: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(this@BaseVMActivity, errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showEmptyData() {
    }

    override fun hideEmptyData() {
    }

    override fun onStop() {
        super.onStop()
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * 显示加载弹窗
     */
    fun showLoadingPopup(msg: String?) {
        // The popup is built once and reused, so msg takes effect only on the first call.
        if (null == loadingPopup) {
            loadingPopup = XPopup.Builder(this)
                .isCenterHorizontal(true) //是否与中心对齐
                .dismissOnTouchOutside(false) // 是否点击外面关闭
                .dismissOnBackPressed(true) // 是否返回键关闭
                .asLoading(
                    msg,
                    R.layout.xpopup_center_impl_loading,
                    LoadingPopupView.Style.Spinner
                )
        }
        loadingPopup?.takeIf { !it.isShow }?.let { loadingPopup!!.show() }
    }

    /**
     * 隐藏加载弹窗
     */
    fun hideLoadPopup() {
        loadingPopup?.takeIf { it.isShow }?.let { loadingPopup?.smartDismiss() }
    }

    open fun getShareData(tag: LxService, category: LanguageCategory) {
        // Choices are keyed by service id plus FROM or TO, so id 3 reads 3FROM and 3TO; a missing
        // side falls back to the category default.
        fromLanData = LanCacheUtils.getInstance().getItemByTag(tag.id().toString() + "FROM")
        toLanData = LanCacheUtils.getInstance().getItemByTag(tag.id().toString() + "TO")
        if (fromLanData == null)
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom(category.s)
        if (toLanData == null)
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo(category.s)
        setLanguageText()
    }
}
