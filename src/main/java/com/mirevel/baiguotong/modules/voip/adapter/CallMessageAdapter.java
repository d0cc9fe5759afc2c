/*
 * Binds CallMessage rows in a chat-style list, using the left bubble layout for type 0 and the
 * right one for type 1, with the source text on top and an optional translation line below.
 * Whether the translation shows depends on four things: the message type, the translate flag read
 * from UserSettingsUtil at construction, the static TranslateFragment.showTranslate flag and the
 * English flag. updateTranslateState changes the flags and rebinds every row. setAlpha,
 * setShowEnglish and setVideoMeeting only store values, so they take effect on later binds.
 */
package com.mirevel.baiguotong.modules.voip.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.voip.bean.CallMessage;
import com.mirevel.baiguotong.modules.voip.interfaces.UpdateListener;
import com.mirevel.baiguotong.modules.voip.ui.fragment.TranslateFragment;
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil;

import java.util.List;

public class CallMessageAdapter extends BaseMultiItemQuickAdapter<CallMessage, BaseViewHolder> {
    private boolean videoMeeting;

    /**
     * Background alpha used in convert, from 0 (transparent) to 255 (opaque).
     */
    private int alpha = 255;
    private UpdateListener listener;


    public CallMessageAdapter(List<CallMessage> data) {
        super(data);
        addItemType(0, R.layout.item_call_message_left);
        addItemType(1, R.layout.item_call_message_right);
        this.needTranslate = UserSettingsUtil.getInstance().enableTranslate();
        this.needReverse = UserSettingsUtil.getInstance().enableReverse();
    }

    private boolean needTranslate;
    private boolean needEnglish;
    private boolean needReverse;
    @Override
    protected void convert(BaseViewHolder helper, CallMessage item) {
        boolean showTarget = shouldShow2(item);
        // gone is true when a translation exists but shouldShow2 rejected it. tv_2 and the divider
        // are also hidden when there is no translation at all.
        boolean gone = !showTarget && !TextUtils.isEmpty(item.getTarget());
        helper.setText(R.id.tv_1, item.getSource())
                .setGone(R.id.tv_2,gone || TextUtils.isEmpty(item.getTarget()))
                .setGone(R.id.divider, gone || TextUtils.isEmpty(item.getTarget()))
                .setText(R.id.tv_2, getItem2(item));

        // Alpha is applied on every bind, so raising it back to 255 restores a faded background.
        // The drawable is mutated first so the change is not shared between rows.
        Drawable background = helper.getView(R.id.root).getBackground();
        if (background != null){
            background.mutate().setAlpha(alpha);
        }
        // In video meetings the background resource is reset on every bind: the incoming bubble
        // for type 0, the outgoing bubble otherwise.
        if (videoMeeting){
            helper.getView(R.id.root).setBackgroundResource(item.getType() == 0 ? R.drawable.chatfrom_bg_normal : R.drawable.chatto_bg_normal);
        }


    }

    /**
     * Returns the translation, with target2 appended on a new line only when needEnglish is on and
     * target2 is non-empty. For example, target "Hola" and target2 "Hello" give "Hola\nHello".
     */
    private String getItem2(CallMessage item){
        String target = item.getTarget();
        if (needEnglish){
            if (!TextUtils.isEmpty(item.getTarget2())){
                target = item.getTarget() + "\n" + item.getTarget2();
            }
        }
       return target;
    }

    /**
     * Checks run in order. An incoming (type 0) message with a translation always shows it. An
     * outgoing (type 1) message shows it whenever TranslateFragment.showTranslate is set.
     * Otherwise a translation equal to the source is hidden, and the rest follow needTranslate
     * with a non-empty target.
     */
    private boolean shouldShow2(CallMessage item){
        if (item.type == 0 && !TextUtils.isEmpty(item.getTarget())){
            return true;
        }
        boolean b = needTranslate && !TextUtils.isEmpty(item.getTarget());
        if (item.type == 1 && TranslateFragment.showTranslate){
            return true;
        }
        if (item.getSource()!=null && item.getSource().equals(item.getTarget())){
            return false;
        }
        return b;
    }



    /**
     * Replaces all three flags, then calls notifyDataSetChanged so every visible row is rebound
     * with them.
     */
    public void updateTranslateState(boolean needTranslate,boolean needEnglish,boolean needReverse){
        this.needTranslate = needTranslate;
        this.needEnglish = needEnglish;
        this.needReverse = needReverse;
        notifyDataSetChanged();
    }

    /**
     * Only type 0 rows are resized, and the work is posted because line count is not known until
     * the TextView has been laid out. While item.partial is set, a multi-line text that fills the
     * current height is fixed at three lines plus vertical padding; for example, a line height of
     * 40 and padding of 16 give 136. Otherwise the height returns to WRAP_CONTENT. The view's
     * parent must be a RelativeLayout, or the cast throws.
     */
    public BaseViewHolder setHeight(int viewId, CallMessage item,BaseViewHolder helper){

        if (item.type == 0){
            TextView textView = helper.getView(viewId);
            int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
            textView.post(() -> {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                if (item.partial){
                    if (textView.getLineCount()*textView.getLineHeight() >= layoutParams.height - padding){
                        if (textView.getLineCount()>1){
                            layoutParams.height = textView.getLineHeight()*3+padding;
                        }
                    }
                }else {
                    layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                }
                textView.setLayoutParams(layoutParams);
            });

        }
        return helper;
    }


    public UpdateListener getListener() {
        return listener;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the flag without rebinding, so rows already on screen change only when next bound.
     */
    public void setShowEnglish(boolean showEnglish) {
        needEnglish = showEnglish;
    }

    public void setVideoMeeting(boolean videoMeeting) {
        this.videoMeeting = videoMeeting;
    }
}
