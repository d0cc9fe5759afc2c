/*
 * Lets the user pick up to four interpreter languages for the VOIPCALLER service and stores the
 * picks in the shared InterpreterUtil selection. One RecyclerView shows either the full list
 * through LanguageAdapter or name matches through SearchAdapter, and doSearch swaps between them
 * as the search text changes. Both adapters hold the same LanguageData objects, so a selected flag
 * set in the search results also shows in the full list. The index bar and search listeners are
 * wired only after the language list has loaded, and on finish a LanguagePairEvent is posted when
 * at least two languages are chosen.
 */
package com.mirevel.baiguotong.modules.interpreter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityLanguagePairBinding;
import com.mirevel.baiguotong.modules.adapter.LanguageAdapter;
import com.mirevel.baiguotong.modules.adapter.SearchAdapter;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.customview.QuickIndexBar;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.interpreter.bean.LanguagePairEvent;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.linphone.views.LinphoneLinearLayoutManager;

public class LanguagePairActivity extends BaseBindingActivity<ActivityLanguagePairBinding> {

    private List<LanguageData> languageDataList;
    private LanguageAdapter adapter;
    /**
     * Cap on chosen languages; a tap that would make a fifth is undone with a toast.
     */
    private final int MAX_SIZE = 4;
    private SearchAdapter searchAdapter;
    private LinphoneLinearLayoutManager layoutManager;
    /**
     * Filled by doSearch with references taken from languageDataList, not copies.
     */
    private final List<LanguageData> searchData = new ArrayList<>();

    @Override
    protected ActivityLanguagePairBinding createBinding() {
        return ActivityLanguagePairBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Set before loading so the DAO query below asks for this service's languages.
        mLxService = LxService.VOIPCALLER;
        setTvTitle(R.string.语言对);
        // The search adapter is attached first; once languages arrive the full-list adapter
        // replaces it.
        searchAdapter = new SearchAdapter(R.layout.item_search_pair, searchData, true);
        binding.mRcv.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter1, view, position) -> {
            SystemUtil.hideSoftKeyboard(getApplicationContext(), binding.editSearch);
            LanguageData languageData = (LanguageData) adapter1.getItem(position);
            if (languageData == null) {
                return;
            }
            // The flag is flipped first and flipped back if the cap is hit, so the item returns to
            // unselected without a notify.
            languageData.setSelected(!languageData.isSelected());
            if (languageData.isSelected()) {
                // Example: with 4 languages already chosen, selecting another sees size 4 >= 4 and
                // is refused.
                if (InterpreterUtil.getInstance().getSelectList().size() >= MAX_SIZE) {
                    ToastUtil.showShort(this, String.format(getResources().getString(R.string.最多只能选择几种语言), MAX_SIZE));
                    languageData.setSelected(false);
                    return;
                }
                InterpreterUtil.getInstance().addLanguage(languageData);
            } else {
                InterpreterUtil.getInstance().removeLanguage(languageData);
            }
            searchAdapter.notifyItemChanged(position);
            // Clearing the text fires onTextChanged, which calls doSearch with an empty string and
            // puts the full-list adapter back.
            binding.editSearch.setText(null);
        });
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageDataList -> {
            // The result may arrive after the activity has started closing; the views are then
            // left alone.
            if (isFinishing()) {
                return;
            }
            // A null list leaves nothing to show, so the screen closes.
            if (languageDataList == null) {
                finish();
                return;
            }
            LanguagePairActivity.this.languageDataList = languageDataList;
            adapter = new LanguageAdapter(LanguagePairActivity.this, true);
            // The layout manager comes from the RecyclerView's layout; smoothMoveToPosition does
            // nothing while it is null.
            layoutManager = (LinphoneLinearLayoutManager) binding.mRcv.getLayoutManager();
            binding.mRcv.setAdapter(adapter);
            adapter.setNewInstance(languageDataList);
            // Wired only now because the listeners use languageDataList and adapter, both null
            // before this callback.
            initListener();
        });
    }

    private void initListener() {
        binding.quickIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                binding.tvDisplay.setText(letter);
                binding.tvDisplay.setVisibility(View.VISIBLE);
                for (int i = 0; i < languageDataList.size(); i++) {
                    // Items whose pinyin starts with a lowercase letter are grouped under "#"; the
                    // first item whose group equals the tapped letter is scrolled to.
                    String c = "" + languageDataList.get(i).getPinyin().charAt(0);
                    if ((!TextUtils.isEmpty(c)) && Character.isLowerCase(c.charAt(0))) {
                        c = "#";
                    }
                    if (TextUtils.equals(c, letter)) {
                        smoothMoveToPosition(i);
                        break;
                    }
                }
                // For "#" the list is also scrolled to its last item, after any match found in the
                // loop.
                if (letter.equals("#")) {
                    smoothMoveToPosition(languageDataList.size() - 1);
                }
            }

            @Override
            public void onHiddenLetter() {
                binding.tvDisplay.setVisibility(View.GONE);
            }
        });
        binding.quickIndexBar.setVisibility(SystemUtil.canSort(this) ? View.VISIBLE : View.GONE);
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reruns the search over the full list.
                doSearch(binding.editSearch.getText().toString());
                binding.ivDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.ivDelete.setOnClickListener(v -> binding.editSearch.setText(null));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Positions index straight into languageDataList because this adapter was given that
            // list.
            LanguageData languageData = languageDataList.get(position);
            languageData.setSelected(!languageData.isSelected());
            if (languageData.isSelected()) {
                if (InterpreterUtil.getInstance().getSelectList().size() >= MAX_SIZE) {
                    ToastUtil.showShort(this, String.format(getResources().getString(R.string.最多只能选择几种语言), MAX_SIZE));
                    languageData.setSelected(false);
                    return;
                }
                InterpreterUtil.getInstance().addLanguage(languageData);
            } else {
                InterpreterUtil.getInstance().removeLanguage(languageData);
            }
            // Unlike the search path, the search text is left as it is here.
            adapter.notifyItemChanged(position);
        });
    }


    private void doSearch(String text) {
        searchData.clear();
        if (TextUtils.isEmpty(text)) {
            binding.mRcv.setAdapter(adapter);
            return;
        }
        for (LanguageData languageData : languageDataList) {
            // Case-sensitive substring match on the display name; the search adapter is reattached
            // on each call.
            if (languageData.getName().contains(text)) {
                searchData.add(languageData);
            }
        }
        searchAdapter.setList(searchData);
        binding.mRcv.setAdapter(searchAdapter);
    }

    private void smoothMoveToPosition(int n) {
        // Negative targets, such as size - 1 on an empty list, are ignored.
        if (n < 0) {
            return;
        }
        if (layoutManager == null) {
            return;
        }
        //目标项滑到顶需要移动的距离
        int m;
        //第一个可见位置
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        //最后一个可见位置
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // Targets above or below the visible range use smoothScrollToPosition; a visible one is
        // scrolled by its top offset so it lands at the top.
        if (n <= firstItem) {
            binding.mRcv.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // Example: first visible 10 and target 13 give child 3; scrolling by its top moves it
            // to the top edge.
            m = binding.mRcv.getChildAt(n - firstItem).getTop();
            binding.mRcv.smoothScrollBy(0, m);
        } else {
            binding.mRcv.smoothScrollToPosition(n);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // More than one selection means at least one pair; with fewer, no event is posted.
        if (InterpreterUtil.getInstance().getSelectList().size() > 1) {
            EventBus.getDefault().post(new LanguagePairEvent());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen loses focus.
        SystemUtil.hideSoftKeyboard(this, binding.editSearch);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
