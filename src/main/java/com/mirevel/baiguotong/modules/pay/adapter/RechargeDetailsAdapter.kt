/*
 * Renders ChargeDetail records with their name, time, status and amount, and supports paging
 * through LoadMoreModule. The type given at construction picks the amount format: type 0 tries to
 * show a currency amount, using the beans set through setListCurrent, while any other type shows
 * points. Call setListCurrent before rows bind, because getPoint reads that list inside convert.
 */
package com.mirevel.baiguotong.modules.pay.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.bean.ChargeDetail
import com.mirevel.baiguotong.room_db.paycurrnt.CurrencyGeoBean
import com.mirevel.baiguotong.utils.SystemUtil

class RechargeDetailsAdapter(var type: Int) :
    BaseQuickAdapter<ChargeDetail, BaseViewHolder>(R.layout.item_charge_detail_content_new),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ChargeDetail) {
        holder
            .setText(R.id.tv_content, getGoodsIdName(item))
            .setText(R.id.tv_timeStamp, SystemUtil.formatDateLong(item.createTime))
            .setText(R.id.tv_status, getStatus(item.status,type))
            //如果item的位置是数据集合的最后一项，那么隐藏分割线。
            //这个逻辑确保分割线只在列表中的每个项目之间显示，而在最后一个项目之后不显示分割线
            .setGone(R.id.divider, getItemPosition(item) == itemCount - 1)
            .setText(R.id.tv_point, getPoint(item,type))
    }

    /**
     * 获取商品名称
     * 如果goodsId为"2", 则显示subject
     * 否则显示goodsName
     */
    private fun getGoodsIdName(item: ChargeDetail): String {
        return if (item.goodsId == "2") {
            item.subject
        } else {
            item.goodsName
        }
    }
    /**
     * Only status codes "2", "4", "10" and "11" map to text. Any other code gives an empty status.
     */
    private fun getStatus(status: String, type: Int): String {
        var statusText = ""
        if (type==1){
            when (status) {
                "2" -> statusText = context.getString(R.string.支付成功)
                "4" -> statusText = context.getString(R.string.退款)
                "10" -> statusText = context.getString(R.string.转让)
                "11" -> statusText = context.getString(R.string.获赠)
            }
        }else{
            when (status) {
                "2" -> statusText = context.getString(R.string.支付成功)
                "4" -> statusText = context.getString(R.string.退款)
                "10" -> statusText = context.getString(R.string.转让)
                "11" -> statusText = context.getString(R.string.获赠)
            }
        }
        return statusText
    }

    /**
     * For type 0, a record with a currency, a matching bean and a non-empty amount shows that
     * bean's symbol, a colon, and the amount divided by 100 through SystemUtil.div. For example,
     * an amount of "1250" shows the symbol followed by 1250 / 100. All other cases fall back to
     * points.
     */
    private  fun getPoint(item: ChargeDetail,type: Int): String {
       return  if (type==0){
            if (item.currency!=null){
               // A null list leaves currencyGeoBean null, which leads to the points path. When
               // several beans match, only the first one's symbol is used.
               val currencyGeoBean= list?.filter {
                   it.currency==item.currency
               }
                if (currencyGeoBean!=null && currencyGeoBean.isNotEmpty()){
                    if (item.amount!=null && item.amount.isNotEmpty()){
                        val formatPoint = SystemUtil.div(item.amount.toDouble(), 100.0, 2)
                        "${currencyGeoBean[0].symbol}:$formatPoint"
                    }else{
                        // A non-empty point is shown with a "+" prefix after dividing it by 100.
                        // An empty point is returned unchanged.
                        if (!TextUtils.isEmpty(item.point)){
                            "+${SystemUtil.div(item.point.toDouble(), 100.0, 2)}"
                        }else{
                            item.point
                        }
                    }
                }else{
                    if (!TextUtils.isEmpty(item.point)){
                        "+${SystemUtil.div(item.point.toDouble(), 100.0, 2)}"
                    }else{
                        item.point
                    }
                }
            }else{
                if (!TextUtils.isEmpty(item.point)){
                    "+${SystemUtil.div(item.point.toDouble(), 100.0, 2)}"
                }else{
                    item.point
                }
            }
        }else{
            // Any type other than 0 always shows points.
            if (!TextUtils.isEmpty(item.point)){
                "+${SystemUtil.div(item.point.toDouble(), 100.0, 2)}"
            }else{
                item.point
            }
        }
    }
    /**
     * Currency beans matched by currency code in getPoint. This stays null until setListCurrent is
     * called.
     */
    private var list: List<CurrencyGeoBean>? = null
    fun setListCurrent(list: List<CurrencyGeoBean>?) {
        this.list=list
    }

}
