/*
 * Binds a paged customer-service chat list, choosing one of ten row layouts from who sent each
 * CustomerData item and its messageType string. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it, parsing the
 * JSON in content for mall, order and video rows. User actions are not handled here: taps,
 * long-press menu choices, resends and deletes go out through the OnItemClickListener. setContext
 * and addItemClickListener must both run before the first bind, because the context and the
 * listener are lateinit and the size limits for video previews stay at zero until setContext runs.
 */
package com.mirevel.baiguotong.modules.customerservice.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.mirevel.baiguotong.GlideApp
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.databinding.ItemChatAcceptBinding
import com.mirevel.baiguotong.databinding.ItemChatSendBinding
import com.mirevel.baiguotong.databinding.ItemCustomInterpreterOrderDetailsBinding
import com.mirevel.baiguotong.databinding.ItemMsgMallDetailsReciverBinding
import com.mirevel.baiguotong.databinding.ItemMsgMallOrderConsultReceiveBinding
import com.mirevel.baiguotong.databinding.ItemMsgMallRecommendGoodsSendBinding
import com.mirevel.baiguotong.databinding.ItemMsgMallUrgeShipmentReceiveBinding
import com.mirevel.baiguotong.databinding.ItemMsgVideoReceiveBinding
import com.mirevel.baiguotong.databinding.ItemMsgVideoSendBinding
import com.mirevel.baiguotong.modules.customerservice.diff.CustomerDataComparator
import com.mirevel.baiguotong.modules.customerservice.model.CustomerData
import com.mirevel.baiguotong.modules.customerservice.viewholder.MsgViewHolder.ChatAcceptMallViewHolder
import com.mirevel.baiguotong.modules.customerservice.viewholder.MsgViewHolder.ChatAcceptVideoViewHolder
import com.mirevel.baiguotong.modules.customerservice.viewholder.MsgViewHolder.ChatAcceptViewHolder
import com.mirevel.baiguotong.modules.customerservice.viewholder.MsgViewHolder.ChatProductOrderConsultViewHolder
import com.mirevel.baiguotong.modules.customerservice.viewholder.MsgViewHolder.ChatProductOrderingViewHolder
import com.mirevel.baiguotong.modules.customerservice.viewholder.MsgViewHolder.ChatProductRecommendViewHolder
import com.mirevel.baiguotong.modules.customerservice.viewholder.MsgViewHolder.ChatSendVideoViewHolder
import com.mirevel.baiguotong.modules.customerservice.viewholder.MsgViewHolder.ChatSendViewHolder
import com.mirevel.baiguotong.modules.customerservice.viewholder.MsgViewHolder.ReceiveOrderDetailsViewHolder
import com.mirevel.baiguotong.modules.customview.CircularProgressView
import com.mirevel.baiguotong.modules.data.bean.User
import com.mirevel.baiguotong.modules.im.adapter.MallGoodsItemAdapter
import com.mirevel.baiguotong.modules.im.adapter.SupportChatAdapter
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.interpreter_reservation.InterpreterOrderBean
import com.mirevel.baiguotong.modules.mall.MallActivity
import com.mirevel.baiguotong.modules.mall.MallDetail
import com.mirevel.baiguotong.utils.BitmapUtils
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import com.mirevel.baiguotong.utils.Utils
import com.mirevel.baiguotong.utils.glide.GalleryCache
import javax.inject.Inject

/**
 * Items come from a PagingDataAdapter and are diffed with CustomerDataComparator, so getItem can
 * return null for a row whose page is not loaded yet. Both getItemViewType and onBindViewHolder
 * handle that null.
 */
class CustomerMsgAdapter @Inject constructor() : PagingDataAdapter<CustomerData, RecyclerView.ViewHolder>(CustomerDataComparator) {

    /**
     * maxWidth, maxHeight and minSize are pixel limits for sizing video previews. All three stay 0
     * until setContext fills them.
     */
    private var maxWidth = 0
    private var maxHeight = 0
    private var minSize = 0
    private lateinit var context: Context
    private lateinit var onItemClickListener: OnItemClickListener
    private var xPopup: BasePopupView? = null
    /**
     * Read once, when the adapter is built. Every item's senderId is compared with this uid to
     * split sent rows from received rows, and sent rows use its avatar.
     */
    private var current: User = UserUtils.getCurrent()
    /**
     * Caches rounded first-frame bitmaps for video rows, keyed by the message's messageTime. Two
     * messages with the same messageTime therefore share one preview.
     */
    private var galleryCache: GalleryCache = GalleryCache()

    // 商城详情信息类型
    private val CHAT_ITEM_TYPE_RECEIVE_MALL_DETAIL = 8

    // 催发货信息类型
    private val CHAT_ITEM_TYPE_RECEIVE_PRODUCT_ORDERING = 9

    // 订单咨询信息类型
    private val CHAT_ITEM_TYPE_RECEIVE_MALL_ORDER_CONSULT = 10

    // 商城发送推荐商品订单信息
    private val CHAT_ITEM_TYPE_MALL_SEND_RECOMMEND_GOODS = 11

    // 订单详情消息
    private val CHAT_ITEM_TYPE_RECIVE_ORDER_DETAILS = 28
    /**
     * These are RecyclerView view-type ids, not message types. Across the ten constants the values
     * are 0, 1, 3, 4, 8, 9, 10, 11 and 28, so no two layouts collide in onCreateViewHolder.
     */
    private val CHAT_ITEM_TYPE_SEND = 1
    private val CHAT_ITEM_TIME_STAMP = 2
    private var CHAT_ITEM_TYPE_RECEIVE = 0
    private val CHAT_ITEM_TYPE_RECEIVE_VIDEO = 3
    private val CHAT_ITEM_TYPE_SEND_VIDEO = 4

    /**
     * Example: a screen size of 1080 by 2340 gives maxWidth (int)(1080*0.4) = 432 and maxHeight
     * (int)(2340*0.3) = 702. minSize is 80dp converted to pixels for this screen.
     */
    fun setContext(context: Context) {
        this.context = context
        maxWidth = (SystemUtil.getScreenSize(context)[0] * 0.4).toInt()
        maxHeight = (SystemUtil.getScreenSize(context)[1] * 0.3).toInt()
        minSize = SystemUtil.dp2px(context, 80f)
    }

    /**
     * Exposes the paged item at a position to callers outside the adapter. The result is null for
     * a placeholder.
     */
    fun getData(position: Int) = getItem(position)

    /**
     * A row counts as received whenever senderId differs from current.uid, and that includes a
     * null placeholder item. Example: a message from the user with messageType "24" maps to
     * CHAT_ITEM_TYPE_MALL_SEND_RECOMMEND_GOODS (11). The same "24" from anyone else falls to the
     * else branch and maps to CHAT_ITEM_TYPE_RECEIVE. "8" is the only message type with a layout
     * in both directions.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        val type = data?.messageType
        return if (data?.senderId != current.uid) {
            when (type) {
                "8" -> {
                    CHAT_ITEM_TYPE_RECEIVE_VIDEO
                }
                "19" -> {
                    // 商城详情信息
                    CHAT_ITEM_TYPE_RECEIVE_MALL_DETAIL
                }
                "21" -> {
                    // 催发货信息
                    CHAT_ITEM_TYPE_RECEIVE_PRODUCT_ORDERING
                }
                "23" -> {
                    // 订单咨询信息
                    CHAT_ITEM_TYPE_RECEIVE_MALL_ORDER_CONSULT
                }
                "28" -> {
                    // 订单详情消息
                    CHAT_ITEM_TYPE_RECIVE_ORDER_DETAILS
                }
                else -> {
                    CHAT_ITEM_TYPE_RECEIVE
                }
            }
        } else when (type) {
            "8" -> {
                CHAT_ITEM_TYPE_SEND_VIDEO
            }
            "24" -> {
                CHAT_ITEM_TYPE_MALL_SEND_RECOMMEND_GOODS
            }
            else -> {
                CHAT_ITEM_TYPE_SEND
            }
        }
    }

    /**
     * Each view type gets its own binding, inflated with attachToRoot false so the RecyclerView
     * can attach it. A viewType outside these nine branches leaves viewHolder null, and the !! at
     * the end then throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            CHAT_ITEM_TYPE_SEND -> {
                viewHolder = ChatSendViewHolder(ItemChatSendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            CHAT_ITEM_TYPE_RECEIVE -> {
                viewHolder = ChatAcceptViewHolder(ItemChatAcceptBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            CHAT_ITEM_TYPE_SEND_VIDEO -> {
                viewHolder = ChatSendVideoViewHolder(ItemMsgVideoSendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            CHAT_ITEM_TYPE_RECEIVE_VIDEO -> {
                viewHolder = ChatAcceptVideoViewHolder(ItemMsgVideoReceiveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            CHAT_ITEM_TYPE_RECEIVE_MALL_DETAIL -> {
                viewHolder = ChatAcceptMallViewHolder(ItemMsgMallDetailsReciverBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            CHAT_ITEM_TYPE_RECEIVE_PRODUCT_ORDERING -> {
                viewHolder = ChatProductOrderingViewHolder(ItemMsgMallUrgeShipmentReceiveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            CHAT_ITEM_TYPE_RECEIVE_MALL_ORDER_CONSULT -> {
                viewHolder =
                        ChatProductOrderConsultViewHolder(ItemMsgMallOrderConsultReceiveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            CHAT_ITEM_TYPE_MALL_SEND_RECOMMEND_GOODS -> {
                viewHolder =
                        ChatProductRecommendViewHolder(ItemMsgMallRecommendGoodsSendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            CHAT_ITEM_TYPE_RECIVE_ORDER_DETAILS -> {
                viewHolder =
                        ReceiveOrderDetailsViewHolder(ItemCustomInterpreterOrderDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
        return viewHolder!!
    }

    /**
     * A placeholder item returns right away, so the holder keeps whatever it showed before. The
     * view type is computed again from the same item, so each cast below matches the holder that
     * onCreateViewHolder made for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val customerData = getItem(position) ?: return
        // Passed to setHeadImg as the name for sent video rows, next to current.avatar.
        val headImage: String = current.displayName
        when (getItemViewType(position)) {
            // Sent video row: the time and country views are hidden, the header shows the user's
            // own avatar, and the long-press type 8 gives a menu with delete only.
            CHAT_ITEM_TYPE_SEND_VIDEO -> {
                val viewHolder = holder as ChatSendVideoViewHolder
                val binding = viewHolder.binding
                binding.chatItemTime.visibility = View.GONE
                binding.imgCountry.visibility = View.GONE
                setHeadImg(current.avatar, binding.chatItemHeader, headImage, position)
                setVideoPreAndText(binding.chatItemImg, binding.chatItemProgress, binding.chatVideoDuration, customerData)
                addOnLongClick(binding.chatItemImg, position, 8)
            }
            CHAT_ITEM_TYPE_RECEIVE_VIDEO -> {
                val viewHolder = holder as ChatAcceptVideoViewHolder
                val binding = viewHolder.binding
                binding.imgCountry.visibility = View.GONE
                binding.chatItemTime.visibility = View.GONE
                // contentFormat gets its own line only when it is non-empty. It is hidden
                // otherwise, so a recycled row does not keep an old value.
                if (TextUtils.isEmpty(customerData.contentFormat)) {
                    binding.tvFormContent.visibility = View.GONE
                } else {
                    binding.tvFormContent.visibility = View.VISIBLE
                    binding.tvFormContent.text = customerData.contentFormat
                }
                setHeadImg(customerData.customImg, binding.chatItemHeader, customerData.customName, position)
                setVideoPreAndText(binding.chatItemImg, binding.chatItemProgress, binding.chatVideoDuration, customerData)
                addOnLongClick(binding.chatItemImg, position, 8)
            }
            CHAT_ITEM_TYPE_SEND -> {
                val viewHolder = holder as ChatSendViewHolder
                val binding = viewHolder.binding
                // Tapping the row background only asks the listener to hide the soft keyboard.
                binding.llSend.setOnClickListener {
                    onItemClickListener.onHideSoft()
                }
                binding.chatItemDate.text = customerData.messageTime
                // The current user's avatar is shown, with MQTTHelper.uid passed as the name
                // argument.
                ImageUtils.showHeadImage(context, current.avatar, MQTTHelper.uid, binding.chatItemHeader)
                binding.chatItemHeader.setOnClickListener { onItemClickListener.onHeaderClick(position) }
                // These views reset on every bind because the holder may have been used before for
                // another message.
                binding.chatItemProgress.visibility = View.GONE
                binding.chatItemFail.visibility = View.GONE
                binding.viewLine.visibility = View.GONE
                binding.chatItemTranslateText.visibility = View.GONE
                // Types "3" image, "1" text, "12" text without translation and "2" voice share
                // this layout. Each branch toggles every child's visibility because holders are
                // recycled between message types. Other types change no visibility beyond the
                // translation line and show whatever else the recycled holder last displayed.
                if (customerData.messageType == "3") {
                    // 图片

                    binding.chatItemVoice.visibility = View.GONE
                    binding.chatItemLayoutContent.visibility = View.GONE
                    binding.chatItemVoiceTime.visibility = View.GONE

                    binding.chatItemContentText.visibility = View.GONE
                    binding.chatItemContentImage.visibility = View.VISIBLE
                    // content is loaded by Glide as the image source. override(150, 150) sets the
                    // decoded size at 150 by 150 pixels, not the view's own size.
                    GlideApp.with(context).load(customerData.content).override(150, 150).into(binding.chatItemContentImage)
                    binding.chatItemContentImage.setOnClickListener { onItemClickListener.onImageClick(binding.chatItemContentImage, customerData.content) }
                    // Long-press type 3 is not 1, so the menu holds only delete.
                    addOnLongClick(binding.chatItemContentImage, position, 3)
                } else if (customerData.messageType == "1") {
                    //  文字
                    binding.chatItemContentText.text = customerData.content
                    // The translation line is hidden above for every type and switched on here
                    // only when the text has a translation.
                    if (!TextUtils.isEmpty(customerData.translation)) {
                        binding.viewLine.visibility = View.VISIBLE
                        binding.chatItemTranslateText.text = customerData.translation
                        binding.chatItemTranslateText.visibility = View.VISIBLE
                    }
                    binding.chatItemVoice.visibility = View.GONE
                    binding.chatItemContentText.visibility = View.VISIBLE
                    binding.chatItemLayoutContent.visibility = View.VISIBLE
                    binding.chatItemVoiceTime.visibility = View.GONE

                    binding.chatItemContentImage.visibility = View.GONE
                    // Long-press type 1 adds the copy entry. The copied text is content plus, when
                    // present, a newline and the translation.
                    addOnLongClick(binding.chatItemLayoutContent, position, 1)
                } else if (customerData.messageType == "12") {
                    //  文字
                    binding.chatItemContentText.text = customerData.content
                    binding.chatItemVoice.visibility = View.GONE
                    binding.chatItemContentText.visibility = View.VISIBLE
                    binding.chatItemLayoutContent.visibility = View.VISIBLE
                    binding.chatItemVoiceTime.visibility = View.GONE
                    binding.chatItemContentImage.visibility = View.GONE
                    // "12" also registers long-press type 1, so copy is offered. The copy still
                    // appends translation when the field is set, even though this branch never
                    // shows it.
                    addOnLongClick(binding.chatItemLayoutContent, position, 1)
                } else if (customerData.messageType == "2") {
                    //语音消息

                    binding.chatItemVoice.visibility = View.VISIBLE
                    binding.chatItemLayoutContent.visibility = View.VISIBLE

                    binding.chatItemContentText.visibility = View.GONE
                    binding.chatItemVoiceTime.visibility = View.VISIBLE
                    // For voice messages the translation field holds the length, printed with a
                    // trailing double prime, so "5" shows as 5″. An empty field shows nothing.
                    binding.chatItemVoiceTime.text =
                            if (TextUtils.isEmpty(customerData.translation)) "" else customerData.translation + "\u2033"
                    binding.chatItemContentImage.visibility = View.GONE
                    // Clicking the bubble hands the voice ImageView and the message to the
                    // listener to play the audio.
                    binding.chatItemLayoutContent.setOnClickListener { onItemClickListener.onVoiceClick(binding.chatItemVoice, customerData) }
                    addOnLongClick(binding.chatItemLayoutContent, position, 2)
                }
            }
            // Same structure as the send branch, except the header uses the sender's customImg and
            // customName and the contentFormat line can show.
            CHAT_ITEM_TYPE_RECEIVE -> {
                val viewHolder = holder as ChatAcceptViewHolder
                val binding = viewHolder.binding
                binding.llAccept.setOnClickListener { onItemClickListener.onHideSoft() }
                binding.chatItemDate.text = customerData.messageTime
                ImageUtils.showHeadImage(context, customerData.customImg, customerData.customName, binding.chatItemHeader)
                if (TextUtils.isEmpty(customerData.contentFormat)) {
                    binding.tvFormContent.visibility = View.GONE
                } else {
                    binding.tvFormContent.visibility = View.VISIBLE
                    binding.tvFormContent.text = customerData.contentFormat
                }
                // Hidden on every bind. The "1" branch switches them back on only when there is a
                // translation.
                binding.viewLine.visibility = View.GONE
                binding.chatItemTranslateText.visibility = View.GONE
                if (customerData.messageType == "3") {
                    // 图片

                    binding.chatItemVoice.visibility = View.GONE
                    binding.chatItemLayoutContent.visibility = View.GONE
                    binding.chatItemVoiceTime.visibility = View.GONE

                    binding.chatItemContentText.visibility = View.GONE
                    binding.chatItemContentImage.visibility = View.VISIBLE
                    GlideApp.with(context).load(customerData.content).override(150, 150).into(binding.chatItemContentImage)
                    binding.chatItemContentImage.setOnClickListener { onItemClickListener.onImageClick(binding.chatItemContentImage, customerData.content) }
                    addOnLongClick(binding.chatItemContentImage, position, 3)
                } else if (customerData.messageType == "1") {
                    //  文字
                    binding.chatItemContentText.text = customerData.content
                    if (!TextUtils.isEmpty(customerData.translation)) {
                        binding.viewLine.visibility = View.VISIBLE
                        binding.chatItemTranslateText.text = customerData.translation
                        binding.chatItemTranslateText.visibility = View.VISIBLE
                    }
                    binding.chatItemVoice.visibility = View.GONE
                    binding.chatItemContentText.visibility = View.VISIBLE
                    binding.chatItemLayoutContent.visibility = View.VISIBLE
                    binding.chatItemVoiceTime.visibility = View.GONE

                    binding.chatItemContentImage.visibility = View.GONE
                    addOnLongClick(binding.chatItemLayoutContent, position, 1)
                } else if (customerData.messageType == "12") {
                    //  文字
                    binding.chatItemContentText.text = customerData.content
                    binding.chatItemVoice.visibility = View.GONE
                    binding.chatItemContentText.visibility = View.VISIBLE
                    binding.chatItemLayoutContent.visibility = View.VISIBLE
                    binding.chatItemVoiceTime.visibility = View.GONE
                    binding.chatItemContentImage.visibility = View.GONE
                    addOnLongClick(binding.chatItemLayoutContent, position, 1)
                } else if (customerData.messageType == "2") {
                    //语音消息

                    binding.chatItemVoice.visibility = View.VISIBLE
                    binding.chatItemLayoutContent.visibility = View.VISIBLE

                    binding.chatItemContentText.visibility = View.GONE
                    binding.chatItemVoiceTime.visibility = View.VISIBLE
                    // Voice length: an empty translation shows nothing, otherwise the value with a
                    // double prime appended, the same as in the send branch.
                    if (TextUtils.isEmpty(customerData.translation)) {
                        binding.chatItemVoiceTime.text = ""
                    } else {
                        binding.chatItemVoiceTime.text = customerData.translation + "\u2033"
                    }
                    binding.chatItemContentImage.visibility = View.GONE
                    binding.chatItemLayoutContent.setOnClickListener { onItemClickListener.onVoiceClick(binding.chatItemVoice, customerData) }
                    addOnLongClick(binding.chatItemLayoutContent, position, 2)
                }
            }
            // content is a JSON object parsed into MallDetail. The catch covers parsing errors and
            // the !! on sellingPrice. If either one throws, the fields after it, including the
            // date, keep their earlier values.
            CHAT_ITEM_TYPE_RECEIVE_MALL_DETAIL -> {
                val viewHolder = holder as ChatAcceptMallViewHolder
                ImageUtils.showHeadImage(context, customerData.customImg, customerData.customName, viewHolder.binding.chatItemHeader)
                try {
                    val content = customerData.content
                    if (content != null) {
                        Log.d("web交互数据", "商品内容-->" + Gson().toJson(content))
                        val mallDetail = GsonTools().fromJson(
                                content,
                                MallDetail::class.java
                        )
                        Log.d("web交互数据", "商品内容-->" + Gson().toJson(mallDetail))
                        // The cover image loads only when goodsCoverImgList holds at least one
                        // entry, and only the first entry is used.
                        if (mallDetail.goodsCoverImgList != null) {
                            if (mallDetail.goodsCoverImgList!!.isNotEmpty()) {
                                Glide.with(context).load(mallDetail.goodsCoverImgList!![0]).into(viewHolder.binding.ivMall)
                            }
                        }
                        viewHolder.binding.tvMallContent.text = mallDetail.goodsName
                        // sellingPrice goes through SystemUtil.div with 100.0 and scale 2, and the
                        // result gets a ￥ prefix.
                        viewHolder.binding.tvMallPrice.text = "￥" + SystemUtil.div(mallDetail.sellingPrice!!.toDouble(), 100.0, 2)
                        // Product rows format messageTime with stampToDate, whereas plain text
                        // rows above show messageTime as it is.
                        viewHolder.binding.chatItemDate.text = SupportChatAdapter.stampToDate(customerData.messageTime)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // Parsed as MallDetail like the detail row, but this row builds one three-line text:
            // order number, then the count-and-total line, then the trade time.
            CHAT_ITEM_TYPE_RECEIVE_PRODUCT_ORDERING -> {
                val viewHolder = holder as ChatProductOrderingViewHolder
                ImageUtils.showHeadImage(context, customerData.customImg, customerData.customName, viewHolder.binding.chatItemHeader)
                try {
                    val content = customerData.content
                    if (content != null) {
                        Log.d("web交互数据", "催发货-->" + Gson().toJson(content))
                        val mallDetail = GsonTools().fromJson(
                                content,
                                MallDetail::class.java
                        )
                        Log.d("web交互数据", "催发货-->" + Gson().toJson(mallDetail))
                        // goodsCount and totalPrice fill the two placeholders of the
                        // R.string.共多少件商品 format. totalPrice is first passed through
                        // SystemUtil.div with 100.0 and scale 2.
                        val subText = String.format(context.getString(R.string.共多少件商品), mallDetail.goodsCount.toString(), SystemUtil.div(mallDetail.totalPrice!!.toDouble(), 100.0, 2).toString())
                        // createTime is converted with a safe call, so a null createTime reaches
                        // DateUtil.getTimeStr as null instead of throwing here.
                        viewHolder.binding.tvReceivingGoods.text = context.getString(R.string.订单号) + ":" + mallDetail.orderNo +
                                "\n" + subText +
                                "\n" + context.getString(R.string.交易时间) + ":" + DateUtil.getTimeStr(mallDetail.createTime?.toLong(), "yyyy-MM-dd HH:mm:ss")
                        viewHolder.binding.chatItemDate.text = SupportChatAdapter.stampToDate(customerData.messageTime)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // Unlike the two branches above, an empty content string is skipped as well as null.
            CHAT_ITEM_TYPE_RECEIVE_MALL_ORDER_CONSULT -> {
                val viewHolder = holder as ChatProductOrderConsultViewHolder
                ImageUtils.showHeadImage(context, customerData.customImg, customerData.customName, viewHolder.binding.chatItemHeader)
                try {
                    val content = customerData.content
                    if (!content.isNullOrEmpty()) {
                        val mallDetail = GsonTools().fromJson(
                                content,
                                MallDetail::class.java
                        )
                        // This row loads goodsCoverImg, the single image field, not the first
                        // entry of goodsCoverImgList.
                        Glide.with(context).load(mallDetail.goodsCoverImg).into(viewHolder.binding.ivMallOrderConsult)
                        viewHolder.binding.tvMallOrderConsultContent.text = mallDetail.goodsName
                        viewHolder.binding.tvMallOrderConsultPrice.text = "￥" + SystemUtil.div(mallDetail.totalPrice!!.toDouble(), 100.0, 2)
                        viewHolder.binding.tvMallOrderConsultCount.text = String.format(context.getString(R.string.总商品件数), mallDetail.totalCount.toString() + "")
                        viewHolder.binding.tvMallOrderConsultOrder.text = "：" + mallDetail.orderNo
                        // Here createTime is forced with !!. A null createTime throws inside the
                        // try, so chatItemDate is not updated for that bind.
                        viewHolder.binding.tvMallOrderConsultTime.text =
                                DateUtil.getTimeStr(mallDetail.createTime!!.toLong(), "yyyy-MM-dd HH:mm:ss")
                        viewHolder.binding.chatItemDate.text = SupportChatAdapter.stampToDate(customerData.messageTime)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // Sent product recommendations. content holds a JSON array of MallDetail, and each
            // entry is shown as a row in a nested RecyclerView.
            CHAT_ITEM_TYPE_MALL_SEND_RECOMMEND_GOODS -> {
                val viewHolder = holder as ChatProductRecommendViewHolder
                val binding = viewHolder.binding
                binding.llSend.setOnClickListener {
                    onItemClickListener.onHideSoft()
                }
                binding.chatItemTime.text = SupportChatAdapter.stampToDate(customerData.messageTime)
                ImageUtils.showHeadImage(context, current.avatar, MQTTHelper.uid, binding.chatItemHeader)
                binding.chatItemHeader.setOnClickListener {
                    onItemClickListener.onHeaderClick(position)
                }
                try {
                    // Logs the whole item serialized as JSON before parsing.
                    Log.d("web交互数据", "订单内容-->" + GsonTools().toJson(customerData))
                    if (!TextUtils.isEmpty(customerData.content)) {
                        // The List<MallDetail> target type comes from the type property of
                        // CustomerMsgAdapterOnBindViewHolderMallListTypeClosure, so Gson produces
                        // MallDetail elements.
                        val list = GsonTools().fromJson<List<MallDetail>>(customerData.content, CustomerMsgAdapterOnBindViewHolderMallListTypeClosure().type)
                        // A null or empty list leaves rcv with whatever layout manager and adapter
                        // it already had.
                        if (list != null && !list.isEmpty()) {
                            // A new layout manager and a new MallGoodsItemAdapter are created on
                            // every bind of this row.
                            viewHolder.binding.rcv.layoutManager = LinearLayoutManager(context)
                            val adapter = MallGoodsItemAdapter(list.toMutableList())
                            // Inside this lambda, position is the index in the nested goods list,
                            // not the chat row position.
                            adapter.setOnItemClickListener { BaseAdapter, view, position ->
                                val mallDetail = BaseAdapter.getItem(position) as MallDetail
                                // The page is opened with goodsId turned into a string by
                                // concatenation, so a null id becomes "null".
                                MallActivity.startPage(context, "" + mallDetail.goodsId)
                            }
                            viewHolder.binding.rcv.adapter = adapter
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // content is parsed into InterpreterOrderBean. The outer runCatching swallows any
            // failure, leaving the rest of the row as last bound.
            CHAT_ITEM_TYPE_RECIVE_ORDER_DETAILS -> {
                val viewHolder = holder as ReceiveOrderDetailsViewHolder
                ImageUtils.showHeadImage(context, customerData.customImg, customerData.customName, viewHolder.binding.chatItemHeader)
                runCatching {
                    val content = customerData.content
                    if (content != null) {
                        val interpreterOrderBean = GsonTools().fromJson(
                                content,
                                InterpreterOrderBean::class.java
                        )
                        // startTime is read as epoch milliseconds and shown as yyyy/MM/dd. If it
                        // is null or not numeric, the raw startTime string is shown instead.
                        runCatching {
                            viewHolder.binding.tvMallContent.text =
                                    SystemUtil.formatDateDay(interpreterOrderBean.startTime!!.toLong(),
                                            "yyyy/MM/dd"
                                    )
                        }.onFailure {
                            it.printStackTrace()
                            viewHolder.binding.tvMallContent.text = interpreterOrderBean.startTime
                        }
                        // Non-empty remarks replace the date just written to the same TextView.
                        if (interpreterOrderBean.remarks != null && interpreterOrderBean.remarks!!.isNotEmpty()) {
                            viewHolder.binding.tvMallContent.text = interpreterOrderBean.remarks
                        }
                        // mediaType 0 shows the audio tag icon. Any other value, null included,
                        // shows the video tag.
                        viewHolder.binding.ivMall.setImageResource(if (interpreterOrderBean.mediaType == 0) R.drawable.ic_msg_audio_tag else R.drawable.ic_msg_video_tag)
                        viewHolder.binding.tvMallPrice.text = "￥ " + SystemUtil.div(interpreterOrderBean.amount!!.toDouble(), 100.0, 2)
                        // status 0 hides the copy and confirm buttons and uses the 预约成功通知 texts.
                        // Any other status shows both buttons and the paid texts.
                        viewHolder.binding.tvCopy.visibility = if (interpreterOrderBean.status == 0) View.GONE else View.VISIBLE
                        viewHolder.binding.tvSure.visibility = if (interpreterOrderBean.status == 0) View.GONE else View.VISIBLE
                        viewHolder.binding.tvAddress.text =
                                if (interpreterOrderBean.status == 0) context.getString(
                                        R.string.预约成功通知提示
                                ) else context.getString(R.string.译员费用已支付)
                        viewHolder.binding.tvReceivingGoods.text =
                                if (interpreterOrderBean.status == 0) context.getString(
                                        R.string.预约成功通知
                                ) else context.getString(R.string.预约支付成功)
                        // Copies meetingLink only when it is not blank. Otherwise a toast says the
                        // item cannot be copied.
                        viewHolder.binding.tvCopy.setOnClickListener {
                            if (!interpreterOrderBean.meetingLink.isNullOrBlank()) {
                                SystemUtil.copy(interpreterOrderBean.meetingLink)
                                context.getString(R.string.已复制).toastNative(context)
                            } else {
                                context.getString(R.string.该信息不支持复制).toastNative(context)
                            }
                        }
                    }
                }.onFailure {
                    it.printStackTrace()
                }

            }

        }

    }

    /**
     * Returns true so the long press is consumed and no click follows it.
     */
    private fun addOnLongClick(view: View, position: Int, msgDataType: Int) {
        // The position is looked up again when the press happens, because items inserted or
        // deleted after binding shift the position captured here.
        view.setOnLongClickListener {
            val pos = currentPosition(view, position)
            // NO_POSITION means the holder is no longer tied to an adapter position, for example
            // while it is being removed. The menu is then skipped.
            if (pos != RecyclerView.NO_POSITION) {
                showXpopu(view, pos, msgDataType)
            }
            true
        }
    }

    /**
     * Walks up the parent chain to the enclosing RecyclerView and returns the holder's
     * bindingAdapterPosition, which can be NO_POSITION. If the view has no RecyclerView ancestor
     * or no containing holder, the position from bind time is returned instead.
     */
    private fun currentPosition(view: View, fallback: Int): Int {
        var parent = view.parent
        while (parent != null && parent !is RecyclerView) parent = parent.parent
        val holder = (parent as? RecyclerView)?.findContainingViewHolder(view) ?: return fallback
        return holder.bindingAdapterPosition
    }

    /**
     * Builds an attached popup menu at the pressed view. The item is fetched when the menu is
     * built, and the copy action works on that item.
     */
    private fun showXpopu(view: View, position: Int, msgDataType: Int) {
        val data = getItem(position)
        val strings: MutableList<String> = ArrayList()
        // Only msgDataType 1 gets the copy entry. Every type gets delete, so type 3 shows one
        // entry and type 1 shows two.
        if (msgDataType == 1) {
            strings.add(context.getString(R.string.复制))
        }
        strings.add(context.getString(R.string.删除))
        // Returns while an earlier menu is still showing, so at most one menu exists at a time.
        if (xPopup != null && xPopup?.isShow == true) {
            return
        }
        // The chosen entry is recognised by comparing its label with the resource strings, so the
        // labels and these comparisons must use the same resources.
        xPopup = XPopup.Builder(context).watchView(view).atView(view).asAttachList(strings.toTypedArray(), null) { _, text1 ->
            if (TextUtils.equals(text1, context.getString(R.string.复制))) {
                var content = ""
                // Example: content "hi" with translation "ok" copies "hi\nok". Empty or null
                // content leaves the text empty, and the toast then says it cannot be copied.
                if (data != null && data.content != null && data.content!!.isNotEmpty()) {
                    content = data.content!!
                    if (!TextUtils.isEmpty(data.translation)) {
                        content = content + "\n" + data.translation
                    }
                }
                if (!TextUtils.isEmpty(content)) {
                    SystemUtil.copy(content)
                    ToastUtil.showLong(context, R.string.已复制)
                } else {
                    ToastUtil.showLong(context, R.string.该信息不支持复制)
                }
            } else if (TextUtils.equals(text1, context.getString(R.string.删除))) {
                // Deletion is left to the listener, with the position checked when the menu
                // opened.
                onItemClickListener.deleteData(position)
            }
        }.show()
    }

    /**
     * Shows the avatar and routes a header tap to the listener with the row position captured at
     * bind time.
     */
    private fun setHeadImg(imgUrl: String?, headCiv: ImageView, name: String?, position: Int) {
        ImageUtils.showHeadImage(context, imgUrl, name, headCiv)
        headCiv.setOnClickListener { onItemClickListener.onHeaderClick(position) }
    }

    /**
     * 视频布局
     */
    private fun setVideoPreAndText(img: ImageView, progressBar: CircularProgressView, tv: TextView, data: CustomerData) {
        // The video tap listener is set before parsing, so it works even when content cannot be
        // parsed. Parsing uses fastjson on a JSON object with duration, progress and firstFrame
        // keys.
        img.setOnClickListener { onItemClickListener.onVideoClick(data) }
        // Invalid JSON or a null result returns early. The preview, progress and duration views
        // then keep their values from the last bind.
        val contentJsonObject = try {
            JSON.parseObject(data.content)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        } ?: return
        // Starting preview size is 120 by 180 dp, converted to pixels before the clamps below.
        var imgW = Utils.dp2px(context, 120)
        var imgH = Utils.dp2px(context, 180)
        val duration: Int? = contentJsonObject.getInteger("duration")
        val progress: Int? = contentJsonObject.getInteger("progress")
        val videoBase64Str: String? = contentJsonObject.getString("firstFrame")
        // Acts only while isNotSend is set, and clears it first so a second tap does nothing.
        // progress -2 asks the listener to resend. Any other progress calls setProgress with a
        // random int in 0 to 94 and a random long in 300 to 5299.
        progressBar.setOnClickListener {
            if (progressBar.isNotSend) {
                progressBar.isNotSend = false
                if (progress != null && progress == -2) { // 还未发送成功
                    onItemClickListener.onReSend(data)
                } else {
                    progressBar.setProgress((Math.random() * 95).toInt(), (Math.random() * 5000 + 300).toLong())
                }
            }
        }
        // A cache miss decodes the base64 firstFrame, rounds its corners by 2dp and stores it. If
        // decoding yields null, nothing is cached and the preview is cleared at the end.
        var bitmap = galleryCache.getBitmapFromCache(data.messageTime)
        if (bitmap == null) {
            bitmap = BitmapUtils.base64ToBitmap(videoBase64Str)
            if (bitmap != null) {
                Log.i("fff", "setVideoPreAndText: " + bitmap.width + " " + bitmap.height)
                bitmap = GalleryCache.bitmapRound(bitmap, SystemUtil.dp2px(context, 2f))
                galleryCache.addBitmapToCache(data.messageTime, bitmap)
            }
        }
        // duration must be in the JSON, since the !! throws when it is missing. A value of 0 or
        // less hides the duration label.
        if (duration!! > 0) {
            tv.visibility = View.VISIBLE
            tv.text = Utils.formatTime(duration)
        } else {
            tv.visibility = View.GONE
        }
        // null or 100 and above hides the bar. 0 to 99 shows that value. A negative value shows
        // the bar and sets isNotSend so the next tap triggers the click path above.
        if (progress == null) {
            progressBar.visibility = View.GONE
        } else if (progress >= 100) {
            progressBar.visibility = View.GONE
        } else if (progress >= 0) {
            progressBar.visibility = View.VISIBLE
            progressBar.setProgress(progress)
        } else {
            progressBar.visibility = View.VISIBLE
            progressBar.isNotSend = true
        }
        // Upscaling uses integer division before the float conversion. Example: minSize 240 and a
        // shorter side of 100 gives a scale of 2.0, not 2.4, so 100 by 150 becomes 200 by 300.
        val minSideSize = imgW.coerceAtMost(imgH)
        if (minSideSize < minSize && minSideSize > 0) {
            val scale = (minSize / minSideSize).toFloat()
            imgW = Math.round(scale * imgW)
            imgH = Math.round(scale * imgH)
        }
        // Caps the width and scales the height in proportion. Example: maxWidth 300 with 360 by
        // 540 gives 540*300/360 = 450, so the size becomes 300 by 450.
        if (imgW > maxWidth) {
            imgH = imgH * maxWidth / imgW
            imgW = maxWidth
        }
        // Applied after the width cap, so a size that fits the width can still shrink further
        // here. The multiply-then-divide integer math keeps the aspect ratio close.
        if (imgH > maxHeight) {
            imgW = imgW * maxHeight / imgH
            imgH = maxHeight
        }
        // The image's layout params are cast to ConstraintLayout.LayoutParams, so the preview must
        // sit directly inside a ConstraintLayout.
        if (imgW > 0 && imgH > 0) {
            val layoutParams = img.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = imgW
            layoutParams.height = imgH
            img.layoutParams = layoutParams
        }
        // A null bitmap clears any frame left from a recycled row.
        img.setImageBitmap(bitmap)
    }

    /**
     * Must be called before the first bind, because every row reads the lateinit listener.
     */
    fun addItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Callbacks through which each row hands off resend, header, keyboard hiding, voice, video,
     * image and delete actions.
     */
    interface OnItemClickListener {
        fun onReSend(customerData: CustomerData?)
        fun onHeaderClick(position: Int)
        fun onHideSoft()
        fun onVoiceClick(imageView: ImageView?, customerData: CustomerData)
        fun onVideoClick(customerData: CustomerData)
        fun onImageClick(view: View?, content: String?)
        fun deleteData(position: Int)
    }

    fun release() {
    }

}
