/*
 * Lists only the contacts that have a last VoIP message, newest message first, and opens
 * SMSActivity for a tapped contact, passing along the "type" argument. initView reads all contacts
 * from ContactVoIPDBHelper, keeps those whose getLastMsgVoIP is non-null, and creates the adapter
 * only on its first run; later runs just replace the list. The fragment registers with EventBus in
 * init and unregisters in onDestroy. UpdateContactEvent and UpdateMessageVoIPEvent both rerun
 * initView on the main thread, so edits and new messages rebuild the list from the database.
 */
package com.mirevel.baiguotong.modules.voip.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.databinding.FragmentDialListBinding;
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment;
import com.mirevel.baiguotong.modules.voip.adapter.DialListAdapter;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIP;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.db.LastMsgVoIP;
import com.mirevel.baiguotong.modules.voip.event.UpdateContactEvent;
import com.mirevel.baiguotong.modules.voip.event.UpdateMessageVoIPEvent;
import com.mirevel.baiguotong.modules.voip.ui.SMSActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialListFragment extends BaseFragment<FragmentDialListBinding> {
    private DialListAdapter dialListAdapter;
    /**
     * Read from the "type" argument, stays null without arguments, and is forwarded unchanged to
     * SMSActivity.
     */
    private String type;//是否是星空物联界面进来

    @Override
    protected FragmentDialListBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentDialListBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        initView();
    }


    private void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            // Log.d rejects a null message, so the value is converted to a string first.
            Log.d("是否是星空物联--->", String.valueOf(type));
        }
        List<ContactVoIP> contacts = new ArrayList<>();
        List<ContactVoIP> contactList = ContactVoIPDBHelper.getInstance().getContactList();
        for (ContactVoIP contact : contactList) {
            // The catch is per contact, so a failure loading one contact's last message skips only
            // that contact.
            try {
                LastMsgVoIP msg = contact.getLastMsgVoIP();
                if (msg != null) {
                    contacts.add(contact);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The adapter, its click listener and the RecyclerView binding are set once; event-driven
        // reruns reuse them.
        if (dialListAdapter == null) {
            dialListAdapter = new DialListAdapter(sort(contacts));
            dialListAdapter.setOnItemClickListener((adapter, view, position) -> {
                ContactVoIP contacts1 = (ContactVoIP) adapter.getItem(position);
                Intent msgIntent = new Intent(getContext(), SMSActivity.class);
                Log.d("processIntent===", "initView() ==" + new GsonTools().toJson(contacts1));
                msgIntent.putExtra("contact", contacts1);
                msgIntent.putExtra("type", type);
                startActivity(msgIntent);
            });
            binding.mRecyclerView.setAdapter(dialListAdapter);
        }
        // The empty view is switched on only when no contact has a message.
        if (!contacts.isEmpty()) {
            dialListAdapter.setUseEmpty(false);
            dialListAdapter.setList(sort(contacts));
        } else {
            dialListAdapter.setList(null);
            dialListAdapter.setUseEmpty(true);
        }
    }

    /**
     * 更新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateContactEvent(UpdateContactEvent event) {
        initView();
    }


    /**
     * 消息更新后刷新列表
     *
     * @param lastMsgVoIPUpdateEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMessageVoIP(UpdateMessageVoIPEvent lastMsgVoIPUpdateEvent) {
        initView();
    }

    /**
     * Returns a sorted copy, so the caller's list is untouched. Timestamps are compared as longs
     * in descending order, and a missing or empty timestamp counts as "0" and sorts last; e.g.
     * "1700" against "1600" returns -1, putting 1700 first. Equal strings compare as 0. A
     * non-numeric timestamp throws inside the sort; the exception is caught and the copy is still
     * returned.
     */
    private List<ContactVoIP> sort(List<ContactVoIP> contacts) {
        List<ContactVoIP> list = new ArrayList<>();
        list.addAll(contacts);
        try {
            if (list.size() > 1) {
                Collections.sort(list, (o1, o2) -> {
                    String time1 = "0";
                    String time2 = "0";
                    if (o1.getLastMsgVoIP() != null && !TextUtils.isEmpty(o1.getLastMsgVoIP().getTimeStamp())) {
                        time1 = o1.getLastMsgVoIP().getTimeStamp();
                    }
                    if (o2.getLastMsgVoIP() != null && !TextUtils.isEmpty(o2.getLastMsgVoIP().getTimeStamp())) {
                        time2 = o2.getLastMsgVoIP().getTimeStamp();
                    }
                    if (time1.equals(time2)) {
                        return 0;
                    }
                    return Long.parseLong(time1) - Long.parseLong(time2) > 0 ? -1 : 1;
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
