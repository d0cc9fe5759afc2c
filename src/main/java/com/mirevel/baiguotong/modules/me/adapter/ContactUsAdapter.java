/*
 * Binds each ContactUs entry to an item_contact_us row. It fills the title and content text views
 * and shows the icon; the list given to the constructor is the adapter's starting data.
 */
package com.mirevel.baiguotong.modules.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.me.bean.ContactUs;

import java.util.List;

public class ContactUsAdapter extends BaseQuickAdapter<ContactUs, BaseViewHolder> {
    public ContactUsAdapter(List<ContactUs> data) {
        super(R.layout.item_contact_us, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactUs contactUs) {
        // setImageResource takes a resource id, so the icon field is used as one.
        holder.setText(R.id.tv_title, contactUs.title).setText(R.id.tv_content, contactUs.content).setImageResource(R.id.iv, contactUs.icon);
    }
}
