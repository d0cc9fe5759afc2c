/*
 * Lists OCR text lines, showing each line's words and translation plus a player icon whose frame
 * animation follows that line's playback. convert records which ImageView currently shows each
 * position. setPlayPosition uses that record to start or reset the animation according to the
 * line's play state.
 */
package com.mirevel.baiguotong.modules.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.util.SparseArray;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.customview.OcrItemView;
import com.mirevel.baiguotong.modules.translate.data.result.OcrResult;

import java.util.List;

public class OcrAdapter extends BaseQuickAdapter<OcrResult.Regions.Lines, BaseViewHolder> {
    private final int layoutResId;
    private int playPosition = -1;
    /**
     * Maps each adapter position to the player ImageView currently bound there; entries move as
     * rows are recycled.
     */
    private final SparseArray<ImageView> imageViewSparseArray = new SparseArray<>();

    public OcrAdapter(int layoutResId, List<OcrResult.Regions.Lines> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    /**
     * playPosition is stored even when the method returns early. State 0 starts the animation if
     * it is not already running, state 1 stops it and resets it to the first frame, and a null
     * state leaves it alone. The icon's background must be an AnimationDrawable, because it is
     * cast to one.
     */
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        OcrResult.Regions.Lines regions = getItem(playPosition);
        if (regions == null) {
            return;
        }
        ImageView imageView = imageViewSparseArray.get(playPosition);
        if (imageView == null) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        if (regions.getPlayState() == null) {
            return;
        }
        if (regions.getPlayState() == 0) {
            if (!animationDrawable.isRunning()) {
                animationDrawable.stop();
                animationDrawable.start();
            }
        } else if (regions.getPlayState() == 1) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OcrResult.Regions.Lines item) {
        // item_ocr sets plain text through the holder. Any other layout is expected to hold
        // OcrItemView instances, which are filled through their own setText.
        if (layoutResId == R.layout.item_ocr) {
            helper.setText(R.id.tv_source, item.getWords())
                    .setText(R.id.tv_target, item.getTranslation())
                    .setVisible(R.id.divider, getItemPosition(item) != getItemCount() - 1);
        } else {
            OcrItemView ocrItemView1 = helper.getView(R.id.tv_source);
            OcrItemView ocrItemView2 = helper.getView(R.id.tv_target);
            ocrItemView1.setText(item.getWords());
            ocrItemView2.setText(item.getTranslation());
            helper.setVisible(R.id.divider, getItemPosition(item) != getItemCount() - 1);
        }
        ImageView imageView = helper.getView(R.id.img_player);
        // A recycled ImageView is first removed from its old position, so setPlayPosition does not
        // animate a view that now shows a different line.
        int oldIndex = imageViewSparseArray.indexOfValue(imageView);
        if (oldIndex >= 0) {
            imageViewSparseArray.removeAt(oldIndex);
        }
        imageViewSparseArray.put(getItemPosition(item), imageView);
    }
}
