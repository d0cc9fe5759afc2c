/*
 * Base activity that inflates a subclass's ViewBinding, makes it the content view, and can bind a
 * shared top bar and one of two language-pair bars found inside that root view. The has* flags
 * decide which bars are bound, and onCreate wires their clicks to overridable hooks or to the
 * language methods before handing control to the subclass's init(). The from/to languages,
 * service, user, token and location it reads are inherited from BaseActivity, and language swaps
 * write the pair back through LanCacheUtils. The remaining methods null-guard top-bar updates and
 * build RequestParams from that inherited session state.
 */
package com.mirevel.baiguotong.modules.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.mirevel.baiguotong.databinding.LayoutLanguageHorizontalBinding;
import com.mirevel.baiguotong.databinding.LayoutLanguageHorizontalGptBinding;
import com.mirevel.baiguotong.databinding.LayoutTopBinding;
import com.mirevel.baiguotong.dialogs.VipStyleTipDialog;
import com.mirevel.baiguotong.events.ExchangLanEvent;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.translate.data.RequestParams;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.utils.LanCacheUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Binding is the generated ViewBinding type of the subclass's layout; the bar bindings below are
 * bound onto that same root, so the layout must include the matching views.
 */
public abstract class BaseBindingActivity<Binding extends ViewBinding> extends BaseActivity {
    /**
     * Read only inside onCreate, so a subclass must set these flags in field initialisers or in
     * createBinding, which runs first; setting them in init() is too late.
     */
    protected boolean hasLayoutTop = true;
    protected boolean hasLayoutLanguage = false;
    protected boolean hasLayoutLanguageGpt = false;
    /**
     * Only consulted when hasLayoutLanguage is true, to show or hide tvMe in the horizontal
     * language bar.
     */
    protected boolean hasMe = false;
    protected LayoutLanguageHorizontalBinding languageBinding;
    protected LayoutLanguageHorizontalGptBinding languageGptBinding;
    public LayoutTopBinding topBinding;
    public Binding binding;
    /**
     * While true, exchangeLanguage, changeLanguageFrom and changeLanguageTo do nothing, so the
     * pair cannot change mid-edit.
     */
    public boolean isEditing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding exists before super.onCreate runs, so anything BaseActivity does during its
        // own onCreate already sees a non-null binding.
        binding = createBinding();
        super.onCreate(savedInstanceState);
        // Receives the raw savedInstanceState, which is null on a fresh start.
        onSaveInstance(savedInstanceState);
        setContentView(binding.getRoot());
        Log.d("切换屏幕","AAA-->BaseBindingActivity onCreate");
        if (hasLayoutTop) {
            // The generated bind() looks the bar's views up by id under the root; if the layout
            // lacks them, the generated code throws instead of returning a partial binding.
            topBinding = LayoutTopBinding.bind(binding.getRoot());
            //给topBinding设置点击监听器，当点击时调用相应的事件处理方法
            topBinding.ivRight.setOnClickListener(view -> onIvRightClick());
            topBinding.ivRight2.setOnClickListener(view -> onIvRight2Click());
            topBinding.tvRight.setOnClickListener(view -> onTvRightClick());
            topBinding.tvRight2.setOnClickListener(view -> onTvRight2Click());
        }
        if (hasLayoutLanguage) {
            languageBinding = LayoutLanguageHorizontalBinding.bind(binding.getRoot());
            languageBinding.tvFrom.setOnClickListener(view -> changeLanguageFrom());
            languageBinding.tvTo.setOnClickListener(view -> changeLanguageTo());
            languageBinding.ivSwitch.setOnClickListener(view -> exchangeLanguage());
            // tvMe is shown only when the subclass set hasMe; otherwise it is GONE and takes no
            // space.
            languageBinding.tvMe.setVisibility(hasMe?View.VISIBLE:View.GONE);
        }
        if (hasLayoutLanguageGpt){
            // Only the from-language view is wired in this bar; it has no target or swap control
            // here.
            languageGptBinding = LayoutLanguageHorizontalGptBinding.bind(binding.getRoot());
            languageGptBinding.tvFrom.setOnClickListener(view -> changeLanguageFrom());
        }
        // Called last, so subclasses can rely on binding and on every bar binding enabled by the
        // flags.
        init();
        Log.d("切换屏幕","AAA-->BaseBindingActivity init");
    }

    /**
     * 实现此方法进行ViewBinding的初始化
     * @return ViewBinding
     */
    protected abstract Binding createBinding();


    /**
     * 在实现ViewBinding创建后执行，您可以在此方法中实现自己的逻辑
     */
    protected abstract void init();

    /**
     * 右侧的按钮点击
     */
    protected void onIvRightClick() {
    }

    /**
     * 第二个右侧的按钮点击
     */
    protected void onIvRight2Click() {
    }

    /**
     * 右侧的文字点击
     */
    protected void onTvRightClick() {
    }

    /**
     * 第二个右侧的文字点击
     */
    protected void onTvRight2Click() {
    }

    /**
     *
     * @param savedInstanceState 可判断其内部是否有数据
     */
    protected void onSaveInstance(Bundle savedInstanceState) {
    }

    /**
     * Each label is updated on its own, so a null side keeps its previous text; nothing happens in
     * the UI when the horizontal bar was not bound.
     */
    protected void setLanguageText() {
        if (languageBinding != null) {
            if (fromLanData != null) {
                languageBinding.tvFrom.setText(fromLanData.getName());
            }
            if (toLanData != null) {
                languageBinding.tvTo.setText(toLanData.getName());
            }
        }
        if (fromLanData != null && toLanData != null) {
            Log.d("切换语言了", "---" + fromLanData.getName() + ";;" + toLanData.getName());
        }else {
            Log.d("切换语言了", "---");
        }
    }

    /**
     * Touches only the GPT bar's from label; the target language has no view there.
     */
    protected void setLanguageGptText() {
        if (languageGptBinding != null && fromLanData != null) {
            languageGptBinding.tvFrom.setText(fromLanData.getName());
        }
    }

    /**
     * Returns false when editing or on a rapid repeat click and leaves the pair untouched;
     * otherwise swaps, persists and refreshes the labels and returns true.
     */
    public boolean exchangeLanguage() {
        if (isEditing || fastClick()) {
            return false;
        }
        LanguageData temp = fromLanData;
        fromLanData = toLanData;
        toLanData = temp;
        // Keys are the service id plus a side suffix: for an id of "X" the new source goes under
        // "XFROM" and the new target under "XTO", so after a swap each key holds what the other
        // held before.
        LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService.id() + "FROM");
        LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService.id() + "TO");
        setLanguageText();
        Log.d("切换语言了", "---exchangeLanguage");
        return true;
    }
    /**
     * gpt
     */
    protected boolean exchangeLanguageGpt() {
        // Only a rapid repeat click blocks this swap; isEditing is not checked here.
        if (fastClick()) {
            return false;
        }
        LanguageData temp = fromLanData;
        fromLanData = toLanData;
        toLanData = temp;
        LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService.id() + "FROM");
        LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService.id() + "TO");
        setLanguageGptText();
        // Other components learn of the swap through this EventBus event, since the GPT bar itself
        // shows only the source language.
        EventBus.getDefault().post(new ExchangLanEvent());
        return true;
    }

    /**
     * Opens the language picker with type "TO" and the current service id, the same id that
     * prefixes the cache keys written by the swap methods.
     */
    public void changeLanguageTo() {
        if (!isEditing && !fastClick()) {
            startActivity(new Intent(mContext, LanguageChoiceActivity.class).putExtra("type", "TO").putExtra("languageChoiceType", mLxService.id()));
        }
    }

    /**
     * Same as changeLanguageTo but with type "FROM", guarded by the same editing and fast-click
     * checks.
     */
    public void changeLanguageFrom() {
        if (!isEditing && !fastClick()) {
            startActivity(new Intent(mContext, LanguageChoiceActivity.class).putExtra("type", "FROM").putExtra("languageChoiceType", mLxService.id()));
        }
    }

    protected void setTvRight(int resId) {
        if (topBinding != null) {
            topBinding.tvRight.setText(resId);
        }
    }

    /**
     * The logged measured width comes from the last layout pass, so it reflects the previous text,
     * not the one just set.
     */
    protected void setTvRight(String resId) {
        if (topBinding != null) {
            topBinding.tvRight.setText(resId);
            Log.d("base", "setTvRight: " + topBinding.tvRight.getMeasuredWidth());
        }
    }

    /**
     * Returns an empty string, not null, when there is no top bar.
     */
    protected String getTvRight() {
        if (topBinding != null) {
            return topBinding.tvRight.getText().toString();
        }
        return "";
    }

    protected void setTvRight2(int resId) {
        if (topBinding != null) {
            topBinding.tvRight2.setText(resId);
            Log.d("base", "setTvRight: " + topBinding.tvRight2.getMeasuredWidth());
        }
    }

    protected void setTvRight2(String resId) {
        if (topBinding != null) {
            topBinding.tvRight2.setText(resId);
            Log.d("base", "setTvRight: " + topBinding.tvRight2.getMeasuredWidth());
        }
    }

    protected void setTvRightEnabled(boolean enabled) {
        if (topBinding != null) {
            topBinding.tvRight.setEnabled(enabled);
        }
    }

    /**
     * Forces the icon visible before setting its image, so one call is enough to reveal the
     * button.
     */
    protected void setIvRight(int resId) {
        if (topBinding != null) {
            topBinding.ivRight.setVisibility(View.VISIBLE);
            topBinding.ivRight.setImageResource(resId);
        }
    }

    protected void setIvRight2(int resId) {
        if (topBinding != null) {
            topBinding.ivRight2.setVisibility(View.VISIBLE);
            topBinding.ivRight2.setImageResource(resId);
        }
    }

    protected void setTvTitle(int resid) {
        if (topBinding != null) {
            topBinding.tvTitle.setText(resid);
        }
    }

    protected void setTvTitle(String resid) {
        if (topBinding != null) {
            topBinding.tvTitle.setText(resid);
        }
    }

    /**
     * Null when the activity has no top bar, so callers must check before using it.
     */
    public View getTvTitle() {
        return topBinding != null ? topBinding.tvTitle : null;
    }

    /**
     * Every builder in this family fills the same shared fields (uid as username, country,
     * longitude, latitude, token) from inherited state at call time, then adds its own extras;
     * this one adds mSceneId.
     */
    public RequestParams buildParams(String fromLanCode, String toLanCode, LxService service) {
        RequestParams params = new RequestParams();
        params.setLanFrom(fromLanCode);
        params.setLanTo(toLanCode);
        params.setLxService(service);
        params.setUsername(uid);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        params.setSceneId(mSceneId);
        return params;
    }


    /**
     * Fills exactly the same fields as the three-argument buildParams.
     */
    protected RequestParams buildParamsHuaWeiTxt(String fromLanCode, String toLanCode, LxService service) {
        RequestParams params = new RequestParams();
        params.setLanFrom(fromLanCode);
        params.setLanTo(toLanCode);
        params.setLxService(service);
        params.setUsername(uid);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        params.setSceneId(mSceneId);
        return params;
    }

    /**
     * Fixes the service to TTS, the scene to "headset" and the audio sample value to 0, ignoring
     * mSceneId.
     */
    protected RequestParams buildLocalTtsParams(String fromLanCode, String toLanCode) {
        RequestParams params = new RequestParams();
        params.setLanFrom(fromLanCode);
        params.setLanTo(toLanCode);
        params.setLxService(LxService.TTS);
        params.setUsername(uid);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        params.setTtsAudioSample(0);
        params.setSceneId("headset");
        return params;
    }


    /**
     * Source language is set to an empty string and the caller chooses the audio sample value;
     * scene is again fixed to "headset".
     */
    protected RequestParams buildLocalTtsParams(String toLanCode, int ttsAudioSample) {
        RequestParams params = new RequestParams();
        params.setLanFrom("");
        params.setLanTo(toLanCode);
        params.setLxService(LxService.TTS);
        params.setUsername(uid);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        params.setSceneId("headset");
        params.setTtsAudioSample(ttsAudioSample);
        return params;
    }

    /**
     * Adds a direction value on top of the shared fields and mSceneId.
     */
    protected RequestParams buildParams(String fromLanCode, String toLanCode,
                                        LxService service, int direction) {
        RequestParams params = new RequestParams();
        params.setLanFrom(fromLanCode);
        params.setLanTo(toLanCode);
        params.setLxService(service);
        params.setUsername(uid);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        params.setSceneId(mSceneId);
        params.setDirection(direction);
        return params;
    }

    /**
     * Adds a subtype string on top of the shared fields and mSceneId.
     */
    protected RequestParams buildParams(String fromLanCode, String toLanCode,
                                        LxService service, String subtype) {
        RequestParams params = new RequestParams();
        params.setLanFrom(fromLanCode);
        params.setLanTo(toLanCode);
        params.setLxService(service);
        params.setUsername(uid);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        params.setSceneId(mSceneId);
        params.setSubType(subtype);
        return params;
    }

    /**
     * Like the subtype variant, plus the isSts flag passed to setTalkSts.
     */
    protected RequestParams buildParams(String fromLanCode, String toLanCode,
                                        LxService service, String subtype,boolean isSts) {
        RequestParams params = new RequestParams();
        params.setLanFrom(fromLanCode);
        params.setLanTo(toLanCode);
        params.setLxService(service);
        params.setUsername(uid);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        params.setSceneId(mSceneId);
        params.setSubType(subtype);
        params.setTalkSts(isSts);
        return params;
    }

    /**
     * Carries three pairs of codes: the plain language codes, separate speech codes and text
     * codes, each passed straight through to its own setter.
     */
    protected RequestParams buildParamsAuto(String fromLanCode, String toLanCode,String fromLanLanSpeechCode, String toLanSpeechCode, String textCodeFrom, String textCodeTo,
                                        LxService service, String subtype) {
        RequestParams params = new RequestParams();
        params.setLanFrom(fromLanCode);
        params.setLanTo(toLanCode);
        params.setLxService(service);
        params.setUsername(uid);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        params.setSceneId(mSceneId);
        params.setSubType(subtype);
        params.setTextCodeFrom(textCodeFrom);
        params.setTextCodeTo(textCodeTo);
        params.setToLanSpeechCode(toLanSpeechCode);
        params.setFromLanSpeechCode(fromLanLanSpeechCode);
        // Logs the service, subtype and language codes on each call.
        Log.d("params-->", "" + service + ";" + subtype + ";" + fromLanCode + ";" + toLanCode);
        return params;
    }

    /**
     * Same as the previous buildParamsAuto plus the flag passed to setDouBaoDoubleAsr.
     */
    protected RequestParams buildParamsAuto(String fromLanCode, String toLanCode,String fromLanLanSpeechCode, String toLanSpeechCode, String textCodeFrom, String textCodeTo,
                                            LxService service, String subtype,boolean isDouBaoDoubleAsr) {
        RequestParams params = new RequestParams();
        params.setLanFrom(fromLanCode);
        params.setLanTo(toLanCode);
        params.setLxService(service);
        params.setUsername(uid);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        params.setSceneId(mSceneId);
        params.setSubType(subtype);
        params.setTextCodeFrom(textCodeFrom);
        params.setTextCodeTo(textCodeTo);
        params.setToLanSpeechCode(toLanSpeechCode);
        params.setFromLanSpeechCode(fromLanLanSpeechCode);
        params.setDouBaoDoubleAsr(isDouBaoDoubleAsr);
        Log.d("params-->", "" + service + ";" + subtype + ";" + fromLanCode + ";" + toLanCode);
        return params;
    }

    /**
     * Adds both modelType and direction to the shared fields and mSceneId.
     */
    protected RequestParams buildParams(String fromLanCode, String toLanCode,
                                        LxService service, int direction, int modelType) {
        RequestParams params = new RequestParams();
        params.setLanFrom(fromLanCode);
        params.setLanTo(toLanCode);
        params.setLxService(service);
        params.setUsername(uid);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        params.setSceneId(mSceneId);
        params.setModelType(modelType);
        params.setDirection(direction);
        return params;
    }

    /**
     * Takes modelType as the first argument, which keeps its signature distinct from the direction
     * overload.
     */
    protected RequestParams buildParams(int modelType, String fromLanCode, String toLanCode, LxService service) {
        RequestParams params = new RequestParams();
        params.setLanFrom(fromLanCode);
        params.setLanTo(toLanCode);
        params.setLxService(service);
        params.setUsername(uid);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        params.setSceneId(mSceneId);
        params.setModelType(modelType);
        return params;
    }

    /**
     * Same as the previous modelType overload plus a friendId.
     */
    protected RequestParams buildParams(int modelType, String fromLanCode, String toLanCode, LxService service,String friendId) {
        RequestParams params = new RequestParams();
        params.setLanFrom(fromLanCode);
        params.setLanTo(toLanCode);
        params.setLxService(service);
        params.setUsername(uid);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(token);
        params.setSceneId(mSceneId);
        params.setModelType(modelType);
        params.setFriendId(friendId);
        return params;
    }

    /**
     * Created lazily on first use and then reused for each later tip.
     */
    private VipStyleTipDialog vipStyleTipDialog = null;

    /**
     * Resolves resId to text and passes it to the inherited showMsg; the dialog field is not used
     * on this path.
     */
    protected void showVipStyleDialog(int resId) {
        showMsg(getString(resId));
    }

    /**
     * Replaces the text on the single cached dialog before showing it, so repeated calls reuse one
     * instance.
     */
    protected void showVipStyleDialog(String tip) {
        if (vipStyleTipDialog == null) {
            vipStyleTipDialog = new VipStyleTipDialog(this);
        }
        vipStyleTipDialog.setText(tip);
        vipStyleTipDialog.show();
    }


}
