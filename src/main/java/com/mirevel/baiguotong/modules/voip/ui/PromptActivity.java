/*
 * Lets the user keep quick phrases for a VoIP translation service: it lists the phrases stored for
 * the current target language, and adds, deletes and machine-translates them. Language choices
 * come from a cache, from language events and from swaps, and each change posts UPDATE_TEXT, which
 * reloads the list and rebuilds the translators. A service context id fetched asynchronously must
 * arrive before any translator is built. The forward translator's state callback then builds the
 * reverse and English ones. The tvTranslate label toggles between "T" and "R" to step a draft
 * through a forward and then a back translation before saving.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityPromptBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.bean.PromptMsg;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.db.PromptMsgDBHelper;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.modules.voip.adapter.PromptAdapter;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.HelpUtils;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 快捷短语设置
 */
public class PromptActivity extends BaseBindingActivity<ActivityPromptBinding> {
    private static final String TAG = "PromptActivity";
    /**
     * Holds the phrases for the current toLanData code. The handler replaces it on each refresh,
     * and the swipe and close handlers remove from it by adapter position.
     */
    private List<PromptMsg> msgList = new ArrayList<>();
    private PromptAdapter adapter;
    private List<LanguageData> languageDataList;
    /**
     * Built with toLanData's text code first and fromLanData's second, the opposite order to
     * reverseTranslate.
     */
    private ITranslate forwardTranslate;
    /**
     * Stays null until the forward translator reports its state, so reverse requests made before
     * then return silently.
     */
    private ITranslate reverseTranslate;
    private ITranslate englishTranslate;
    private String type;

    private static final int UPDATE_TEXT = 0x01;
    /**
     * Handler(Callback) binds to the looper of the thread that constructs it, the main thread for
     * an activity, so UPDATE_TEXT is processed there after the current call returns.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == UPDATE_TEXT) {
                languageBinding.tvFrom.setText(fromLanData.getName());
                languageBinding.tvTo.setText(toLanData.getName());
                // Phrases are looked up by the target language's code, the same code savePrompt
                // stores as a phrase's fromCode.
                msgList = PromptMsgDBHelper.getInstance().getMsgList(toLanData.getCode());
                Log.i(TAG, "handleMessage: " + msgList.size());
                // An empty list opens the editor so the first phrase can be added at once.
                if (msgList.isEmpty()) {
                    showInput();
                } else {
                    hideInput();
                }

                adapter.setList(msgList);
                // Rebuilds the translators for the new language pair, or returns at once if the
                // context id has not arrived yet.
                initTranslate();
            }
            return false;
        }
    });


    @Override
    protected ActivityPromptBinding createBinding() {
        hasLayoutLanguage = true;
        hasMe = true;
        return ActivityPromptBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Any type other than "tws", including a missing extra, selects VOIPCALLER.
        type = getIntent().getStringExtra("type");
        if (TextUtils.equals(type, "tws")) {
            mLxService = LxService.VOIP_TELEPHONE_TRANSLATION;
        } else {
            mLxService = LxService.VOIPCALLER;
        }

        // Registered here and unregistered in onDestroy, so onLanguageEvent fires only while the
        // activity lives.
        EventBus.getDefault().register(this);
        setTvTitle(R.string.快捷短语设置);
        setTvRight(R.string.help);
        // initRecyclerView must run before onItemClickListener, which adds child click ids to the
        // adapter created here.
        initRecyclerView();
        onItemClickListener();
        getShareData(mLxService);
        getContextId();
        setListener();
    }

    private void getContextId() {
        // On success the id is stored and the translators are built. On failure only a toast
        // shows, so initTranslate keeps returning early and translate returns silently because the
        // translators stay null.
        ServiceContextManage.getServiceContextId(uid, mLxService, "", new IContextListener() {
            @Override
            public void onResult(String object) {
                serviceContextId = object;
                initTranslate();
            }

            @Override
            public void onError(String code) {
                ToastUtil.showShort(PromptActivity.this, R.string.连接翻译官失败);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new PromptAdapter(msgList);
        binding.mRecyclerView.setAdapter(adapter);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Swiping a row deletes it from the database at once, without the confirmation that the
        // close button asks for.
        adapter.getDraggableModule().setSwipeEnabled(true);
        adapter.getDraggableModule().setOnItemSwipeListener(new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                // The row is deleted from the database and from msgList.
                PromptMsgDBHelper.getInstance().delete(msgList.remove(pos));
                adapter.setList(msgList);
            }

            @Override
            public void onItemSwipeMoving(@NonNull Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

            }

        });

        // A long press copies the phrase into the editor, and saving then inserts a new row rather
        // than updating this one.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            PromptMsg item = (PromptMsg) adapter.getItem(position);
            if (item != null) {
                binding.edit.setText(item.getMsgContent());
                showInput();
            }
            // Returning true consumes the long press.
            return true;
        });
    }


    /**
     * Returns the panel to its add state and clears both result texts, since savePrompt stores
     * whatever they hold.
     */
    private void hideInput() {
        binding.tvSaveAdd.setText(R.string.add);
        binding.edit.setVisibility(View.GONE);
        binding.tvReverse.setText(null);
        binding.tvTarget.setText(null);
        binding.tvTranslate.setVisibility(View.GONE);
        binding.tvTarget.setVisibility(View.GONE);
        binding.tvReverse.setVisibility(View.GONE);
        SystemUtil.hideSoftKeyboard(this, binding.edit);
    }

    /**
     * Opens the editor in save mode and resets the button to "T", so the next tap runs a forward
     * translation.
     */
    private void showInput() {
        binding.edit.setVisibility(View.VISIBLE);
        binding.tvSaveAdd.setText(R.string.保存);
        binding.tvTranslate.setVisibility(View.VISIBLE);
        binding.tvTranslate.setText("T");
    }

    private void onItemClickListener() {
        // Both child views route to one listener and are told apart by view id.
        adapter.addChildClickViewIds(R.id.btn_translate);
        adapter.addChildClickViewIds(R.id.ivClose);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_translate) {
                PromptMsg item = (PromptMsg) adapter.getItem(position);
                if (item == null) return;
                // Each tap does one step: it first fills the target from the phrase, then the
                // reverse from the target. Once both are set, a tap does nothing.
                if (TextUtils.isEmpty(item.getTarget())) {
                    translate(item.getMsgContent(), false, item);
                } else if (TextUtils.isEmpty(item.getReverse())) {
                    translate(item.getTarget(), true, item);
                }
            } else if (view.getId() == R.id.ivClose) {
                // Deletion waits for confirmation in the tips popup and uses the position captured
                // at tap time.
                getTipsPPW(getString(R.string.删除短语), pTipsView -> {
                    PromptMsgDBHelper.getInstance().delete(msgList.remove(position));
                    PromptActivity.this.adapter.setList(msgList);
                }).showAsDropDown(binding.tvSaveAdd);
            }
        });
    }

    private void getShareData(LxService tag) {
        fromLanData = LanCacheUtils.getInstance().getItemByTag(tag.id() + "FROM");
        // With no cached choice, each side falls back on its own to the speech default.
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
        }

        toLanData = LanCacheUtils.getInstance().getItemByTag(tag.id() + "TO");
        if (null == toLanData) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }

        // The refresh is posted, so the list and labels update after init returns.
        handler.sendEmptyMessage(UPDATE_TEXT);
        getSpeechSupportLanguage();
    }


    /**
     * 交换语言
     *
     * @return true - 继续后续逻辑 false - 不需要执行后续逻辑
     */
    @Override
    public boolean exchangeLanguage() {
        // The list is refreshed only when the base swap reports success. False is always returned
        // because the follow-up is already done here.
        if (super.exchangeLanguage()) {
            handler.sendEmptyMessage(UPDATE_TEXT);
        }
        return false;
    }

    @Override
    protected void onTvRightClick() {
        super.onTvRightClick();
        HelpUtils.show(this, getTvTitle(), getResources().getString(R.string.预设短语介绍));
    }

    private void savePrompt() {
        // Only leading whitespace is stripped, so "  Hi  " is saved as "Hi  ", and an entry of
        // only whitespace becomes empty and is rejected.
        String prompt = binding.edit.getText().toString().replaceAll("^\\s+", "");
        if (!TextUtils.isEmpty(prompt)) {
            PromptMsg promptMsg = new PromptMsg();
            promptMsg.setMsgContent(prompt);
            // Whatever the result views show is stored with the phrase, which is empty text if no
            // translation ran.
            promptMsg.setTarget(binding.tvTarget.getText().toString());
            promptMsg.setReverse(binding.tvReverse.getText().toString());
            // The codes are stored crosswise: the phrase is in the target language, which is also
            // what forwardTranslate translates from.
            promptMsg.setFromCode(toLanData.getCode());
            promptMsg.setToCode(fromLanData.getCode());
            PromptMsgDBHelper.getInstance().insert(promptMsg);
        } else {
            ToastUtil.showShort(PromptActivity.this, getString(R.string.内容不能为空));
        }
        // The editor closes and the list refreshes whether or not anything was saved.
        binding.edit.setText(null);
        binding.edit.setVisibility(View.GONE);
        binding.tvSaveAdd.setText(R.string.add);
        handler.sendEmptyMessage(UPDATE_TEXT);
        hideInput();
    }

    private void showAddPPW() {
        binding.tvSaveAdd.setText(R.string.保存);
        binding.edit.setVisibility(View.VISIBLE);
        // Focus is enabled and requested first because showSoftInput acts on the focused view.
        binding.edit.setFocusableInTouchMode(true);
        binding.edit.setFocusable(true);
        binding.edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.edit, InputMethodManager.SHOW_FORCED);
        }
        binding.edit.setCursorVisible(true);
        showInput();
    }

    private void getSpeechSupportLanguage() {
        // runOnUiThread moves the label update to the main thread, or runs it at once if already
        // there.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageDataList -> {
            this.languageDataList = languageDataList;
            if (LanCacheUtils.getInstance().checkInterNational(mLxService, languageDataList, fromLanData, toLanData))
                runOnUiThread(() -> setLanguageText());
        });
    }

    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent event) {
        // Events for another service or without data are dropped. A type other than "FROM" or "TO"
        // changes nothing but still triggers the refresh.
        if (event.getChoice() != mLxService.id() || event.getData() == null) return;
        if (event.getType().equals("FROM")) {
            fromLanData = event.getData();
        } else if (event.getType().equals("TO")) {
            toLanData = event.getData();
        }
        handler.sendEmptyMessage(UPDATE_TEXT);
        // initTranslate runs now and again when the posted message is handled, and each run closes
        // the previous translators first.
        initTranslate();
    }

    @Override
    protected void onDestroy() {
        // The translators are closed before the base teardown, and pending refresh messages are
        // removed so that none runs against a destroyed activity.
        closeTranslate();
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * This can run once from the context callback and again on each UPDATE_TEXT, and each run
     * closes the earlier translators before building new ones.
     */
    private void initTranslate() {
        // Without a context id nothing is built, and the context callback calls this again once
        // the id arrives.
        if (TextUtils.isEmpty(serviceContextId)) return;
        closeTranslate();
        // These are cleared because they are rebuilt only after the new forward translator reports
        // its state.
        reverseTranslate = null;
        englishTranslate = null;
        forwardTranslate = BGTTranslate.getTranslate(serviceContextId);
        forwardTranslate.init(buildParams(toLanData.getTextCode(), fromLanData.getTextCode(), LxService.TEXT));
        forwardTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                // Billing starts and the state value is kept as the scene id before the other
                // translators are built, so those exist only after this callback.
                forwardTranslate.updateBilling(BillingStatus.START);
                mSceneId = data.getState();
                initOtherTranslator();
            }
        });

    }

    private void initOtherTranslator() {
        // Uses the same context id, with the language order swapped relative to forwardTranslate.
        reverseTranslate = BGTTranslate.getTranslate(serviceContextId);
        reverseTranslate.init(buildParams(fromLanData.getTextCode(), toLanData.getTextCode(), LxService.TEXT));

        // When either language starts with "en", the extra English translator is skipped, so
        // englishTranslate stays null.
        if (toLanData.getTextCode().startsWith("en") || fromLanData.getTextCode().startsWith("en"))
            return;
        englishTranslate = BGTTranslate.getTranslate(serviceContextId);
        // en-US is fixed as the second code, with toLanData's text code first.
        englishTranslate.init(buildParams(toLanData.getTextCode(), "en-US", LxService.TEXT));
    }


    private void closeTranslate() {
        // References are left in place, and initTranslate replaces or clears them right after
        // calling this.
        if (forwardTranslate != null) forwardTranslate.close();
        if (reverseTranslate != null) reverseTranslate.close();
        if (englishTranslate != null) englishTranslate.close();
    }


    private void setListener() {
        binding.tvTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label holds the state: "R" means tvTarget holds a forward result and the
                // next tap translates it back.
                boolean isR = binding.tvTranslate.getText().toString().equals("R");
                String text = binding.edit.getText().toString();
                // A blank draft does nothing, even in R mode where the text actually sent is
                // tvTarget's.
                if (!TextUtils.isEmpty(text.trim())) {
                    if (isR) text = binding.tvTarget.getText().toString();
                    // A null item means the results go only to the editor's result views.
                    translate(text, isR, null);
                }
            }
        });

        binding.tvSaveAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor's visibility decides the button's role: it saves when the editor is
                // open and opens it when closed.
                if (binding.edit.isShown()) {
                    savePrompt();
                } else {
                    showAddPPW();
                }
            }
        });
    }

    private void translate(String text, boolean isReverse, PromptMsg msg) {
        // Reads the shared Config flag, and with no network shows a toast and sends nothing.
        if (!Config.availableNetwork) {
            ToastUtil.showLong(PromptActivity.this, R.string.网络异常);
            return;
        }

        if (TextUtils.isEmpty(text)) return;

        if (isReverse) {
            // The request id is the current time in milliseconds. The listener ignores any result
            // whose id or source text differs, such as a late result for an earlier request.
            String id = String.valueOf(System.currentTimeMillis());
            if (reverseTranslate == null) return;
            reverseTranslate.text2TextTranslate(text, id);
            reverseTranslate.setResultListener(new TextResultListener() {
                @Override
                public void onResult(TextResult data) {
                    super.onResult(data);
                    if (!id.equals(data.getId())) return;
                    if (text.equals(data.getSource())) {
                        // Only the in-memory item changes and nothing is written to the database
                        // here, so the value is lost on the next reload.
                        if (msg != null) msg.setReverse(data.getTarget());
                        adapter.notifyDataSetChanged();
                        // The editor views update only while the editor is open, and the label
                        // goes back to "T", which completes the T to R to T cycle.
                        if (binding.edit.isShown()) {
                            binding.tvReverse.setVisibility(View.VISIBLE);
                            binding.tvReverse.setText(data.getTarget());
                            binding.tvTranslate.setText("T");
                        }
                    }
                }
            });
        } else {
            String id = String.valueOf(System.currentTimeMillis());
            if (forwardTranslate == null) return;
            forwardTranslate.text2TextTranslate(text, id);
            forwardTranslate.setResultListener(new TextResultListener() {
                @Override
                public void onResult(TextResult data) {
                    super.onResult(data);
                    if (!id.equals(data.getId())) return;
                    if (text.equals(data.getSource())) {
                        // As in the reverse branch, only the in-memory item gets the target.
                        if (msg != null) msg.setTarget(data.getTarget());
                        adapter.notifyDataSetChanged();
                        if (binding.edit.isShown()) {
                            binding.tvTarget.setVisibility(View.VISIBLE);
                            binding.tvTarget.setText(data.getTarget());
                            // Switching to "R" makes the next tap translate this result back.
                            binding.tvTranslate.setText("R");
                        }
                    }
                }
            });
        }
    }
}
