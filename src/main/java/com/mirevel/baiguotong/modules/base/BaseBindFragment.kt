/*
 * Base fragment that inflates a data-binding layout from getLayoutId, calls onViewCreatedBefore
 * before returning its root, and calls initView once the view exists. lazyLoadingData runs on each
 * resume until the default implementation sets hasFetchData. The binding is cleared in
 * onDestroyView.
 */
package com.mirevel.baiguotong.modules.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.utils.ToastUtil

abstract class BaseBindFragment<VDB : ViewDataBinding> : Fragment() {
    var binding: VDB? = null

    /**
     * The JvmName avoids a JVM clash with the getBinding getter that the binding property already
     * generates.
     */
    @JvmName("bindingOrNull")
    fun getBinding(): VDB? = binding
    private var hasFetchData = false
    protected var lastClickTime: Long = 0
    abstract fun getLayoutId(): Int


    open fun onViewCreatedBefore() {}
    open fun initView() {}
    /**
     * Overrides that skip super never set the flag, so they run again on every resume.
     */
    open fun lazyLoadingData() {
        hasFetchData = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, getLayoutId(), container, false
        )
        onViewCreatedBefore()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Returns true and shows a toast within MMKVConstant.second_3 of the last accepted click;
     * rejected clicks don't restart that window.
     */
    open fun fastClick(): Boolean {
        //自定义防抖
        if (System.currentTimeMillis() - lastClickTime < MMKVConstant.second_3) {
            ToastUtil.showLong(requireContext(), R.string.请不要频繁点击)
            return true
        } else {
            lastClickTime = System.currentTimeMillis()
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        if (!hasFetchData) lazyLoadingData()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }
}
