/*
 * Lets the user pick friends for one of two jobs. In multi-select mode the picks go to the shared
 * ForwardMsg list; in the other mode they are the adapter's forward picks, used to start a group
 * chat. init builds a horizontal strip of chosen friends and a sorted, searchable friend list with
 * a letter index bar; EventBus events then refresh the "done" button and that strip. Selection
 * lives in each FriendListData's multiSelect flag, which the code treats as chosen when it equals
 * 2. The flags sit on objects shared with FriendDBHelper's list, so leaving the screen must reset
 * them. Creating a group publishes an MQTT request and waits for ForwardCreateEvent before
 * closing.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivitySelectFriendBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.customview.QuickIndexBar;
import com.mirevel.baiguotong.modules.im.adapter.SelectFriendAdapter;
import com.mirevel.baiguotong.modules.im.adapter.SelectedAdapter;
import com.mirevel.baiguotong.modules.im.data.FriendListData;
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper;
import com.mirevel.baiguotong.modules.im.event.ForwardCountEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardCreateEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardEvent;
import com.mirevel.baiguotong.modules.im.event.ForwardUpdateEvent;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.im.mqtt.MqttMessageHandler;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.ForwardMsg;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectFriendActivity extends BaseBindingActivity<ActivitySelectFriendBinding>
{
	private final String TAG = "SelectFriendActivity";
	private SelectFriendAdapter selectFriendAdapter;
	/**
	 * True when forwarding to several friends (picks kept in ForwardMsg); false when picking
	 * members for a new group (picks counted by selectFriendAdapter).
	 */
	private boolean multiSelect;
	private int maxSize;
	/**
	 * Ids of friends already chosen when the screen opened in multi-select mode; resetSelect uses
	 * it to restore that state on back.
	 */
	private Map<String, Boolean> cacheMap;

	private SelectedAdapter selectedAdapter;
	private int unitWidth;

	private LinearLayoutManager linearLayoutManager;
	/**
	 * Used only as a set: initials map to themselves, so duplicates collapse before they become
	 * the index bar letters.
	 */
	private final HashMap<String, String> letterMap = new HashMap<>();

	/**
	 * Backspace counter for the empty search box: -1 when idle, reaching 1 marks the last chosen
	 * friend, and above 1 deletes it.
	 */
	private int deleteSelect = -1;
	/**
	 * Time of the last mark or delete, so a delete only follows a mark after at least 100 ms.
	 */
	private long coldDown;

	@Override
	protected ActivitySelectFriendBinding createBinding() {
		return ActivitySelectFriendBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void init() {
		EventBus.getDefault().register(this);
		multiSelect = getIntent().getBooleanExtra("multiSelect", false);

		int[] screenSize = SystemUtil.getScreenSize(this);
		int screenWidth = screenSize[0];
		unitWidth = SystemUtil.dp2px(this, 44);
		// How many 44dp cells fit across the screen after reserving two, e.g. 1080 px wide with
		// 132 px cells gives (1080 - 264) / 132 = 6.
		this.maxSize = (screenWidth - 2 * unitWidth) / unitWidth;

		setTvTitle(R.string.选择联系人);
		if(multiSelect) {
			binding.tvSelectGroup.setText(R.string.选择群聊);
			// Snapshots the ids already flagged 2 before the user changes anything, so back can
			// undo edits made on this screen.
			if(ForwardMsg.getInstance().getFriendListSize() > 0) {
				cacheMap = new HashMap<>();
				for(FriendListData friend : ForwardMsg.getInstance().getFriendList()) {
					if(friend.getMultiSelect() == 2) {
						cacheMap.put(friend.getFriendId(), true);
					}
				}
			}
		} else {
			binding.tvSelectGroup.setText(R.string.选择一个群);
		}
		// The strip starts from ForwardMsg's list in both modes; updateTopSelect and
		// updateTopSelectCreateGroup later swap in the right list.
		selectedAdapter = new SelectedAdapter(ForwardMsg.getInstance().getFriendList());
		binding.rcvSelected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		binding.rcvSelected.setAdapter(selectedAdapter);

		// Only entries of type "1" reach the list, sorted by initial with online friends first
		// within the same initial.
		selectFriendAdapter = new SelectFriendAdapter(getFriendList(FriendDBHelper.getInstance().getListDataList()));
		selectFriendAdapter.setMultiSelect(true);
		selectFriendAdapter.setCreateGroup(!multiSelect);
		updateTopSelect();
		linearLayoutManager = new LinearLayoutManager(this);
		binding.mRecyclerView.setLayoutManager(linearLayoutManager);
		binding.mRecyclerView.setAdapter(selectFriendAdapter);
		binding.tvSelectGroup.setOnClickListener(v -> {
			startActivity(new Intent(this, SelectGroupActivity.class)
					.putExtra("multiSelect", multiSelect)
			);
		});

		binding.editSearch.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Filters on every keystroke; an empty key puts the full list back.
				searchByKey(s.toString());
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}

		});

		binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				SystemUtil.hideSoftKeyboard(this, v);
				if (TextUtils.isEmpty(binding.editSearch.getText())) {
					// Pressing the keyboard's search action with an empty box only shows a toast;
					// no filtering runs.
					Toast.makeText(this, getResources().getString(R.string.input_phone), Toast.LENGTH_LONG).show();
					return true;
				}
				searchByKey(binding.editSearch.getText().toString());
				return true;
			}
			return false;
		});

		SystemUtil.hideSoftKeyboard(this, binding.editSearch);

		binding.quickIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
			@Override
			public void onLetterUpdate(String letter) {
				binding.tvLetterCenterTip.setText(letter);
				binding.tvLetterCenterTip.setVisibility(View.VISIBLE);
				if (selectFriendAdapter == null) {
					return;
				}
				List<FriendListData> data = selectFriendAdapter.getData();
				// Jumps to the first row whose pinyin starts with the touched letter. All three
				// language branches read the same first character, and an empty pinyin would make
				// charAt(0) throw.
				for(int i=0;i<data.size();i++){
					String firstWord = "";
					if(AppUtil.languageType.equals("zh-CN")){
						firstWord = ""+data.get(i).getPinYin().charAt(0);
					}else if(AppUtil.languageType.equals("en-US")){
						firstWord = ""+data.get(i).getPinYin().charAt(0);
					}else{
						firstWord = ""+data.get(i).getPinYin().charAt(0);
					}
					if(TextUtils.equals(firstWord,letter)){
						smooth(i);
						break;
					}
				}
				// "#" always ends at the top, even if a row starting with "#" was scrolled to
				// first.
				if (letter.equals("#")) {
					smooth(0);
				}
			}

			@Override
			public void onHiddenLetter() {
				binding.tvLetterCenterTip.setVisibility(View.GONE);
			}
		});

		int size = ForwardMsg.getInstance().getFriendListSize();
		if(size > 0) {
			Log.d(TAG, "init: 1");
			setTvRightEnabled(true);
			// Label shows the count, e.g. "完成(3)" for three friends already in ForwardMsg.
			setTvRight(getResources().getText(R.string.完成) + "(" + ForwardMsg.getInstance().getFriendListSize() + ")");
			binding.rcvSelected.smoothScrollToPosition(size);
		} else {
			setTvRightEnabled(false);
			Log.d(TAG, "init: 2");
			setTvRight(R.string.完成);
		}

		topBinding.tvRight.setOnClickListener(v -> {
			// Multi-select picks already live in ForwardMsg, so finishing is enough. With two or
			// more group picks a group is created. With exactly one pick, that friend is copied
			// into ForwardMsg and a ForwardEvent is posted; this activity also receives it,
			// clearing flags and finishing.
			if(multiSelect){
				finish();
			}else if(selectFriendAdapter.getForwardCount() > 1){
				createGroup();
			}else if(selectFriendAdapter.getForwardCount() == 1){
				List<FriendListData> data = getFriendList(FriendDBHelper.getInstance().getListDataList());
				for(FriendListData i:data){
					if(i.getMultiSelect() == 2){
						ForwardMsg.getInstance().insertFriend(i);
						break;
					}
				}
				EventBus.getDefault().post(new ForwardEvent());
				finish();
			}else{
				finish();
			}
		});

		topBinding.ivBack.setOnClickListener(v -> {
			// Back undoes this screen's changes: multi-select restores the snapshot, and group
			// mode clears every flag.
			if(multiSelect){
				resetSelect();
			}else{
				clearSelect();
			}
			finish();
		});

		// Backspace on an empty search box: first press marks the last selected friend, the next one removes it
		binding.editSearch.setOnKeyListener((view, keyCode, keyEvent) -> {
			if(keyCode == KeyEvent.KEYCODE_DEL) {
				if(binding.editSearch.getText().toString().length() == 0 && (ForwardMsg.getInstance().getFriendListSize() > 0 || selectFriendAdapter.getForwardFriendList().size() > 0)) {
					// The key action isn't checked, so each KEYCODE_DEL event (down and up alike)
					// advances the counter. The counter is reset whenever the box has text or
					// nothing is selected.
					deleteSelect++;
					if(deleteSelect == 1) {
						coldDown = System.currentTimeMillis();
						preDelete();
					} else if(deleteSelect > 1) {
						// A delete within 100 ms of the mark is ignored, but the counter has
						// already moved past 1, so the next event may delete.
						if(System.currentTimeMillis() - coldDown < 100) {
							return false;
						}
						coldDown = System.currentTimeMillis();
						deleteSelectFriend();
						selectedAdapter.setPreDelete(-1);
						deleteSelect = -1;
					}

				} else {
					deleteSelect = -1;
				}
			}
			return false;
		});
	}

	/**
	 * Finds the marked strip entry by friendId in the mode's own selection source, unflags it and
	 * removes it there and from selectFriendAdapter. It then calls onForwardCountEvent directly to
	 * refresh the button and strip; a null mark does nothing.
	 */
	private void deleteSelectFriend() {
		FriendListData preDelete = selectedAdapter.getPreDeleteFriend();
		if(preDelete == null) {
			return;
		}
		if(!multiSelect) {
			FriendListData data = null;
			for(FriendListData friend : selectFriendAdapter.getForwardFriendList()) {
				if(friend.getFriendId().equals(preDelete.getFriendId())) {
					data = friend;
					break;
				}
			}
			if(data != null) {
				data.setMultiSelect(1);
				// In group mode the adapter keeps its own count, so it must drop together with the
				// flag or the button label drifts.
				selectFriendAdapter.decreaseForwardCount();
				selectFriendAdapter.remove(data);
			}
		} else {
			FriendListData data = null;
			for(FriendListData friend : ForwardMsg.getInstance().getFriendList()) {
				if(friend.getFriendId().equals(preDelete.getFriendId())) {
					data = friend;
					break;
				}
			}
			if(data != null) {
				data.setMultiSelect(multiSelect ? 1 : 0);
				ForwardMsg.getInstance().remove(data);
				selectFriendAdapter.remove(data);
			}
		}
		onForwardCountEvent(new ForwardCountEvent());
	}

	private void preDelete() {
		// Marks the last strip item; -1 is passed elsewhere to clear the mark.
		selectedAdapter.setPreDelete(selectedAdapter.getItemCount() - 1);
	}

	private void resetSelect(){
		// Walks the loaded friends, re-adding cached ones that were unticked and removing new
		// ticks.
		if(cacheMap != null && cacheMap.size() > 0){
			int size = cacheMap.size();
			for(FriendListData friend:selectFriendAdapter.getData()){
				if(cacheMap.containsKey(friend.getFriendId())){
					--size;
					if(friend.getMultiSelect() != 2){
						friend.setMultiSelect(2);
						ForwardMsg.getInstance().insertFriend(friend);
					}
				}else if(friend.getMultiSelect() == 2){
					friend.setMultiSelect(1);
					ForwardMsg.getInstance().remove(friend);
				}
			}
			// Emptied so a later reset without a fresh snapshot falls through to clearSelect.
			cacheMap.clear();
		}else{
			clearSelect();
		}
		// Posted so other screens holding ForwardMsg state can refresh after the restore.
		EventBus.getDefault().post(new ForwardUpdateEvent());
	}

	private void createGroup(){
		// Without a live MQTT connection only a toast appears and nothing is published.
		if(!MQTTHelper.getInstance().isConnect()){
			ToastUtil.showShort(this, R.string.网络异常);
			return;
		}

		View ppw = LayoutInflater.from(this).inflate(R.layout.voip_ppw_wait, null);
		TextView tvTips = ppw.findViewById(R.id.tv_tips);
		tvTips.setText(R.string.正在发起群聊);
		getWaitPPW().showAsDropDown(topBinding.tvTitle);
		tvTips.setOnClickListener(v -> {
			dismissPPW();
		});
		StringBuffer stringBuffer = new StringBuffer();
		int count = 0;
		List<FriendListData> list = getFriendList(FriendDBHelper.getInstance().getListDataList());
		// Ticked ids are joined with commas only between them, e.g. ids 7 and 9 give "7,9".
		for(int i=0,size=list.size();i<size;i++){
			if(list.get(i).getMultiSelect() == 2){
				if(count > 0){
					stringBuffer.append(",");
				}
				++count;
				stringBuffer.append(list.get(i).getFriendId());
			}
		}
		// Static flag that onDestroy resets, so it lasts only while this screen is alive.
		MqttMessageHandler.forwardCreate = true;
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("friendIds",stringBuffer);
		// Published with QoS 1; the screen stays open with the wait popup until
		// onForwardCreateEvent arrives.
		MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/group/createGroup", 1);
	}

	/**
	 * Sets every entry in FriendDBHelper's list to 0. getFriendList copies references, not
	 * objects, so the adapters see the change on entries they share.
	 */
	private void clearSelect() {
		List<FriendListData> data = FriendDBHelper.getInstance().getListDataList();
		for(FriendListData i:data){
			i.setMultiSelect(0);
		}
	}

	/**
	 * A target at or above the first visible row, or below the last, is scrolled to by position. A
	 * visible target is moved to the top by its child's offset, e.g. first visible 10 and index 14
	 * scroll by child 4's top.
	 */
	private void smooth(int index) {
		int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
		int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
		if (index <= firstVisibleItemPosition) {
			binding.mRecyclerView.smoothScrollToPosition(index);
		} else if (index <= lastVisibleItemPosition) {
			int top = binding.mRecyclerView.getChildAt(index - firstVisibleItemPosition).getTop();
			binding.mRecyclerView.smoothScrollBy(0, top);
		} else {
			binding.mRecyclerView.smoothScrollToPosition(index);
		}
	}

	/**
	 * Case-sensitive substring match on user name, nickname or remark; a friend matches if any one
	 * of them contains the key.
	 */
	private void searchByKey(String key) {
		List<FriendListData> data = getFriendList(FriendDBHelper.getInstance().getListDataList());
		List<FriendListData> search = new ArrayList<>();
		if(TextUtils.isEmpty(key)) {
			search.addAll(data);
		} else {
			if(data.size() > 0) {
				for(FriendListData friend : data) {
					boolean userNameContains = !TextUtils.isEmpty(friend.getUserName()) && friend.getUserName().contains(key);
					boolean nickNameContains = !TextUtils.isEmpty(friend.getNickname()) && friend.getNickname().contains(key);
					boolean remarkContains = !TextUtils.isEmpty(friend.getRemark()) && friend.getRemark().contains(key);
					if(userNameContains || nickNameContains || remarkContains) {
						search.add(friend);
					}
				}
			}
		}

		initData(search, key);
	}

	/**
	 * Rebuilds the index bar from the results, e.g. initials "b", "A", "b" give ["A", "B"], then
	 * shows the list with the key for highlighting.
	 */
	private void initData(List<FriendListData> searchList, String key){
		letterMap.clear();
		for (FriendListData friend : searchList) {
			letterMap.put(friend.getInitials().toUpperCase(), friend.getInitials().toUpperCase());
		}

		Set<String> set = letterMap.keySet();
		String[] s = set.toArray(new String[set.size()]);
		Arrays.sort(s);
		binding.quickIndexBar.setLETTERS(s);

		// Only reached if init hasn't built the adapter yet; otherwise the existing one is
		// refilled.
		if(selectFriendAdapter == null){
			selectFriendAdapter = new SelectFriendAdapter(searchList);
			selectFriendAdapter.setKey(key);
			binding.mRecyclerView.setAdapter(selectFriendAdapter);
		}else {
			selectFriendAdapter.setKey(key);
			selectFriendAdapter.setList(searchList);
		}
	}

	private List<FriendListData> getFriendList(List<FriendListData> list) {
		List<FriendListData> data = new ArrayList<>();
		for (FriendListData friendListData : list) {
			if ("1".equals(friendListData.getType())) {
				data.add(friendListData);
			}
		}
		// Ties on upper-cased initial put online friends first; Collections.sort is stable, so
		// other ties keep their list order.
		Collections.sort(data, (o1, o2) -> {
			if (o1.getInitials().toUpperCase().compareTo(o2.getInitials().toUpperCase()) == 0) {
				if (o1.isOnLine() && !o2.isOnLine()) {
					return -1;
				} else if (!o1.isOnLine() && o2.isOnLine()) {
					return 1;
				} else {
					return 0;
				}
			} else {
				return o1.getInitials().toUpperCase().compareTo(o2.getInitials().toUpperCase());
			}
		});

		return data;
	}

	/**
	 * Also called directly by deleteSelectFriend, not only through EventBus.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onForwardCountEvent(ForwardCountEvent event){
		if(!multiSelect) {
			if(selectFriendAdapter.getForwardCount() > 0) {
				setTvRightEnabled(true);
				Log.d(TAG, "init: 3");
				setTvRight(getResources().getText(R.string.完成) + "(" + selectFriendAdapter.getForwardCount() + ")");
			} else {
				setTvRightEnabled(false);
				Log.d(TAG, "init: 4");
				setTvRight(R.string.完成);
			}
			// Group mode reads its count from the adapter; multi-select mode reads it from
			// ForwardMsg below.
			updateTopSelectCreateGroup();
		} else {
			if(ForwardMsg.getInstance().getFriendListSize() > 0) {
				setTvRightEnabled(true);
				Log.d(TAG, "init: 5");
				setTvRight(getResources().getText(R.string.完成) + "(" + ForwardMsg.getInstance().getFriendListSize() + ")");
			} else {
				setTvRightEnabled(false);
				Log.d(TAG, "init: 6");
				setTvRight(R.string.完成);
			}
			updateTopSelect();
		}
	}

	private void updateTopSelectCreateGroup(){
		int len;
		// len is assigned inside the condition and reused below to choose the search icon.
		if((len = selectFriendAdapter.getForwardCount()) > 0) {
			binding.rcvSelected.setVisibility(View.VISIBLE);
			selectedAdapter.setList(selectFriendAdapter.getForwardFriendList());
			binding.rcvSelected.smoothScrollToPosition(len);
			// With picks, the rounded background moves from the search box to the surrounding
			// layer, which also holds the strip.
			binding.layer.setBackgroundResource(R.drawable.bg_rectangle_radius_14dp);
			binding.editSearch.setBackgroundResource(R.drawable.transparent);
		}else{
			binding.rcvSelected.setVisibility(View.GONE);
			binding.layer.setBackgroundResource(R.drawable.transparent);
			binding.editSearch.setBackgroundResource(R.drawable.bg_search);
		}

		if(len > 0) {
			binding.editSearch.setCompoundDrawables(null, null, null, null);
		} else {
			Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_search);
			if (drawable != null) {
				// Bounds are set by hand because setCompoundDrawables, unlike the intrinsic-bounds
				// variant, draws only with explicit bounds; 50x50 is in pixels.
				drawable.setBounds(0, 0, 50, 50);
			}
			binding.editSearch.setCompoundDrawables(drawable, null, null, null);
		}
	}

	/**
	 * Multi-select counterpart of updateTopSelectCreateGroup, fed from ForwardMsg and leaving the
	 * backgrounds unchanged.
	 */
	private void updateTopSelect() {
		int len = ForwardMsg.getInstance().getFriendListSize();
		if(len > 0) {
			binding.rcvSelected.setVisibility(View.VISIBLE);
			selectedAdapter.setList(ForwardMsg.getInstance().getFriendList());
			binding.rcvSelected.smoothScrollToPosition(len);
		} else {
			binding.rcvSelected.setVisibility(View.GONE);
		}

		if(len > 0) {
			binding.editSearch.setCompoundDrawables(null, null, null, null);
		} else {
			Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_search);
			if (drawable != null) {
				drawable.setBounds(0, 0, 50, 50);
			}
			binding.editSearch.setCompoundDrawables(drawable, null, null, null);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onForwardCreateEvent(ForwardCreateEvent event){
		clearSelect();
		dismissPPW();
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SystemUtil.hideSoftKeyboard(this, binding.editSearch);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Clears the static flag set by createGroup so it doesn't outlive this screen.
		MqttMessageHandler.forwardCreate = false;
		dismissPPW();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onForwardEvent(ForwardEvent event){
		List<FriendListData> data = FriendDBHelper.getInstance().getListDataList();
		for(FriendListData i:data){
			if(!i.getType().equals("2")) {
				i.setMultiSelect(0);
			}
		}
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onForwardUpdateEvent(ForwardUpdateEvent event){
		// Only refreshes the button label, and only for multi-select updates coming from the group
		// screen.
		if(event.isFromGroup() && multiSelect) {
			if(ForwardMsg.getInstance().getFriendListSize() > 0) {
				setTvRightEnabled(true);
				setTvRight(getResources().getText(R.string.完成) + "(" + ForwardMsg.getInstance().getFriendListSize() + ")");
			} else {
				setTvRightEnabled(false);
				setTvRight(R.string.完成);
			}
		}
	}

}
