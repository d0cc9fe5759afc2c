/*
 * Builds a paged emoji picker: the emotion map's keys are split into pages of at most 23. Each
 * page becomes a GridView, and those grids feed a ViewPager whose page indicator is sized to the
 * page count. A page-change listener keeps the indicator following the swipe. The cell size, the
 * column count and the padding all come from one 10dp unit, so a phone shows 6 columns and a pad
 * shows 8.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.databinding.FragmentChatEmotionBinding;
import com.mirevel.baiguotong.modules.im.adapter.EmotionGridViewAdapter;
import com.mirevel.baiguotong.modules.im.adapter.EmotionPagerAdapter;
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment;
import com.mirevel.baiguotong.utils.EmotionUtils;
import com.mirevel.baiguotong.utils.GlobalOnItemClickManagerUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChatEmotionFragment extends BaseFragment<FragmentChatEmotionBinding> {

    private EmotionPagerAdapter emotionPagerAdapter;

    @Override
    protected FragmentChatEmotionBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChatEmotionBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        binding.fragmentChatVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds the previously selected page between callbacks; it starts at 0, matching the
            // pager's first page.
            int oldPagerPos = 0;

            @Override
            public void onPageSelected(int position) {
                // The indicator needs both the old and the new index, so the previous index is
                // used before being overwritten.
                binding.fragmentChatGroup.playByStartPointToNext(oldPagerPos, position);
                oldPagerPos = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initEmotion();
    }

    private void initEmotion() {
        int vpWidth = BaiGuoTongApplication.screenWidth;
        int perm = Utils.dp2px(getActivity(),10);
        // Six columns leave seven gaps: the left and right padding plus five spacings. For
        // example, with width 1080 and perm 30, (1080 - 210) / 6 = 145. Eight columns leave nine
        // gaps in the same way.
        int size1 = (vpWidth - perm * 7) / 6;
        int size2 = (vpWidth - perm * 9) / 8;
        // This choice must agree with the column count in createEmotionGridView, or cells will not
        // fit the width.
        int size = SystemUtil.isPad(getContext()) ? size2 : size1;
        int vpHeight = Utils.dp2px(getActivity(),200);
        List<GridView> gridViews = new ArrayList<>();
        List<String> mList = new ArrayList<>();
        for (String key : EmotionUtils.MODIFY_EMOTION_STATIC_MAP.keySet()) {
            mList.add(key);
            // Closes a page once it has 23 keys, so 50 keys give pages of 23, 23 and 4.
            if (mList.size() == 23) {
                gridViews.add(createEmotionGridView(mList, vpWidth, perm, size, vpHeight));
                mList = new ArrayList<String>();
            }
        }
        // Keeps the partial last page; with no keys at all, no page is made and the indicator gets
        // 0.
        if (mList.size() > 0) {
            gridViews.add(createEmotionGridView(mList, vpWidth, perm, size, vpHeight));
        }
        binding.fragmentChatGroup.initIndicator(gridViews.size());
        //设置Adapetr
        emotionPagerAdapter = new EmotionPagerAdapter(gridViews);
        binding.fragmentChatVp.setAdapter(emotionPagerAdapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(vpWidth, vpHeight);
        binding.fragmentChatVp.setLayoutParams(params);
    }

    private GridView createEmotionGridView(List<String> mList, int vpWidth, int perm, int size, int vpHeight) {
        GridView gridView = new GridView(getActivity());
        gridView.setSelector(android.R.color.transparent);
        if (SystemUtil.isPad(getContext())) {
            gridView.setNumColumns(8);
        } else {
            gridView.setNumColumns(6);
        }
        gridView.setPadding(perm, perm, perm, perm);
        gridView.setHorizontalSpacing(perm);
        gridView.setVerticalSpacing(perm * 2);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(vpWidth, vpHeight));
        gridView.setAdapter(new EmotionGridViewAdapter(getActivity(), mList, size));
        //GridView中的每一个item的点击事件
        gridView.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance().getOnItemClickListener());
        return gridView;
    }
}
