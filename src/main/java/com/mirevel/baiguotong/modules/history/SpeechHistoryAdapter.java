/*
 * Binds SpeechHistory items to a RecyclerView through BaseMultiItemQuickAdapter, choosing each
 * row's layout from the item's type and from the service mode the adapter was built with. Each
 * bind sets the texts, hides empty second or reverse translations, tints the play icon, and runs
 * or resets the icon's frame animation. Only the row whose position equals playPosition and whose
 * playState is 0 animates; callers move that position with setPlayPosition, and onViewRecycled
 * resets the animation on a recycled playing row.
 */
package com.mirevel.baiguotong.modules.history;

import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;

import java.util.List;

public class SpeechHistoryAdapter extends BaseMultiItemQuickAdapter<SpeechHistory, BaseViewHolder> {

    private static final String TAG = "SpeechHistory";
    /**
     * The service id, compared in convert to hide the edit button and to choose the tint rules.
     */
    private final int type;
    /**
     * The callback returns false, but posted runnables still run on this handler's looper.
     */
    private final Handler handler = new Handler(msg -> {
        return false;
    });
    /**
     * -1 means no row is playing.
     */
    private int playPosition;

    public SpeechHistoryAdapter(List<SpeechHistory> mList, LxService lxService) {
        super(mList);
        type = lxService.id();
        // Type 0 uses the app-side layout; type 1 uses one of two device layouts picked by service
        // mode.
        addItemType(0, R.layout.item_simultaneous_msg_app);
        if (lxService.ordinal() == LxService.LISTEN.ordinal()) {
            addItemType(1, R.layout.item_simultaneous_msg_device_listen);
        } else {
            addItemType(1, R.layout.item_simultaneous_msg_device);
        }
        playPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpeechHistory speechHistory) {
        baseViewHolder
                .setText(R.id.source_text, speechHistory.getSourceText())  //原文
                .setText(R.id.target_text, speechHistory.getTargetText())  //翻译结果
                .setGone(R.id.img_modify, type == LxService.LISTEN.id())//是否显示修改按钮
                .setText(R.id.target_text2, speechHistory.getTargetText2())
                .setGone(R.id.target_text2, TextUtils.isEmpty(speechHistory.getTargetText2()))// 当targetText2为空时，不显示，不占布局
                .setGone(R.id.tv_reverseTranslate, TextUtils.isEmpty(speechHistory.getReverseText()))
                .setText(R.id.tv_reverseTranslate, speechHistory.getReverseText());
        ImageView player = baseViewHolder.getView(R.id.img_player);
        // The layout's player image must hold an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) player.getDrawable();

        // Posting delays the check until after binding, when the holder's adapter position is
        // available for comparison.
        handler.post(() -> {
            int playState = speechHistory.getPlayState();
            if (playState == 0 && playPosition == baseViewHolder.getBindingAdapterPosition()) {
                // Restarts only when the animation is not already running, so rebinding a playing
                // row does not reset its frames.
                if (!animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable.start();
                }
            } else {
                animationDrawable.stop();
                // Showing frame 0 leaves stopped rows with the static icon.
                animationDrawable.selectDrawable(0);
            }
        });
        //有没有翻译后的语音
        if (type != LxService.INTERPHONE.id()) {
            // Tints by whether target language data is present, except in INTERPHONE mode.
            if (speechHistory.getToLanData() != null) {
                player.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.text_navi_selected)));
            } else {
                player.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.text_navi_unselected)));
            }

        }
        // This check runs last, so its tint is the one shown in every mode.
        if (supportTTS(speechHistory)) {
            player.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.text_navi_selected)));
        } else {
            player.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.text_navi_unselected)));
        }
    }

    private boolean supportTTS(SpeechHistory speechHistory) {
        // Tts is a String and must be exactly "true"; a missing item, language or flag counts as
        // no support.
        return speechHistory != null && speechHistory.getToLanData() != null && speechHistory.getToLanData().getTts() != null && speechHistory.getToLanData().getTts().equals("true");
    }


    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // Only the row that was playing needs its animation stopped and reset to frame 0 before
        // reuse.
        if (playPosition == bindingAdapterPosition) {
            try {
                ((AnimationDrawable) ((ImageView) holder.getView(R.id.img_player)).getDrawable()).stop();
                ((AnimationDrawable) ((ImageView) holder.getView(R.id.img_player)).getDrawable()).selectDrawable(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }
}
