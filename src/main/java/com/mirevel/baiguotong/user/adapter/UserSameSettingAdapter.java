/*
 * Binds SettingBean items to rows of the item_usersame_settings layout. For each row, convert puts
 * item.component2() into the tv_settings text and uses item.component1() as the drawable resource
 * for iv_settings.
 */
package com.mirevel.baiguotong.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.user.bean.SettingBean;

public class UserSameSettingAdapter extends BaseQuickAdapter<SettingBean, BaseViewHolder> {
    public UserSameSettingAdapter( ) {
        super(R.layout.item_usersame_settings);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingBean item) {
        helper.setText(R.id.tv_settings, item.component2())
                .setImageResource(R.id.iv_settings, item.component1());
    }
}
