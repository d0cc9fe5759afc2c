/*
 * Renders one VoIP thread in which each MessageVoIP appears as a received or sent text, call or
 * picture message. The constructor maps six item-type codes to layouts, and convert fills each
 * layout according to the pair of codes it belongs to.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.GlideApp;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.widget.imageloader.CornersTransform;
import com.mirevel.baiguotong.modules.voip.bean.CallState;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIP;
import com.mirevel.baiguotong.utils.DateUtil;

import java.util.List;

public class SMSAdapter extends BaseMultiItemQuickAdapter<MessageVoIP, BaseViewHolder> {

    /**
     * Even codes are received items and odd codes are sent items; each MessageVoIP's getItemType()
     * is matched against these six values.
     */
    public static final int RECEIVE_SMS = 0;
    public static final int SEND_SMS = 1;
    public static final int RECEIVE_DIAL = 2;
    public static final int SEND_DIAL = 3;
    public static final int RECEIVE_MMS = 4;
    public static final int SEND_MMS = 5;

    public SMSAdapter(List<MessageVoIP> data) {
        super(data);
        addItemType(RECEIVE_SMS, R.layout.item_receive_sms);
        addItemType(SEND_SMS, R.layout.item_send_sms);
        addItemType(RECEIVE_DIAL, R.layout.item_receive_dial);
        addItemType(SEND_DIAL, R.layout.item_send_dial);
        addItemType(RECEIVE_MMS, R.layout.item_receive_mms);
        addItemType(SEND_MMS, R.layout.item_send_mms);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageVoIP item) {

        switch (item.getItemType()) {
            case RECEIVE_SMS:
            case SEND_SMS:

                // The translation line is gone when the content is null or equals the translation,
                // so content "hi" with translation "hi" shows a single line; tv_3 and tv_4 are
                // always hidden.
                helper.setText(R.id.tv_timeStamp, DateUtil.stampToDate(item.getTime()))
                        .setText(R.id.tv_1, item.getContent())
                        .setText(R.id.tv_2, item.getTranslation())
                        .setGone(R.id.tv_2, item.getContent() != null && !item.getContent().equals(item.getTranslation()) ? false : true)
                        .setGone(R.id.tv_3, true)
                        .setGone(R.id.tv_4, true)
                ;
                break;
            case SEND_DIAL:
            case RECEIVE_DIAL:
                // The click view is visible only when msgState equals "2"; the text combines call
                // state, send type and duration through CallState.show.
                helper.setText(R.id.tv_timeStamp, DateUtil.stampToDate(item.getTime()))
                        .setVisible(R.id.click, item.getMsgState() != null && item.getMsgState().equals("2") ? true : false)
                        .setText(R.id.tv_1, CallState.show(item.getCallState(), getContext(), item.getSendType(), item.getDuration()))
                ;
                break;
            case SEND_MMS:
            case RECEIVE_MMS:

                // tv_2's visibility is set twice and the last call wins. It is gone when the
                // translation is empty, the content is null, or the two match, so content "hi"
                // with translation "" hides it.
                helper.setText(R.id.tv_timeStamp, DateUtil.stampToDate(item.getTime()))
                        .setText(R.id.tv_1, item.getContent())
                        .setText(R.id.tv_2, item.getTranslation())
                        .setGone(R.id.tv_2, item.getContent() != null && !item.getContent().equals(item.getTranslation()) ? false : true)
                        .setGone(R.id.tv_1, TextUtils.isEmpty(item.getContent()))
                        .setGone(R.id.tv_2, TextUtils.isEmpty(item.getTranslation()) || item.getContent() == null || item.getContent().equals(item.getTranslation()));

                ImageView imageView = helper.getView(R.id.img);
                // Only the first image URL is loaded, scaled to 200x200 with rounded corners;
                // head_me is shown while loading and on error.
                if (item.getImgUrl() != null) {
                    GlideApp.with(getContext()).load(item.getImgUrl()[0])
                            .transform(new CornersTransform())
                            .placeholder(R.drawable.head_me).override(200, 200).error(R.drawable.head_me).into(imageView);
                }

                break;
        }

    }
}
