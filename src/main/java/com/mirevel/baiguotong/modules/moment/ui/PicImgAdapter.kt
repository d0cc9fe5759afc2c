/*
 * Binds each LocalSourceBean into a picture-grid cell. A real source URL is loaded into the photo
 * view with the delete button shown. A null, empty or "add_placeholder" URL turns the cell into an
 * add-picture tile. Taps on the delete and photo views go to the adapter's child click listener.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import javax.inject.Inject

class PicImgAdapter @Inject constructor() :
    BaseQuickAdapter<LocalSourceBean, BaseViewHolder>(R.layout.item_post_pic) {

    init {
        // 添加子 View 的点击监听器
        addChildClickViewIds(R.id.iv_delete,R.id.iv_photo)
    }

    override fun convert(holder: BaseViewHolder, item: LocalSourceBean) {

        val ivPhoto = holder.getView<ImageView>(R.id.iv_photo)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)
        val ivAdd = holder.getView<ImageView>(R.id.iv_add)

        val imgUrl = item.sourceUrl
        // The sentinel string marks an add tile. For example, two photo beans and one
        // "add_placeholder" bean render two thumbnails with delete buttons and one add button.
        if (!imgUrl.isNullOrEmpty() && imgUrl != "add_placeholder") {
            // 正常显示图片
            Glide.with(context)
                .load(if(imgUrl.startsWith("content://media")) Uri.parse(imgUrl) else imgUrl) // 直接将 content:// 路径转换为 Uri
                .error(R.drawable.image_placeholder)  // 可选的错误占位图
                .placeholder(R.drawable.image_placeholder) // 加载过程中占位图
                .into(ivPhoto)
            // Visibility is set in both branches because a recycled holder may still show the
            // buttons of its previous item.
            ivDelete.visibility = View.VISIBLE
            ivAdd.visibility = View.GONE
        } else {
            // 显示添加按钮
            ivPhoto.setImageResource(R.drawable.icon_add_pic)
            ivDelete.visibility = View.GONE
            ivAdd.visibility = View.VISIBLE
        }

    }

}
