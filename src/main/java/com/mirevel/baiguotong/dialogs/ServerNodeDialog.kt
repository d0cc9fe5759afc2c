/*
 * Shows a list of items of any type in a dialog and reports the user's choice through one of two
 * listener interfaces. initData marks the entry matching selectName, and initView sets the title
 * from the type of the first element, fills ServerNodeAdapter and wires the clicks. With
 * isShowBottom false, a row tap reports the item straight to ServiceNodeListener and closes the
 * dialog. With isShowBottom true, a tap only moves the selection through upDateSelect, and the
 * sure button reports it to ClickSureAndCancelListener.
 */
package com.mirevel.baiguotong.dialogs

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.DialogServerNodeBinding
import com.mirevel.baiguotong.events.ModelTypeEvent
import com.mirevel.baiguotong.modules.clone_video.LanBean
import com.mirevel.baiguotong.modules.me.bean.ARCodeBean
import com.mirevel.baiguotong.modules.simultaneous.adapter.ServerNodeAdapter
import com.mirevel.baiguotong.modules.simultaneous.bean.TranslateModelBean
import org.greenrobot.eventbus.EventBus

class ServerNodeDialog<T>(
    var listNode: List<T>,
    var selectName: String? = "",
    var isShowBottom: Boolean = false,
    var type: String? = null
) : BaseBindDialogFragment<DialogServerNodeBinding>() {

    private var adapter: ServerNodeAdapter<T>? = null
    private var listener: ServiceNodeListener<T>? = null
    private var clickSureAndCancel: ClickSureAndCancelListener<T>? = null
    /**
     * Last tapped row in bottom-bar mode, starting at 0; sure falls back to it when no bean is
     * flagged as selected.
     */
    private var clickPosition = 0

    override fun initView() {
        adapter = ServerNodeAdapter<T>(null,type)
        // Reads the first element, so listNode must not be empty; lists of other types keep the
        // layout's default title.
        if (listNode[0] is TranslateModelBean) {
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.tvTitle?.text = getString(R.string.模型选择)
        } else if (listNode[0] is LanBean) {
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.tvTitle?.text = getString(R.string.选择语言)
        } else if (listNode[0] is ARCodeBean) {
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.tvTitle?.text = getString(R.string.选择AR眼镜)
        }
        // Runs before the adapter gets the list, so the isSelect flags are already set when rows
        // are first bound.
        initData()
        binding?.layBottom?.visibility = if (isShowBottom) View.VISIBLE else View.GONE
        binding?.recycleNode?.layoutManager = LinearLayoutManager(context)
        binding?.recycleNode?.adapter = adapter
        // Only for "phone": it posts ModelTypeEvent(3) and restores the adapter's selection from
        // the stored MODEL_TYPE_SELECT, defaulting to 0.
        if (type=="phone") {
            EventBus.getDefault().post( ModelTypeEvent(3))
            adapter?.setSelect(MMKVPreferencesUtils.getInt(MMKVConstant.MODEL_TYPE_SELECT,0))
        }
        adapter?.apply {
            setPosition(selectName)
            setNewInstance(listNode.toMutableList())
            setOnItemClickListener { _, view, position ->
                if (!isShowBottom) {
                    // Immediate mode: the listener gets the item first; when type is set, the row
                    // index is then marked and stored under MODEL_TYPE_SELECT for later opens.
                    listener?.nodeName(listNode[position], position)
                    dismissAllowingStateLoss()
                    if (type!=null){
                        setSelect(position)
                        MMKVPreferencesUtils.putInt(MMKVConstant.MODEL_TYPE_SELECT,position)
                    }
                } else {
                    clickPosition = position
                    upDateSelect(listNode[position])
                }
            }

        }
        // An outside tap closes the dialog only without the bottom bar; with it, only sure or
        // cancel close it.
        binding?.root?.setOnClickListener {
            if (isShowBottom)
                return@setOnClickListener
            dismissAllowingStateLoss()
        }
        binding?.tvSure?.setOnClickListener {
            // Example: models A, B, C with B flagged gives index 1; a list of LanBean never
            // matches, so clickPosition is used and getSelectBean gives null.
            val selectIndex = listNode.indexOfFirst {
                (it is TranslateModelBean && it.isSelect) || (it is ARCodeBean && it.isSelect)
            }
            clickSureAndCancel?.sure(getSelectBean(), if (selectIndex >= 0) selectIndex else clickPosition)
            dismissAllowingStateLoss()
        }
        binding?.tvCancel?.setOnClickListener {
            clickSureAndCancel?.cancel()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Matches TranslateModelBean by name and ARCodeBean by pingCode, clearing the flag on every
     * other entry of that type; other types only trigger the redraw.
     */
    private fun upDateSelect(bean: T) {
        if (bean is TranslateModelBean) {
            listNode.forEach {
                if (it is TranslateModelBean) {
                    val boolean = (bean as TranslateModelBean).name == it.name
                    it.isSelect = boolean
                    Log.d("模型选择", "bean==" + boolean + "；；" + it.name)
                    if (boolean) {
                        adapter?.setPosition(it.name)
                    }
                }

            }

        } else if (bean is ARCodeBean) {
            listNode.forEach {
                if (it is ARCodeBean) {
                    val boolean = (bean as ARCodeBean).pingCode == it.pingCode
                    it.isSelect = boolean
                    Log.d("模型选择", "bean==" + boolean + "；；" + it.pingCode)
                    if (boolean) {
                        adapter?.setPosition(it.pingCode)
                    }
                }

            }

        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Returns the first flagged TranslateModelBean or ARCodeBean, or null if none is flagged or
     * the list holds other types.
     */
    private fun getSelectBean(): T? {
        listNode.forEach {
            when (it) {
                is TranslateModelBean -> {
                    if (it.isSelect) {
                        return it
                    }
                }

                is ARCodeBean -> {
                    if (it.isSelect)
                        return it
                }
            }
        }
        return null
    }

    /**
     * Only sets flags to true and never clears them, so flags already set on the beans stay.
     */
    private fun initData() {
        listNode?.forEach {
            when (it) {
                is TranslateModelBean -> {
                    if (it.name == selectName) {
                        it.isSelect = true
                    }
                }

                is ARCodeBean -> {
                    if (it.pingCode == selectName) {
                        it.isSelect = true
                    }
                }
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.dialog_server_node

    fun setServiceNodeListener(listener: ServiceNodeListener<T>?) {
        this.listener = listener
    }

    fun setClickSureAndCancelListener(listener: ClickSureAndCancelListener<T>?) {
        this.clickSureAndCancel = listener

    }

    /**
     * Used when isShowBottom is false.
     */
    interface ServiceNodeListener<T> {
        fun nodeName(selectNode: T, position: Int)
    }

    interface ClickSureAndCancelListener<T> {
        /**
         * selectNode is null when no bean is flagged; position follows the rule at the sure
         * button.
         */
        fun sure(selectNode: T?, position: Int)
        fun cancel()
    }

}
