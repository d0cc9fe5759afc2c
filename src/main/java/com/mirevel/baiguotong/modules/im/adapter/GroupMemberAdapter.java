/*
 * Binds group member cells in a BaseQuickAdapter grid, showing each member's head image and a
 * name. Two reserved user ids are turned into invite and delete action cells.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.data.GroupMemberInfo;
import com.mirevel.baiguotong.utils.ImageUtils;

import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberInfo, BaseViewHolder> {
    private final Context mContext;

    public GroupMemberAdapter(Context context,int layoutResId, List<GroupMemberInfo> data) {
        super(layoutResId, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberInfo item) {
        String tuId = item.getUserId();
        // The head image is given imMark as its name, or the user id when imMark is empty.
        ImageUtils.showHeadImage(mContext,item.getImgPath(), TextUtils.isEmpty(item.getImMark())?item.getUserId():item.getImMark(),
                (ImageView) helper.getView(R.id.ctiv_memeber_1));
        // User id "1" labels the cell as invite and "0" as delete. Every other member shows
        // imMark, falling back to tuAcc.
        if ("1".equals(tuId)) {
            helper.setText(R.id.tv_memeber_name1, R.string.invite_friend);
        } else if ("0".equals(tuId)) {
            helper.setText(R.id.tv_memeber_name1, R.string.delete_friend);
        } else {
            helper.setText(R.id.tv_memeber_name1, TextUtils.isEmpty(item.getImMark())?item.getTuAcc():item.getImMark());
        }
    }
    
}
