/*
 * Screen that lets the user pick a source or target language for one translation service. init
 * maps the languageChoiceType extra to an LxService and calls loadLan. The asynchronous callback
 * of loadLan stores the full list, then runs initView and initData in that order, since both read
 * languageArrayList. A tap in the full list, the search results or the history header goes through
 * saveShare, which caches the pick, posts EventBus events and closes the screen. Picks from the
 * list and from search are also added to a history kept per user, per type and per service,
 * holding at most five entries.
 */
package com.mirevel.baiguotong.modules.language;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.common_utils.kpt_until.LanManage;
import com.mirevel.baiguotong.databinding.ActivityLanguageChoiceBinding;
import com.mirevel.baiguotong.databinding.ItemHeadLanguageBinding;
import com.mirevel.baiguotong.modules.adapter.HistoryLanguageAdapter;
import com.mirevel.baiguotong.modules.adapter.LanguageAdapter;
import com.mirevel.baiguotong.modules.adapter.SearchAdapter;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.customview.QuickIndexBar;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageChoiceEvent;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.linphone.views.LinphoneLinearLayoutManager;

public class LanguageChoiceActivity extends BaseBindingActivity<ActivityLanguageChoiceBinding> {

    /**
     * Overwritten in init by the "type" extra; it is compared with "FROM" and "TO" and is part of
     * the cache and history tags.
     */
    private String type = "FROM";//语言类型
    /**
     * A value of 1 stops picks from being recorded in the history list; it is read from the
     * "history" extra, with 0 as the default.
     */
    private int history; //是否是历史数据,默认为0
    private LinphoneLinearLayoutManager layoutManager;

    @Override
    protected ActivityLanguageChoiceBinding createBinding() {
        return ActivityLanguageChoiceBinding.inflate(getLayoutInflater());
    }

    //适配器
    private LanguageAdapter languageAdapter;
    private SearchAdapter searchAdapter;
    //后台数据库查询回来的所有数据
    private List<LanguageData> languageArrayList;

    /**
     * Passed to searchAdapter and cleared and refilled in place by doSearch; the search click
     * handler in initView reads tapped rows from it.
     */
    private List<LanguageData> searchData;

    //历史数据
    private List<LanguageData> historyList;

    //是否保存语言
    private boolean isSave = false;

    //语言选择对应的服务类型
    private int languageChoiceType;
    private final String TAG="LanguageChoiceActivity";
    /**
     * Cleared when the language list arrives, so the wait popup posted in init is skipped if the
     * data came back first.
     */
    private boolean isShowWaitPP=true;
    @Override
    protected void init() {
        searchData = new ArrayList<>();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        history = intent.getIntExtra("history", 0);
        isSave = intent.getBooleanExtra("isSave", false);
        languageChoiceType = intent.getIntExtra("languageChoiceType", -1);
        setIvRight(R.drawable.ic_red_refresh);
        Log.i(TAG, "onCreate: ");
        // -101 selects LxService.IMCALLER directly; any other value is compared with every
        // LxService id, and if several match, the last one in values() order wins.
        if (languageChoiceType == -101) {
            //如果点击的是im聊天
            mLxService = LxService.IMCALLER;
        } else {
            LxService[] values = LxService.values();
            for (LxService value : values) {
                if (value.id() == languageChoiceType) {
                    mLxService = value;
                }
            }
        }
        // When nothing matched, for example the default -1 when the extra is absent, the screen
        // closes before any loading starts.
        if (mLxService == null) {
            finish();
            return;
        }
        // Posted so the popup is anchored only after the title view has been laid out.
        getTvTitle().post(()->{
            if(isShowWaitPP){
                getWaitPPW().showAsDropDown(getTvTitle());
            }
        });
        // The first load may use cached data; the refresh button passes true instead.
        loadLan(false);
    }

    @Override
    protected void onIvRightClick() {
        super.onIvRightClick();
        if (fastClick()) {
            return;
        }
        // Spins the refresh icon two full turns (0 to 720 degrees) over 600 ms at constant speed
        // while the list reloads.
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(topBinding.ivRight, "rotation", 0f, 360 * 2f);
        //设置动画时间
        animator.setDuration(600);
        //设置插补器，使其匀速旋转
        animator.setInterpolator(new LinearInterpolator());
        //启动动画
        animator.start();

        // Reloads without the cache; on success, getLanguageCallback runs initView and initData
        // again with the new list.
        loadLan(true);
    }


    /**
     * Fetches the language list for mLxService and type, substitutes a default list when the
     * result is empty, and passes it to getLanguageCallback.
     */
    private void loadLan(boolean noCache) {
        // Target lists for services with id 35 or 44 come from getLanguageByServiceLanTo; every
        // other case uses getLanguageByService2, with type passed along.
        if (type.equals("TO") && (mLxService.id() == 35 || mLxService.id() == 44)) {
            LanguageDataDaoUtil.getInstance().getLanguageByServiceLanTo(mLxService, noCache,strings -> {
                if (strings==null||strings.isEmpty()){
                    // A null or empty result falls back to LanManage's default list, called with 0
                    // as its second argument here and 1 in the other branch.
                    strings= LanManage.INSTANCE.getDefLanAll(this,0,mLxService);
                }
                getLanguageCallback(strings);
            });
        } else {
            Log.d("语言列表-->", "2");

            LanguageDataDaoUtil.getInstance().getLanguageByService2(mLxService, noCache,list -> {
                List<LanguageData> arrayList=new ArrayList<>();
                // For the IM service, three codes are dropped: wuu-CN, zh-CN-shandong and
                // zh-CN-sichuan; other services keep every entry.
                for (int i = 0; i < list.size(); i++) {
                    LanguageData languageData = list.get(i);
                    //群聊私聊不提供吴语、山东话、四川话
                    if(mLxService.id()==LxService.IMCALLER.id()&&(TextUtils.equals(languageData.getCode(),"wuu-CN")||TextUtils.equals(languageData.getCode(),"zh-CN-shandong")||TextUtils.equals(languageData.getCode(),"zh-CN-sichuan"))){
                        continue;
                    }
                    arrayList.add(languageData);
                }
                // If the source or the filter left nothing, the default list is used instead.
                if (arrayList.isEmpty()){
                    arrayList=LanManage.INSTANCE.getDefLanAll(this,1,mLxService);
                }
                Log.d("当前语言",new GsonTools().toJson(arrayList));
                getLanguageCallback(arrayList);
            },type);
        }

    }

    /**
     * Common end point of both loads. It stops the wait popup first, even when the screen is
     * closing, and only then ignores the result if the activity is finishing.
     */
    private void getLanguageCallback(List<LanguageData> data) {
        isShowWaitPP=false;
        dismissPPW();
        if (isFinishing()) return;
        // A non-empty list replaces languageArrayList before initView and initData run; a null or
        // empty list shows an error toast and closes the screen.
        if (data != null &&  data.size() != 0) {
            languageArrayList = data;
            initView();
            initData();
        } else {
            ToastUtil.showShort(this, R.string.数据获取失败);
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Builds the full-list adapter, sets the title and search hint, and wires up the search box
     * and item clicks; it runs after every successful load, including refreshes.
     */
    private void initView() {
        languageAdapter = new LanguageAdapter(this, false);
        // Kept for smoothMoveToPosition; the cast requires the RecyclerView in the layout to use
        // LinphoneLinearLayoutManager.
        layoutManager = (LinphoneLinearLayoutManager) binding.mRcv.getLayoutManager();
        binding.mRcv.setAdapter(languageAdapter);
        languageAdapter.setNewInstance(languageArrayList);
        for (int i = 0; i < languageArrayList.size(); i++) {
        }

        // Title and hint depend on the service and on whether type contains TO or FROM. Because
        // contains is used, a type holding both matches the branch tested first: TO for
        // VOIPCALLER, FROM otherwise. MEETING has no fallback, so an unmatched type leaves the
        // title unchanged.
        if (languageChoiceType == LxService.VOIPCALLER.id()) {
            if (type.contains("TO")) {
                topBinding.tvTitle.setText(getResources().getString(R.string.我方语言));
                binding.editSearch.setHint(getResources().getString(R.string.我方语言));
            } else if (type.contains("FROM")) {
                topBinding.tvTitle.setText(getResources().getString(R.string.对方语言));
                binding.editSearch.setHint(getResources().getString(R.string.对方语言));
            } else {
                topBinding.tvTitle.setText(getResources().getString(R.string.modify_language));
                binding.editSearch.setHint(getResources().getString(R.string.modify_language));
            }
        } else if (languageChoiceType == LxService.MEETING.id()) {
            if (type.contains("FROM")) {
                topBinding.tvTitle.setText(getResources().getString(R.string.对方语言));
                binding.editSearch.setHint(getResources().getString(R.string.对方语言));
            } else if (type.contains("TO")) {
                topBinding.tvTitle.setText(getResources().getString(R.string.我方语言));
                binding.editSearch.setHint(getResources().getString(R.string.我方语言));
            }
        } else {
            if (type.contains("FROM")) {
                topBinding.tvTitle.setText(getResources().getString(R.string.源语言));
                binding.editSearch.setHint(getResources().getString(R.string.源语言));
            } else if (type.contains("TO")) {
                topBinding.tvTitle.setText(getResources().getString(R.string.目标语言));
                binding.editSearch.setHint(getResources().getString(R.string.目标语言));
            } else {
                topBinding.tvTitle.setText(getResources().getString(R.string.modify_language));
                binding.editSearch.setHint(getResources().getString(R.string.modify_language));
            }
        }

        // The letter index bar is shown only when SystemUtil.canSort allows it for this context.
        binding.quickIndexBar.setVisibility(SystemUtil.canSort(this) ? View.VISIBLE : View.GONE);

        /* 语言搜索 */
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reruns doSearch on the whole text, and the clear icon is shown
                // only while the box is non-empty.
                doSearch(binding.editSearch.getText().toString());
                binding.ivDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 删除搜索内容
        binding.ivDelete.setOnClickListener(v -> binding.editSearch.setText(null));

        // searchAdapter is attached to the RecyclerView only once doSearch receives a non-empty
        // keyword.
        searchAdapter = new SearchAdapter(R.layout.item_search, searchData);

        // Search and list taps share one flow: hide the keyboard, add the pick to history unless
        // this is the IM case (-101) or history is 1, cache and announce it through saveShare,
        // then close.
        searchAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            SystemUtil.hideSoftKeyboard(getApplicationContext(), binding.mRcv);
            LanguageData languageData = searchData.get(position);
            if (languageData == null) {
                return;
            }
            if (languageChoiceType != -101 && history != 1) {
                 saveChoiceData(languageData);//保存选择了的数据
            }
           saveShare(type,languageData);
            finish();
        });
        languageAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            SystemUtil.hideSoftKeyboard(getApplicationContext(), binding.mRcv);
            // The tapped adapter gives the language for the row; null ends the handler without
            // closing the screen.
            LanguageData languageData = (LanguageData) adapter1.getItem(position);
            if (languageData == null) {
                return;
            }
            if (languageChoiceType != -101 && history != 1) {
           saveChoiceData(languageData);//保存选择了的数据

            }
            saveShare(type,languageData);
            finish();
        });

    }

    /**
     * Adds the recent-picks header and sets up the search click and letter index handlers;
     * getHistoryList reads languageArrayList, so this must run after the list is stored.
     */
    private void initData() {
        historyList = getHistoryList();
        // The header is built only when stored picks exist; getHistoryList returns null otherwise.
        if (historyList != null) {
            if (!languageAdapter.hasHeaderLayout()) {
                ItemHeadLanguageBinding bindingHeader = ItemHeadLanguageBinding.inflate(getLayoutInflater());
                HistoryLanguageAdapter historyLanguageAdapter = new HistoryLanguageAdapter();
                bindingHeader.rcv.setAdapter(historyLanguageAdapter);
                historyLanguageAdapter.setList(historyList);
                historyLanguageAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                    // Position 0 is the blank placeholder inserted by getHistoryList, so only
                    // later rows select a language; history taps skip saveChoiceData, leaving the
                    // stored order unchanged.
                    if (position > 0) {
                        SystemUtil.hideSoftKeyboard(this, binding.editSearch);
                        LanguageData item = historyLanguageAdapter.getItem(position);
                        if (item != null) {
                            saveShare(type,item);
                            finish();
                        }
                    }
                });
                languageAdapter.addHeaderView(bindingHeader.getRoot());
            }
        }
        // Set after the initView listener on the same searchAdapter; it reads the tapped row from
        // the adapter rather than from searchData.
        searchAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            SystemUtil.hideSoftKeyboard(this, binding.editSearch);
            LanguageData item = searchAdapter.getItem(position);
            if (languageChoiceType != -101 && history != 1) {
                saveChoiceData(item);  //保存选择了的数据
            }
            saveShare(type,item);
            finish();
        });

        binding.quickIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {

                // The touched letter stays in the overlay until onHiddenLetter hides it.
                binding.tvDisplay.setText(letter);
                binding.tvDisplay.setVisibility(View.VISIBLE);
                //遍历数据找到当前触摸字母第一次出现的位置
                //根据位置,让recyclerView跳到对应的条目
                if (languageArrayList == null) {
                    return;
                }

                // word carries over between iterations, so an entry with empty pinyin is compared
                // using the previous entry's initial.
                String word = "";
                for (int i = 0; i < languageArrayList.size(); i++) {
                    try {
                        if (!TextUtils.isEmpty(languageArrayList.get(i).getPinyin())) {
                            word = languageArrayList.get(i).getPinyin().charAt(0) + "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(word)) {
                        // Lowercase initials are grouped under "#": a pinyin starting with 'a'
                        // matches only #, while 'A' matches A.
                        if (Character.isLowerCase(word.charAt(0))) {
                            word = "#";
                        }
                    }
                    // The first match scrolls to that entry and ends the scan; with no match the
                    // list stays where it is.
                    if (TextUtils.equals(word, letter)) {
                        smoothMoveToPosition(i);
                        break;
                    }
                }
                // For #, the list then also scrolls to the last row: index size when there is a
                // header, since the header takes position 0, or size minus 1 without one; with 40
                // languages and a header, that is position 40.
                if (TextUtils.equals(letter, "#")) {
                    binding.mRcv.smoothScrollToPosition(languageAdapter.hasHeaderLayout() ? languageArrayList.size() : languageArrayList.size() - 1);
                }
            }

            @Override
            public void onHiddenLetter() {
                binding.tvDisplay.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 发送语言选择事件
     */
    private void sendEvent(LanguageData languageData) {
        // Posts the choice with its type, the service id, and isSave as the show flag.
        LanguageTypeEvent languageTypeEvent = new LanguageTypeEvent();
        languageTypeEvent.setData(languageData);
        languageTypeEvent.setType(type);
        languageTypeEvent.setChoice(languageChoiceType);
        languageTypeEvent.setShow(isSave);
        EventBus.getDefault().post(languageTypeEvent);

        //对讲还需要发送一个LanguageChoiceEvent事件
        if (languageChoiceType == LxService.INTERPHONE.id()) {
            EventBus.getDefault().post(new LanguageChoiceEvent(
                    languageData.getName(),
                    languageData.getName(),
                    languageData.getCode(),
                    type.equals("FROM")
            ));
        }
    }

    /**
     * 缓存选择的语言并发送事件
     */
    private void saveShare(String type,LanguageData languageData) {
        // When isSave is false, the pick is cached under the service id followed by type; for
        // example, id 7 with TO gives the tag "7TO".
        if (!isSave) {

            LanCacheUtils.getInstance().saveItemByTag(languageData,languageChoiceType + type);

        }

        // IM picks (-101) are not announced through events.
        if (languageChoiceType != -101) {
            sendEvent(languageData);
        }
        Log.d("切换语言了", "---type==" + type + ";;" +languageData.getName()  + ";;" + isSave);
    }

    /**
     * 保存选择了的数据
     */
    private void saveChoiceData(LanguageData item) {
        if (item == null) {
            return;
        }
        //先从本地获取历史数据
        StorageUtils<LanguageData> storageUtils = new StorageUtils<>(LanguageData.class, this);
        // The tag joins the user id, "history", type and the service id; for example, user u1,
        // FROM and service 7 give "u1historyFROM7", so each user, direction and service keeps its
        // own list.
        List<LanguageData> datas = storageUtils.getItemsByTag(currentUser.getUid()  + "history" + type + languageChoiceType);
        // With no stored list yet, a new one is started holding only this pick.
        if (datas == null) {
            List<LanguageData> data = new ArrayList<>();
            data.add(item);
            storageUtils.saveItemsByTag(data, currentUser.getUid()  + "history" + type + languageChoiceType);

        } else {
            int size = datas.size();
            boolean saveData = false; //是否和已有的数据重复了
            // Duplicates are detected by code alone; picking a language already in the list leaves
            // the list and its order untouched.
            for (int i = 0; i < size; i++) {
                if (datas.get(i).getCode().equals(item.getCode())) {
                    saveData = true;
                }
            }
            if (!saveData) { //如果不重复才保存到历史记录中
                // Removing index 4 until fewer than five remain keeps the first four, and the new
                // pick goes in front, so the saved list holds at most five. For example,
                // [A,B,C,D,E] plus F gives [F,A,B,C,D].
                while (datas.size() >= 5) {
                    datas.remove(4); //超过4个数据时移除第5个
                }
                datas.add(0, item); //添加到历史记录的第一个
                storageUtils.saveItemsByTag(datas, currentUser.getUid()  + "history" + type + languageChoiceType);
            }

        }
    }

    /**
     * 获取历史数据
     */
    private List<LanguageData> getHistoryList() {
        // Uses the same tag as saveChoiceData, so it reads the list that saveChoiceData writes.
        List<LanguageData> list = new StorageUtils<>(LanguageData.class, this).getItemsByTag(currentUser.getUid()  + "history" + type + languageChoiceType);
        //如果历史使用为空,就不显示
        if (list == null || list.size() <= 0) {
            return null;
        }
        // A blank entry at index 0 fills the header row that the history click handler skips.
        list.add(0, new LanguageData());
        //通过比对本地持久化的code，从语言列表里取出来对应语言名称
        for (int i = 1; i < list.size(); i++) {
            LanguageData languageData = list.get(i);
            if (languageData.isSameUi(AppUtil.languageType)) {
                continue;
            }
            /**遍历所有语言数据*/
            for (LanguageData data : languageArrayList) {
                if (data.getCode().equals(languageData.getCode())) {
                    languageData.setName(data.getName());
                    languageData.setLanguageType(data.getLanguageType());
                    break;
                }
            }
        }
        return list;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //隐藏键盘
        SystemUtil.hideSoftKeyboard(this, binding.editSearch);
    }

    /**
     * Case-insensitive substring match on language names: "Eng" becomes "eng" and matches
     * "English"; entries without a name are skipped.
     */
    private void doSearch(String keyword) {
        // Cleared first so results from earlier keystrokes do not pile up.
        searchData.clear();
        // An empty box swaps the full-list adapter back in; any keyword swaps in searchAdapter,
        // which shows an empty list when nothing matched.
        if (TextUtils.isEmpty(keyword)) {
            binding.mRcv.setAdapter(languageAdapter);
        } else {
            keyword = keyword.toLowerCase();
            for (LanguageData language : languageArrayList) {
                if (language.getName() == null) {
                    continue;
                }
                String languageArrayName = language.getName().toLowerCase();
                if (languageArrayName.contains(keyword)) {
                    searchData.add(language);
                }
            }
            binding.mRcv.setAdapter(searchAdapter);
            searchAdapter.setList(searchData);
        }
    }


    /**
     * 滚到指定位置
     *
     * @param position
     */
    private void smoothMoveToPosition(int position) {
        // Negative positions and a missing layout manager are ignored.
        if (position < 0) return;
        if (layoutManager == null) return;

        int data = position;
        // The header takes adapter position 0, so data index 3 becomes position 4.
        if (languageAdapter.hasHeaderLayout()) {
            data = position + 1;
        }
        // An offset of 0 puts the row at the top of the list rather than just bringing it into
        // view.
        layoutManager.scrollToPositionWithOffset(data, 0);
    }
}
