/*
 * Shows a chat contact's details (name and avatar) and offers actions to search chat history, file
 * a complaint, or pick friends for a group. newInstance stores the contact data in the arguments
 * Bundle, onCreate copies it into fields, and init fills the views and wires the click handlers
 * from those fields. A type of 1 switches to a support variant that hides the add controls and
 * opens a different history search.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ModuleFragmentChatDetailBinding;
import com.mirevel.baiguotong.modules.im.ui.activity.ChatHistorySearchActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.ChooseFriendActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.SupportHistorySearchActivity;
import com.mirevel.baiguotong.modules.me.FeedBackImgActivity;
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment;
import com.mirevel.baiguotong.utils.ImageUtils;

public class ChatDetailFragment extends BaseFragment<ModuleFragmentChatDetailBinding> {

    private String userName;
    private String headImage;
    private String friendId;
    private int type;

    /**
     * The keys here must match the ones onCreate reads back; keeping the data in the arguments
     * lets the system recreate the fragment with the same values.
     */
    public static ChatDetailFragment newInstance(String userName, String headImage, String friendId, int type) {
        Bundle args = new Bundle();
        args.putString("userName", userName);
        args.putString("headImage", headImage);
        args.putString("friendId", friendId);
        args.putInt("type", type);
        ChatDetailFragment fragment = new ChatDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment needs an arguments Bundle,
        // as newInstance supplies. A missing string key yields null, and a missing type falls back
        // to 0.
        userName = getArguments().getString("userName");
        headImage = getArguments().getString("headImage");
        friendId = getArguments().getString("friendId");
        type = getArguments().getInt("type", 0);
    }

    @Override
    protected ModuleFragmentChatDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        hasLayoutTop = true;
        return ModuleFragmentChatDetailBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // In the type 1 case the add button and d0 are hidden, so their click handler below cannot
        // fire there.
        if (type == 1) {
            binding.imgAdd.setVisibility(View.GONE);
            binding.d0.setVisibility(View.GONE);
        }
        binding.tvDetailId.setText(userName);
        ImageUtils.showHeadImage(getContext(), headImage, userName, binding.ivDetailHead);
        setTvTitle(getResources().getString(R.string.chat_detail));
        binding.tvFindChatContent.setOnClickListener(view -> {
            // Support history search gets no friend id, while the regular search receives friendId
            // through newIntent.
            if (type == 1) {
                startActivity(new Intent(getActivity(), SupportHistorySearchActivity.class));
            }else{
                startActivity(ChatHistorySearchActivity.newIntent(getActivity(),friendId));
            }
        });
        binding.tvComplaint.setOnClickListener(view -> {
            // Passes 1 and friendId unchanged to the feedback page.
            FeedBackImgActivity.Companion.skipPage(getContext(), 1,friendId);
        });
        binding.imgAdd.setOnClickListener(view -> {
            // Opens the friend chooser with selectType "group" and the current friendId as extras.
            startActivity(new Intent(getActivity(), ChooseFriendActivity.class).putExtra("friendId", friendId).putExtra("selectType", "group"));
        });
    }

    @Override
    public void onDestroy() {
        // Only delegates to the superclass and does no extra cleanup.
        super.onDestroy();
    }
}
