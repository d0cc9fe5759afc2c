/*
 * Runs the SMS conversation screen for one VoIP contact. It lists that contact's stored messages
 * and call entries, and it sends a typed text, with an optional picked image, to the gateway.
 * Before sending, the text is translated from lanFrom to lanTo unless the two codes are equal.
 * init starts two asynchronous loads, the language list and the service context id, and a
 * translation engine is built only once the context id has arrived and the list is non-empty. A
 * send runs startSend → send → sendSMS. On success the message is stored and an
 * UpdateMessageVoIPEvent is posted, which this screen's own subscriber receives and uses to reload
 * the list. The language pair is shared state: swaps, language events and contact updates change
 * it, write it to the contact record and rebuild the engine.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.mirevel.baiguotong.GlideApp;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivitySmsBinding;
import com.mirevel.baiguotong.hardpiece.view.activity.TwsVoipPhoneActivity;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.im.enity.MessageInfo;
import com.mirevel.baiguotong.modules.me.LoadLocalSourceActivity;
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean;
import com.mirevel.baiguotong.modules.me.bean.SourceType;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.RequestParams;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.modules.voip.adapter.SMSAdapter;
import com.mirevel.baiguotong.modules.voip.bean.CallState;
import com.mirevel.baiguotong.modules.voip.db.CallMsgDBHelper;
import com.mirevel.baiguotong.modules.voip.db.CallRecord;
import com.mirevel.baiguotong.modules.voip.db.CallRecordDBHelper;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIP;
import com.mirevel.baiguotong.modules.voip.db.ContactVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.db.LastMsgVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIP;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIPDBHelper;
import com.mirevel.baiguotong.modules.voip.event.UpdateContactEvent;
import com.mirevel.baiguotong.modules.voip.event.UpdateContactVoIP;
import com.mirevel.baiguotong.modules.voip.event.UpdateMessageVoIPEvent;
import com.mirevel.baiguotong.modules.voip.utils.SubscribeUtil;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.PermissionUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UploadFileUtil;
import com.mirevel.baiguotong.utils.UserUtils;
import com.wgd.gdcp.gdcplibrary.GDCompressC;
import com.wgd.gdcp.gdcplibrary.GDCompressImageListener;
import com.wgd.gdcp.gdcplibrary.GDConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SMSActivity extends BaseBindingActivity<ActivitySmsBinding> {


    private final String TAG = SMSActivity.class.getSimpleName();

    private SMSAdapter smsAdapter;
    /**
     * Stays null until the getLanguageByService callback delivers the list, so showLanguage and
     * initTranslate both check for null before reading it.
     */
    private List<LanguageData> languageDataList;
    /**
     * Holds the pending image attachment; null means the next send is text only. The picker result
     * and the MessageInfo event set it, while the delete button and a successful send clear it.
     */
    private MessageInfo messageInfo;
    private ContactVoIP mContact;
    private LinearLayoutManager linearLayoutManager;
    private ITranslate textTranslate;
    /**
     * Display language codes taken from the contact, with en-US as the fallback source. They are
     * compared by equals throughout, so equal codes mean no translation is done.
     */
    private String lanFrom;
    private String lanTo;
    /**
     * Intent extra that picks the flavour: "tws" selects the telephone-translation service, the
     * TwsVoipPhoneActivity dialler and a "tws" detail type, and any other value gives the VoIP
     * caller path.
     */
    private String type;

    /**
     * What the handler receives to re-run showLanguage on the thread that built the activity.
     */
    private static final int UPDATE_TEXT = 1;

    /**
     * Registered in a field initializer because androidx only accepts registerForActivityResult
     * before the activity is started. The picker returns a JSON list under "dataResult", and only
     * its first entry becomes the attachment.
     */
    private ActivityResultLauncher activityResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() != RESULT_OK || result.getData() == null) {
                    return;
                }
                try {
                    String resultData = result.getData().getStringExtra("dataResult");
                    if (TextUtils.isEmpty(resultData)) {
                        return;
                    }
                    List<LocalSourceBean> list = new GsonTools().fromJsonList(resultData, LocalSourceBean.class);

                    if (list != null && list.size() > 0) {
                        LocalSourceBean sourceBean = list.get(0);
                        // The width, height and size of 1 are fixed values; only the file name and
                        // URL from the picked item are used later by send.
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.setChatType("");
                        messageInfo.setDuration(0L);
                        messageInfo.setWidth(1);
                        messageInfo.setHeight(1);
                        messageInfo.setSize(1L);
                        messageInfo.setFileName(sourceBean.getSourceName());
                        messageInfo.setImageUrl(sourceBean.getSourceUrl());
                        binding.img.setVisibility(View.VISIBLE);
                        this.messageInfo = messageInfo;
                        // A media-store URI has to be parsed into a Uri for Glide, while a plain
                        // file path is loaded as a string; both are shown as a 150×150 preview.
                        if (sourceBean.getSourceUrl().startsWith("content://media")) {
                            Glide.with(this).load(Uri.parse(sourceBean.getSourceUrl()))
                                    .override(150, 150)
                                    .into(binding.img);
                        } else {
                            Glide.with(this).load(sourceBean.getSourceUrl())
                                    .override(150, 150)
                                    .into(binding.img);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

    @Override
    protected ActivitySmsBinding createBinding() {
        // 开启多语言标记
        hasLayoutLanguage = true;
        return ActivitySmsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
       // The service type must be chosen before the language list and the context id are
       // requested, because both requests are keyed on mLxService.
       type = getIntent().getStringExtra("type");

        Log.d("是否是星空物联--->", "" + type);
        if (TextUtils.equals(type, "tws")) {
            mLxService = LxService.VOIP_TELEPHONE_TRANSLATION;
        } else {
            mLxService = LxService.VOIPCALLER;
        }
        // Registration comes before the contact check, so onDestroy still has a matching
        // unregister when the screen finishes early.
        EventBus.getDefault().register(this);
        mContact = getIntent().getParcelableExtra("contact");
        if (mContact == null) {
            finish();
            return;
        }
        Log.d("processIntent===", "init()===" + new GsonTools().toJson(mContact));
        lanFrom = TextUtils.isEmpty(mContact.getLanFromCode()) ? "en-US" : mContact.getLanFromCode();
        // getLanToCode may write a default target language back to the contact, so it runs after
        // mContact is known to be non-null.
        lanTo = getLanToCode();
        // The language list and the context id both arrive asynchronously and in no fixed order.
        // Whichever comes later decides whether initTranslate finds everything it needs.
        getSupportLanguage();
        initView();
        getServiceContextId();
        setListener();
    }


    /**
     * Looks up the entries for lanFrom and lanTo and updates the labels only when both are found.
     * If either code is missing from the list, the labels keep their previous text.
     */
    private void showLanguage() {
        // Before the list comes there is nothing to show; getSupportLanguage shows it on arrival.
        if (languageDataList == null) {
            return;
        }
        // Counts matches so the loop can stop early. For lanFrom "en-US" and lanTo "fr-FR", two
        // separate entries each add 1. When both codes are equal, a single entry passes both
        // checks and size goes from 0 to 2 in one pass.
        int size = 0;
        for (LanguageData languageData : languageDataList) {
            if (languageData.getCode().equals(lanFrom)) {
                fromLanData = languageData;
                size++;
            }
            if (languageData.getCode().equals(lanTo)) {
                toLanData = languageData;
                size++;
            }
            if (size == 2) {
                setLanguageText();
                break;
            }
        }
    }

    /**
     * Uses the contact's stored target language, or the user's IM speech language when none is
     * stored. In the fallback case the chosen code differs from the stored null, so it is written
     * to the contact and saved, and the next call reads it back directly.
     */
    private String getLanToCode() {
        String code = mContact.getLanToCode() != null ? mContact.getLanToCode() :
                UserUtils.getCurrent().getImSpeechLang();
        if (!code.equals(mContact.getLanToCode())) {
            mContact.setLanToCode(UserUtils.getCurrent().getImSpeechLang());
            ContactVoIPDBHelper.getInstance().update(mContact);
        }
        return code;
    }


    private void getServiceContextId() {
        // Fetches the id that BGTTranslate needs to create an engine. On success it stores the id
        // and immediately tries to build the engine; on failure only a toast is shown, and
        // textTranslate stays unset.
        ServiceContextManage.getServiceContextId(uid, mLxService, "", new IContextListener() {
            @Override
            public void onError(String error) {
                ToastUtil.showShort(SMSActivity.this, R.string.连接翻译官失败);
            }

            @Override
            public void onResult(String result) {
                serviceContextId = result;
                initTranslate();
            }
        });
    }




    private void getSupportLanguage() {
        // The callback stores the list and refreshes the labels. When checkInterNational returns
        // true, it also posts UPDATE_TEXT so that showLanguage runs once more through the handler.
        LanguageDataDaoUtil.getInstance().
                getLanguageByService(mLxService, languageDataList -> {
                    boolean downFile = LanCacheUtils.getInstance().
                            checkInterNational(mLxService, languageDataList, fromLanData, toLanData);
                    this.languageDataList = languageDataList;
                    showLanguage();
                    Log.d("电话翻译", "getSupportLanguage lanTo==" + lanTo + ";;lanFrom=" + lanFrom);

                    if (downFile) {
                        handler.sendEmptyMessage(UPDATE_TEXT);
                    }
                });
    }

    /**
     * Closes any existing engine first, so that every language change starts from a fresh one. It
     * returns without building one when source and target are equal or the language list is not
     * loaded yet.
     */
    private void initTranslate() {
        if (textTranslate != null) {
            textTranslate.close();
        }

        if (lanFrom.equals(lanTo) || languageDataList == null ||
                languageDataList.isEmpty()) {
            return;
        }

        textTranslate = BGTTranslate.getTranslate(serviceContextId);
        // This state listener is replaced by a text listener on every send. Billing is started
        // only when a non-null state result arrives.
        textTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult stateResult) {
                super.onResult(stateResult);
                if (stateResult != null) {
                    textTranslate.updateBilling(BillingStatus.START);
                }
            }
        });
        // The engine is always a text service (LxService.TEXT), whatever mLxService this screen
        // uses.
        textTranslate.init(buildParams(lanFrom, lanTo, LxService.TEXT));
    }


    @Override
    public RequestParams buildParams(String to, String from, LxService serviceType) {
        // Maps display codes to the engine's text codes by matching getCode. A code with no
        // matching entry passes through unchanged.
        for (LanguageData languageData : languageDataList) {
            if (languageData.getCode().equals(to)) {
                to = languageData.getTextCode();
            }
            if (languageData.getCode().equals(from)) {
                from = languageData.getTextCode();
            }
        }

        RequestParams params = new RequestParams();
        // The params are filled crosswise: lanFrom gets the "to" argument and lanTo the "from"
        // argument. initTranslate passes (lanFrom, lanTo), so the two swaps cancel and the request
        // goes from lanFrom to lanTo. Keep both swaps together or neither.
        params.setLanFrom(to);
        params.setLanTo(from);
        //指定具体功能
        params.setLxService(serviceType);
        params.setUsername(username);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        return params;
    }

    /**
     * Loads the conversation from the database, wires the item clicks and the title, and enables
     * the send button only while the input holds text.
     */
    private void initView() {
        topBinding.ivRight.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.text_title_bar)));
        setIvRight(R.drawable.call_alt_start_default);
        smsAdapter = new SMSAdapter(getMsgList());
        linearLayoutManager = new LinearLayoutManager(this);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        binding.mRecyclerView.setAdapter(smsAdapter);
        // At this point the list has not been laid out yet, so the first and last visible
        // positions are not real; the last-item index (or -1 when the list is empty) goes to
        // smoothMoveToPosition.
        smoothMoveToPosition(smsAdapter.getData().size() - 1);
        smsAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageVoIP messageVoIP = (MessageVoIP) adapter.getItem(position);
            // Tapping a message in state "2" moves it to state "4", saves it and redraws the list
            // before the type check runs.
            if (messageVoIP != null && "2".equals(messageVoIP.getMsgState())) {
                messageVoIP.setMsgState("4");
                MessageVoIPDBHelper.getInstance().update(messageVoIP);
                smsAdapter.notifyDataSetChanged();
            }
            if(messageVoIP!=null) {
                // Type "1" is a call entry. An answered call opens its detail screen, and any
                // other call state redials the number, which also finishes this screen.
                if (messageVoIP.getMsgType().equals("1")) {
                    if (messageVoIP.getCallState().equals(CallState.Answered.name())) {
                        if (TextUtils.equals(type,"tws")){
                            startActivity(new Intent(mContext, CallRecordDetailActivity.class).
                                    putExtra("MessageVoIP", messageVoIP).putExtra("type",type));
                        }else {
                            startActivity(new Intent(mContext, CallRecordDetailActivity.class).
                                    putExtra("MessageVoIP", messageVoIP).putExtra("type","voip"));
                        }
                    } else {
                        dial(messageVoIP.getNumber());
                    }
                }
            }
        });

        // A long press offers deletion and returns true, so the tap listener does not fire as
        // well.
        smsAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            showDelete((MessageVoIP) adapter.getItem(position), position);
            return true;
        });
        showTitle();
        binding.message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence content, int start, int before, int count) {
                binding.sendMessage.setEnabled(content.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Deletes the message row first and then removes it from the adapter by position. Any
     * exception is printed, and the steps after it are skipped.
     */
    private void showDelete(MessageVoIP messageVoIP, int position) {
        getTipsPPW(getString(R.string.确认删除), (view) -> {
            try {
                MessageVoIPDBHelper.getInstance().delMsgById(messageVoIP.getId());
                smsAdapter.removeAt(position);
                // 通话记录还需删除对应的记录、通话消息和录音文件
                if (messageVoIP.getMsgType().equals("1")) {
                    // The call record is read before it is deleted so that the path of its
                    // recording file is still known.
                    CallRecord callRecord = CallRecordDBHelper.getInstance().queryById(messageVoIP.getCallRecordId());
                    CallRecordDBHelper.getInstance().deleteById(messageVoIP.getCallRecordId());
                    CallMsgDBHelper.getInstance().deleteByCallId(messageVoIP.getCallRecordId());

                    File file = new File(callRecord.getRecordFile());
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }).showAsDropDown(getTvTitle());
    }

    private void showTitle() {
        setTvTitle(mContact.getNumber());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so messages that arrived while it was hidden are
        // marked read.
        updateRead();
    }

    /**
     * Handler(Callback) binds to the looper of the constructing thread, which is the main thread
     * for an activity. Posting UPDATE_TEXT therefore moves the label refresh onto the UI thread.
     */
    private final Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case UPDATE_TEXT:
                showLanguage();
                break;
            default:
                break;
        }
        return true;
    });


    /**
     * Reads the conversation from the database, not from the adapter. Each message with isRead "0"
     * is set to "1" and saved one by one.
     */
    private void updateRead() {

        List<MessageVoIP> list = getMsgList();
        if (list == null || list.isEmpty()) {
            return;
        }
        boolean isUpdate = false;
        for (MessageVoIP msg : list) {
            if (msg.getIsRead().equals("0")) {
                isUpdate = true;
                msg.setIsRead("1");
                MessageVoIPDBHelper.getInstance().update(msg);
            }
        }


        // The conversation summary for this number is marked read only when at least one message
        // changed, which avoids a write when nothing was unread.
        if (isUpdate) {
            LastMsgVoIPDBHelper.getInstance().allRead(mContact.getNumber());
        }
    }


    /**
     * Posts the contact so other screens can update, then opens the dialler that matches the type.
     * The number argument is not read; the contact is passed instead.
     */
    private void dial(String number) {
        EventBus.getDefault().post(new UpdateContactVoIP(mContact));
        if (TextUtils.equals(type, "tws")){
            startActivity(new Intent(this, TwsVoipPhoneActivity.class).putExtra("contact", mContact).putExtra("type", type));
            Log.d("processIntent===", "$contact发送到voip" + mContact);
        }else {
            startActivity(new Intent(this, DialActivity.class).putExtra("contact", mContact));
            Log.d("processIntent===", "$contact发送到电话" + new GsonTools().toJson(mContact));
        }
        // This screen closes after handing off to the dialler.
        finish();
    }

    private List<MessageVoIP> getMsgList() {
        // The database is the source of truth for the list; the adapter is refilled from this
        // query rather than edited in place after a send.
        return MessageVoIPDBHelper.getInstance().queryByContact(mContact);
    }


    @Override
    public boolean exchangeLanguage() {
        // A fast repeat click is ignored. In either case the method returns false.
        if (fastClick()) return false;
        String temp = lanFrom;
        lanFrom = lanTo;
        lanTo = temp;
        mContact.setLanFromCode(lanFrom);
        mContact.setLanToCode(lanTo);

        // The swapped pair is written with insert, not update, in the same way as onLanguageEvent
        // does.
        ContactVoIPDBHelper.getInstance().insert(mContact);
        showLanguage();
        initTranslate();
        return false;
    }


    @Override
    protected void onIvRightClick() {
        super.onTvRightClick();
        dial(mContact.getNumber());
    }


    /**
     * Sets up three buttons: pick an image, send, and clear the attachment.
     */
    public void setListener() {
        binding.sendPicture.setOnClickListener(v -> {
            // Without storage permission, a confirm dialog is shown first and the picker does not
            // open from this click.
            boolean hasPex = PermissionUtils.INSTANCE.checkStoragePex(SMSActivity.this, 0);
            if (!hasPex) {
                String message = String.format(getString(R.string.文件存储权限), getString(R.string.图片));
                new XPopup.Builder(SMSActivity.this)
                        .atView(binding.sendPicture)
                        .watchView(binding.sendPicture)
                        .asConfirm(getString(R.string.申请权限标题提示), message, getString(R.string.不允许), getString(R.string.去开启), () -> {
                            // The "pex_userInfo" flag records that the system prompt has been
                            // shown once. The first confirm asks the system for permission; later
                            // confirms open the app's permission settings instead.
                            boolean hasPex_userInfo = MMKVPreferencesUtils.INSTANCE.getBoolean("pex_userInfo", false);
                            if (!hasPex_userInfo) {
                                //去请求权限
                                MMKVPreferencesUtils.INSTANCE.putBoolean("pex_userInfo", true);
                                PermissionUtils.INSTANCE.requestStoragePex(SMSActivity.this, 0,
                                        (isGranted) -> {
                                            if (isGranted) {
                                                activityResult.launch(LoadLocalSourceActivity.Companion.bindIntent(
                                                        SMSActivity.this, SourceType.IMG, 1));
                                            } else {
                                                ToastUtil.showLong(SMSActivity.this, R.string.拒绝权限统一提示);
                                            }
                                        });
                            } else {
                                //跳到设置界面
                                PermissionUtil.getInstance().jumpPermissionPage(SMSActivity.this);
                            }
                        }, () -> {
                }, false).show();
                return;
            }
            // Permission is already granted, so the picker opens for a single image.
            activityResult.launch(LoadLocalSourceActivity.Companion.bindIntent(this, SourceType.IMG, 1));
        });
        binding.sendMessage.setOnClickListener(v -> {
            // While a rating prompt is pending, pressing send shows it instead of sending
            // anything.
            if (Config.needShowMarketScore) {
                BaiGuoTongApplication.getInstance().showEvaluation(getTvTitle());
                return;
            }
            // A subscription is required because send reads the sending phone number from it.
            if (SubscribeUtil.getInstance().getSubscribeInfo()==null ){
                ToastUtil.showShort(this,R.string.您还未购买任何号码);
                return;
            }
            // Numbers starting with "86" get a warning popup first, and the send happens only if
            // the user confirms.
            if (mContact.getNumber().startsWith("86")) {
                showWarningPPW();
            } else {
                startSend();
            }
        });
        // Dropping the attachment clears messageInfo, so the next send carries text only.
        binding.delete.setOnClickListener(v -> {
            SMSActivity.this.messageInfo = null;
            binding.delete.setVisibility(View.INVISIBLE);
            binding.img.setVisibility(View.INVISIBLE);
        });
    }

    private void showWarningPPW() {
        getTipsPPW("", getString(R.string.中国短信提示), "",
                getString(R.string.仍然发送), (view) -> {
                    startSend();
                }).showAsDropDown(getTvTitle());
    }


    /**
     * The wait popup opens before any check. Every later path must close it, either through send,
     * sendSMS or the failure branches.
     */
    private void startSend() {
        if (SystemUtil.quickClick()) {
            return;
        }
        getWaitPPW().showAsDropDown(getTvTitle());
        String msg = binding.message.getText().toString();
        if (!TextUtils.isEmpty(msg)) {
            // The current time in milliseconds serves as the request id; the listener below
            // compares it with the id of each result.
            final String id = String.valueOf(System.currentTimeMillis());
            // With equal languages, the text is sent unchanged as both the source and the
            // translation.
            if (lanFrom.equals(lanTo)) {
                send(msg, msg);
                return;
            }

            // With no engine yet, one is built and this send is given up: the wait popup closes
            // and the user is told, so the message can be sent again.
            if (textTranslate == null){
                initTranslate();
                dismissPPW();
                Toasters(getResources().getString(R.string.发送失败));
                return;
            }

            // The listener is set before the request is made, and it replaces the state listener
            // set in initTranslate. A message is sent only if its result carries the id made for
            // this send, so results for older requests are ignored.
            textTranslate.setResultListener(new TextResultListener() {
                @Override
                public void onResult(TextResult result) {
                    super.onResult(result);
                    if (result.getId().equals(id)) {
                        send(result.getSource(),result.getTarget());
                    }
                }

                @Override
                public void onError(String err) {
                    super.onError(err);
                    // After a translation error the engine is rebuilt; the message is not resent,
                    // so the popup closes and the user is told.
                    runOnUiThread(() -> {
                        dismissPPW();
                        Toasters(getResources().getString(R.string.发送失败));
                    });
                    initTranslate();
                }
            });
            textTranslate.text2TextTranslate(msg, id);
        } else {
            // An empty input reaches send with empty strings, where the popup closes and nothing
            // is posted; an image with no text is never sent.
            send("", "");
        }
    }

    /**
     * Builds the gateway request. source is the typed text and content is its translation.
     */
    private void send(String source, String content) {


        // Both fields must be non-empty, and this is the only exit here that closes the popup
        // without a network call.
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(content)) {
            dismissPPW();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", uid);
        params.put("src", SubscribeUtil.getInstance().getSubscribeInfo().getPhoneNumber());
        params.put("dst", mContact.getNumber());
        params.put("source", source);
        params.put("content", content);

        if (messageInfo != null) {
            Log.i(TAG, "send: " + messageInfo.getSize());
            String url = messageInfo.getImageUrl();
            // The compressed copy goes into the app's Pictures folder. It is named after the last
            // URL segment, for example "/storage/a/b/photo.jpg" gives ".../Pictures/photo.jpg",
            // unless the attachment has a file name, which is then used instead.
            String[] split = url.split("/");
            String fileUrl = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + split[split.length - 1];
            if (!TextUtils.isEmpty(messageInfo.getFileName())) {
                fileUrl = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + messageInfo.getFileName();
            }
            //图片文件不存在时只发送文字
            if (!url.startsWith("content://media") && !new File(messageInfo.getImageUrl()).exists()) {
                sendSMS(params);
                return;
            }
            // The image is compressed first and the result uploaded, and only then is the SMS
            // posted with the returned URL. The image path therefore reaches sendSMS
            // asynchronously.
            new GDCompressC(this, new GDConfig()
                    .setmPath(messageInfo.getImageUrl()).setSavePath(fileUrl), new GDCompressImageListener() {
                @Override
                public void OnError(int errorCode, String message) {
                }

                @Override
                public void OnSuccess(String imgCompressPath) {

                    try {
                        File file = new File(imgCompressPath);
                        UploadFileUtil.getInstance().uploadFile("img", file, imgUrl -> {
                            // Both values are single-element arrays: the URL from the upload and
                            // the fixed image id "1".
                            params.put("imageUrls", new String[]{imgUrl});
                            params.put("imageIds", new String[]{"1"});
                            sendSMS(params);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            sendSMS(params);
        }
    }

    /**
     * Posts to the gateway's iTourVoip/sendMessage endpoint. Both callbacks close the wait popup,
     * and failures are shown as toasts or server error codes.
     */
    private void sendSMS(Map<String, Object> params) {
        OkHttpClientManager.getInstance().postBodyAsyn(Config.getGateWay() + "iTourVoip/sendMessage", params,
                new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissPPW();
                Toasters(getResources().getString(R.string.发送失败));
            }

            @Override
            public void onResponse(BaseData<Object> data) {
                dismissPPW();
                if (data == null) {
                    Toasters(getResources().getString(R.string.发送失败));
                    return;
                }
                // The popup is dismissed before this check so it never outlives the screen. A
                // finishing activity shows no error, but a message the server accepted is still
                // stored, so it stays in the conversation.
                if (isFinishing() && !data.ok()) return;
                if (data.ok()) {
                    // On success the input, the attachment and its preview are cleared, so a
                    // repeated send does not carry the old image.
                    SystemUtil.hideSoftKeyboard(SMSActivity.this, binding.message);
                    binding.message.setText(null);
                    messageInfo = null;
                    binding.img.setVisibility(View.INVISIBLE);
                    // The stored row uses the request params: content holds the typed source text
                    // and translation holds the translated text. sendType "2" marks it as
                    // outgoing, and it is stored as already read.
                    MessageVoIP messageVoIP = new MessageVoIP();
                    String currentTime = String.valueOf(System.currentTimeMillis());
                    messageVoIP.setTime(currentTime);
                    messageVoIP.setTranslation((String) params.get("content"));
                    messageVoIP.setContent((String) params.get("source"));
                    messageVoIP.setSendType("2");
                    messageVoIP.setNumber(String.valueOf(params.get("dst")));
                    // Type "3" marks a message with images, and "2" a plain text message. The
                    // check works because imageUrls is only added after a successful upload.
                    if (params.containsKey("imageUrls")) {
                        messageVoIP.setMsgType("3");

                        String[] imgStrs = (String[]) params.get("imageUrls");
                        if (imgStrs != null) {
                            messageVoIP.setImgUrl(imgStrs);
                        }
                    } else {
                        messageVoIP.setMsgType("2");
                    }

                    messageVoIP.setIsRead("1");

                    messageVoIP.setNumber(mContact.getNumber());
                    MessageVoIPDBHelper.getInstance().insert(messageVoIP);
                    // This screen's own onUpdateMessageVoIP reloads the list from the database,
                    // which is how the new message appears.
                    EventBus.getDefault().post(new UpdateMessageVoIPEvent());
                } else {
                    ErrorCodesUtil.getInstance().showShotErrorCode(data.code, SMSActivity.this);
                }
            }
        });
    }


    //滚动
    private void refreshData(MessageVoIP messageVoIP) {
        smsAdapter.addData(messageVoIP);
        smoothMoveToPosition(smsAdapter.getData().size() - 1);
        smsAdapter.notifyDataSetChanged();
    }


    /**
     * Scrolls the list so that the given position is shown. A negative position, which comes from
     * an empty list, is ignored.
     */
    private void smoothMoveToPosition(int position) {
        if (position < 0) {
            return;
        }
        // These return -1 when no item is laid out, and in that case the last branch scrolls
        // straight to the position.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();

        if (position <= firstItem) {
            if (position >= 0)
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
        } else if ((position <= lastItem)) {
            // Child views are indexed from the first visible item, so the child for the position
            // sits at position - firstItem.
            View childView = binding.mRecyclerView.getChildAt(position - firstItem);
            int top = childView.getTop();
            linearLayoutManager.scrollToPositionWithOffset(0, top);
        } else {
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Another screen can post a MessageInfo to set the attachment directly; it gets the same
     * 150×150 preview as the picker result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(final MessageInfo event) {
        binding.img.setVisibility(View.VISIBLE);
        messageInfo = event;
        GlideApp.with(this).load(event.getImageUrl()).override(150, 150).into(binding.img);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after super.finish, so the binding is still available at this
        // point.
        SystemUtil.hideSoftKeyboard(SMSActivity.this, binding.message);
    }

    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent event) {
        // Events for other services, or events without data, are ignored. Without a thread mode
        // this runs on the posting thread, so the label refresh goes through the handler.
        if (event.getChoice() != mLxService.id() || event.getData() == null) {
            return;
        }
        if (event.getType().equals("FROM")) {
            lanFrom = event.getData().getCode();
        } else if (event.getType().equals("TO")) {
            lanTo = event.getData().getCode();
        }
        // Both codes are saved together, even though the event changes only one of them.
        mContact.setLanFromCode(lanFrom);
        mContact.setLanToCode(lanTo);
        ContactVoIPDBHelper.getInstance().insert(mContact);
        initTranslate();
        handler.sendEmptyMessage(UPDATE_TEXT);
    }

    @Override
    protected void onTvRightClick() {
        super.onTvRightClick();
        dial(mContact.getNumber());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMessageVoIP(UpdateMessageVoIPEvent msg) {
        // Replaces the adapter contents with a fresh query and scrolls to the last message.
        smsAdapter.setList(getMsgList());
        smoothMoveToPosition(smsAdapter.getData().size() - 1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateContactEvent(UpdateContactEvent event) {

        ContactVoIP contactVoIP = event.getContactVoIP();



        if (contactVoIP == null) {
            return;
        }
        String from = TextUtils.isEmpty(contactVoIP.getLanFromCode()) ? "en-US" : contactVoIP.getLanFromCode();
        // Updates for other numbers are dropped, so only this conversation's contact replaces
        // mContact.
        if (!contactVoIP.getNumber().equals(mContact.getNumber())) {
            return;
        }
        mContact = contactVoIP;
        // getLanToCode reads the updated contact, after the number check.
        String to = getLanToCode();
        showTitle();
       // The languages are applied when either differs from the current ones.
       if ( !lanFrom.equals(from) || !lanTo.equals(to)){
           lanFrom = from;

           lanTo = to;
           showLanguage();
           initTranslate();
       }
    }


}
