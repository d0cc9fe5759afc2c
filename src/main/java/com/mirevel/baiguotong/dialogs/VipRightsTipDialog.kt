/*
 * Builds two small VIP prompt dialogs. VipRightsTipDialog lists membership benefits in a grid and
 * offers a button that opens VipActivity. When vipType is 2 it switches to the purple SVIP art and
 * colours and shows four benefits in four columns. Any other value, including the default 0, shows
 * three benefits in three columns. Both dialogs set their view binding's content once in init, and
 * callers can replace the message text afterwards through setText.
 */
package com.mirevel.baiguotong.dialogs

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.setOnDebouncingClickListener
import com.mirevel.baiguotong.databinding.DialogVipRightsTipBinding
import com.mirevel.baiguotong.modules.adapter.VipRightsAdapter
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.vip.VipActivity
import unnamed.getVipGiftPercentStr

/**
 * onCanle runs only when the cancel button is used. It does not run after the button that opens
 * VipActivity, or when the dialog is dismissed any other way.
 */
class VipRightsTipDialog(ctx: BaseActivity,vipType:Int = 0, onCanle:(()->Unit)? = null) : BaseDialog(ctx) {
    val binding = DialogVipRightsTipBinding.inflate(layoutInflater)
    init {
        setContentView(binding.root)
        val adapter = VipRightsAdapter()
        if (vipType == 2){
            binding.ivCardBg.setImageResource(R.drawable.icon_bg_purple)
            binding.vipCardR.setImageResource(R.drawable.icon_svip_logo)
            binding.tvVipHead.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.icon_svip_purple),null,null,null)
            binding.tvVipHead.setTextColor(context.getColor(R.color.color_06006e))
            binding.tvVipTip.setTextColor(context.getColor(R.color.color_06006e))
        }
        // Each Triple holds a drawable id, a string resource id and a resolved string, in the form
        // VipRightsAdapter receives them. The first entry formats the percentage from
        // getVipGiftPercentStr into its text.
        val list = listOf(
            Triple(
                R.drawable.vip_point_icon,
                R.string.点数充值,
                context.getString(R.string.多赠x, getVipGiftPercentStr())
            ),
            Triple(
                R.drawable.vip_record_icon,
                R.string.记录同步,
                context.getString(R.string.手机电脑端同步)
            ),
            Triple(
                R.drawable.vip_jiayou_icon,
                R.string.价优同传,
                context.getString(R.string.六百分钟每月)
            )
        )
        val list2 = listOf(
            Triple(
                R.drawable.vip_point_icon,
                R.string.点数充值,
                context.getString(R.string.多赠x, getVipGiftPercentStr())
            ),
            Triple(
                R.drawable.vip_record_icon,
                R.string.记录同步,
                context.getString(R.string.手机电脑端同步)
            ),
            Triple(
                R.drawable.vip_jiayou_icon,
                R.string.价优同传,
                context.getString(R.string.六百分钟每月)
            ),
            Triple(
                R.drawable.icon_svip_gift,
                R.string.点数赠送,
                context.getString(R.string.每月128点)
            )
        )
        // The column count matches the list length, 3 or 4, so every benefit fits on a single row.
        binding.rvRights.layoutManager = GridLayoutManager(ctx,if (vipType == 2) 4 else 3)
        binding.rvRights.adapter = adapter
        adapter.setList(if (vipType == 2) list2 else list)
        binding.btnRight.setOnDebouncingClickListener {
            val i = Intent(ctx, VipActivity::class.java)
            // The dialog is dismissed after launching VipActivity, so it is gone when the user
            // returns.
            ctx.startActivity(i)
            dismiss()
        }
        binding.btnCancel.setOnDebouncingClickListener {
            dismiss()
            // onCanle is called after dismiss, so the callback already sees the dialog closed.
            onCanle?.invoke()
        }
    }
    /**
     * Both overloads replace the message text, one from a string resource and one from a literal
     * string.
     */
    fun setText(str:Int){
        binding.tvContent.setText(str)
    }
    fun setText(str:String){
        binding.tvContent.text = str
    }
}
