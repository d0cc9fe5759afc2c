/*
 * Collects RecyclerView view holders for chat message rows, each tied to one generated layout
 * binding. Every holder only stores its binding as a public var and passes binding.root to the
 * ViewHolder base. An adapter therefore inflates the matching binding, wraps it in the holder, and
 * later reaches the row's views through holder.binding.
 */
package com.mirevel.baiguotong.modules.customerservice.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.mirevel.baiguotong.databinding.ItemChatAcceptBinding
import com.mirevel.baiguotong.databinding.ItemChatSendBinding
import com.mirevel.baiguotong.databinding.ItemCustomInterpreterOrderDetailsBinding
import com.mirevel.baiguotong.databinding.ItemMsgMallDetailsReciverBinding
import com.mirevel.baiguotong.databinding.ItemMsgMallOrderConsultReceiveBinding
import com.mirevel.baiguotong.databinding.ItemMsgMallRecommendGoodsSendBinding
import com.mirevel.baiguotong.databinding.ItemMsgMallUrgeShipmentReceiveBinding
import com.mirevel.baiguotong.databinding.ItemMsgVideoReceiveBinding
import com.mirevel.baiguotong.databinding.ItemMsgVideoSendBinding

/**
 * Acts only as a namespace: the nested classes are not inner, so they are created without any
 * MsgViewHolder instance.
 */
class MsgViewHolder {

  class ChatSendViewHolder(var binding: ItemChatSendBinding) :
    RecyclerView.ViewHolder(binding.root)

  class ChatAcceptViewHolder(var binding: ItemChatAcceptBinding) :
    RecyclerView.ViewHolder(binding.root)

  class ReceiveOrderDetailsViewHolder(var binding: ItemCustomInterpreterOrderDetailsBinding) :
    RecyclerView.ViewHolder(binding.root)

  /**
   * Takes the urge-shipment receive binding rather than an ordering layout, so adapter code must
   * inflate that layout for this holder.
   */
  class ChatProductOrderingViewHolder(var binding: ItemMsgMallUrgeShipmentReceiveBinding) :
    RecyclerView.ViewHolder(binding.root)

  class ChatProductOrderConsultViewHolder(var binding: ItemMsgMallOrderConsultReceiveBinding) :
    RecyclerView.ViewHolder(binding.root)

  class ChatProductRecommendViewHolder(var binding: ItemMsgMallRecommendGoodsSendBinding) :
    RecyclerView.ViewHolder(binding.root)

  class ChatAcceptMallViewHolder(var binding: ItemMsgMallDetailsReciverBinding) :
    RecyclerView.ViewHolder(binding.root)

  class ChatSendVideoViewHolder(var binding: ItemMsgVideoSendBinding) :
    RecyclerView.ViewHolder(binding.root)

  class ChatAcceptVideoViewHolder(var binding: ItemMsgVideoReceiveBinding) :
    RecyclerView.ViewHolder(binding.root)

}
