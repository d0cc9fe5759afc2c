/*
 * Loads the whole stored conversation with one friend once in init and filters it in memory on
 * every keystroke. The adapter learns the other party from the friend database and the current
 * user from a FriendListData built from UserUtils. A tapped result reopens ChatNormalActivity as
 * single top, passes the message's index in the loaded conversation as a string extra, and closes
 * the search screen.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityChatSearchBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.im.adapter.ChatHistoryAdapter;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgDBHelper;
import com.mirevel.baiguotong.modules.im.db.MsgData;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the stored text messages of one conversation; tapping a result opens the chat scrolled
 * to that message.
 */
public class ChatHistorySearchActivity extends BaseBindingActivity<ActivityChatSearchBinding> {
    private static final String FRIEND_ID = "friendId";
    private ChatHistoryAdapter adapter;
    private String friendId;
    private List<MsgData> conversation = new ArrayList<>();

    public static Intent newIntent(Context context, String friendId) {
        Intent intent = new Intent(context, ChatHistorySearchActivity.class);
        intent.putExtra(FRIEND_ID, friendId);
        return intent;
    }

    @Override
    protected ActivityChatSearchBinding createBinding() {
        return ActivityChatSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        setTvTitle(R.string.find_chat_content);
        friendId = getIntent().getStringExtra(FRIEND_ID);
        adapter = new ChatHistoryAdapter(R.layout.item_chat_history, new ArrayList<>());
        // When the friend is not in the database, the adapter is left without the other party.
        FriendListData other = FriendDBHelper.getInstance().queryById(friendId);
        if (other != null) {
            adapter.setOther(other);
        }
        User user = UserUtils.getCurrent();
        // The current user is wrapped in a FriendListData holding the display name as remark and
        // the avatar, the same type the adapter takes for the friend.
        FriendListData me = new FriendListData();
        me.setRemark(user.getDisplayName());
        me.setAvatar(user.getAvatar());
        adapter.setMe(me);
        binding.mRcv.setLayoutManager(new LinearLayoutManager(this));
        binding.mRcv.setAdapter(adapter);
        // The key is the two ids joined: uid "12" and friendId "34" give "1234". Results are taken
        // from this list, so the index sent on a tap refers to it.
        conversation = MsgDBHelper.getInstance().queryByUnionId(MQTTHelper.uid + friendId);

        binding.edtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text. The search uses the trimmed
                // text, so a keyword of only spaces empties the results.
                binding.ivDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                search(s.toString().trim());
            }
        });
        // Setting empty text goes through afterTextChanged, which hides the icon and clears the
        // list.
        binding.ivDelete.setOnClickListener(v -> binding.edtKeyword.setText(""));
        adapter.setOnItemClickListener((a, view, position) -> {
            MsgData data = adapter.getItem(position);
            // The friend is read again at tap time; if it is no longer stored, the tap does
            // nothing.
            FriendListData chat = FriendDBHelper.getInstance().queryById(friendId);
            if (chat == null) {
                return;
            }
            Intent intent = ChatNormalActivity.newIntent(this, chat);
            // SINGLE_TOP lets a ChatNormalActivity already on top of the stack receive this intent
            // instead of a second instance being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("scrollPosition", String.valueOf(conversation.indexOf(data)));
            startActivity(intent);
            finish();
        });
    }

    /**
     * Only text messages (type "1") match; an empty keyword clears the results.
     */
    private void search(String keyword) {
        List<MsgData> result = new ArrayList<>();
        if (!TextUtils.isEmpty(keyword)) {
            for (MsgData data : conversation) {
                // Matching is a case-sensitive substring test with String.contains, and messages
                // with null content are skipped.
                if ("1".equals(data.getMessage_type()) && data.getContent() != null && data.getContent().contains(keyword)) {
                    result.add(data);
                }
            }
        }
        // setList replaces the shown data each time, so results never build up across keystrokes.
        adapter.setList(result);
    }
}
