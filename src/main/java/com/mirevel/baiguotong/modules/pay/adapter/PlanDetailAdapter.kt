/*
 * Shows groups of plan options, where each PlanDetail row holds a horizontal inner RecyclerView
 * fed by its own PlanItemDetailAdapter. parentSelectPos records which outer row holds the current
 * choice, and each chosen PlanItemDetail is passed to planListener. On bind, a default choice is
 * made: row 1 when monthlySubscription(true) was set, otherwise row 0 on the first bind only. Set
 * the listener and the subscription flag before binding the list, because convert reads them as
 * rows appear.
 */
package com.mirevel.baiguotong.modules.pay.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.pay.bean.PlanDetail
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail

class PlanDetailAdapter :
    BaseQuickAdapter<PlanDetail, BaseViewHolder>(R.layout.item_plandetail) {
    //已选中的下标
    private var parentSelectPos = -1
    /**
     * setSelectPlanListener and setPlanListener both write this one field.
     */
    private var planListener: ((PlanItemDetail) -> Unit)? = null
    fun setSelectPlanListener(listener: (PlanItemDetail) -> Unit) {
        this.planListener = listener
    }

    private var isSubscription: Boolean = false
    private var isFirst: Boolean = true//首次进入默认选中第一项
    override fun convert(holder: BaseViewHolder, item: PlanDetail) {
        // A row whose itemList is null or empty gets no binding at all.
        if (!item.itemList.isNullOrEmpty()) {
            holder.setText(R.id.tv_title, item.title)
            val rcv = holder.getView<RecyclerView>(R.id.rcv)
            // A new inner adapter is built on every bind, so a row's inner selection lasts only
            // until that row is rebound.
            val adapter = PlanItemDetailAdapter()
            rcv.adapter = adapter
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rcv.layoutManager = layoutManager
            adapter.setList(item.itemList)

            // Unlike the row-0 default, which isFirst limits to one run, this branch runs on every
            // bind of row 1. Each rebind reselects its first option and calls the listener again.
            if (isSubscription && holder.layoutPosition == 1) {
                adapter.initSelectPos(0)//包月方案那里默认选中第一个
                parentSelectPos = 1//包月选中
                planListener?.invoke(adapter.getItem(0))//包月方案第一个被选中
            } else if (isFirst && holder.layoutPosition == 0) {
                isFirst = false
                adapter.initSelectPos(0)
                parentSelectPos = 0
                planListener?.invoke(adapter.getItem(0))
            }
            // Captured at bind time and used inside the click listener below.
            val position = getItemPosition(item)
            //选中的副标题item监听
            adapter.setOnItemClickListener { baseQuickAdapter, _, pos ->
                val quickAdapter = baseQuickAdapter as PlanItemDetailAdapter
                if (quickAdapter.selectPos != pos) {
                    quickAdapter.apply {
                        selectPos = pos
                        notifyDataSetChanged()
                    }
                }
                // Rebinding the old parent row gives it a fresh inner adapter with no selection,
                // which clears its highlight. For example, if the choice was in row 0 and row 2 is
                // tapped, row 0 is notified and parentSelectPos becomes 2.
                if (parentSelectPos != position) {
                    notifyItemChanged(parentSelectPos)
                    parentSelectPos = position
                }
                planListener?.invoke(quickAdapter.getItem(pos))
            }
        }
    }

    fun getPlanListener(): ((PlanItemDetail) -> Unit)? {
        return planListener
    }

    fun setPlanListener(planListener: ((PlanItemDetail) -> Unit)?) {
        this.planListener = planListener
    }

    fun monthlySubscription(boolean: Boolean) {
        isSubscription = boolean
    }

}
