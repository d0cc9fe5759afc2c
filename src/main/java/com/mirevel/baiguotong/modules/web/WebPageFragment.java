/*
 * Runs an in-app browser with two kinds of translation: text typed into editSearch is sent to a
 * translation service and the result shown in editSearch2, and a loaded page is translated in
 * place by injecting a bundled script. goSearch and refresh turn the translated text into either a
 * URL or a search query for the WebView. The from/to language pair is shared state: initTranslate
 * reads it, and the swap button, EventBus language events and getSupportLanguage change it, with
 * each change shown through UPDATE_LANGUAGE messages on a main-thread Handler. Page translation
 * runs in order: the page finishes, loadLocalJS injects a container and a script tag,
 * shouldInterceptRequest serves the script files from assets, and a delayed LOAD_JS message calls
 * translateTo with curLan.
 */
package com.mirevel.baiguotong.modules.web;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.FragmentWebpageBinding;
import com.mirevel.baiguotong.modules.data.bean.LanguageWeb;
import com.mirevel.baiguotong.modules.data.bean.User;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.data.event.WebGobackEvent;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.RequestParams;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.utils.AppUtil;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Desc 在线翻译
 */
public class WebPageFragment extends BaseFragment<FragmentWebpageBinding> implements TextView.OnEditorActionListener {

    private final String TAG = "WebPageFragment";
    /**
     * Query prefix that refresh puts before the URL-encoded search text; the search radio group in
     * init switches it.
     */
    private String searchPref = "http://www.baidu.com/s?word=";
    private PopupWindow languagePPW;
    private List<LanguageWeb> languageWebList;
    /**
     * English name of the page-translation target. LOAD_JS passes it to translateTo, and the popup
     * adapter compares it with LanguageWeb.en to highlight the current item.
     */
    private String curLan;
    /**
     * URL last reported by the WebView client. The back button compares it with the previous
     * history entry.
     */
    private String curUrl;
    /**
     * True while the user has chosen the untranslated page: LOAD_JS then does nothing, and
     * element_main interception queues no LOAD_JS.
     */
    private boolean sourceWeb = false;
    private static final int LOAD_JS = 1;
    private static final int UPDATE_LANGUAGE = 2;

    /**
     * buildParams reads its token, so it must be set before initTranslate builds request params.
     */
    private User currentUser;
    /**
     * Stays null until getContextId delivers a context id; until then translate() ignores input.
     */
    private ITranslate textTranslate;
    private LanguageData fromLanData;
    private LanguageData toLanData;

    /**
     * Bound to the main looper, so both messages update views on the UI thread even when they are
     * sent from background callbacks such as shouldInterceptRequest or the language DAO.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_JS:
                    // Does nothing in source-page mode or once the fragment is no longer added.
                    if (!sourceWeb && isAdded()) {
                        // For example, curLan "English" produces
                        // javascript:translateTo('English'), which calls the function defined by
                        // the injected script.
                        String trans = String.format("translateTo('%s')", curLan);
                        Log.i(TAG, ": 开始加载翻译js--" + curLan + "--curUrl=" + curUrl);
                        binding.webView.loadUrl("javascript:" + trans);
                        Log.i(TAG, ": 加载翻译js--" + curLan);

                    }
                    break;
                case UPDATE_LANGUAGE:
                    binding.tvFrom.setText(fromLanData.getName());
                    binding.tvTo.setText(toLanData.getName());
                    // Clears the previous translation so no result from the old language pair
                    // stays on screen.
                    binding.editSearch2.setText(null);
                    // Rebuilds the translator for the new pair only once a context id exists;
                    // before that, the getContextId callback does the first initTranslate.
                    if (!TextUtils.isEmpty(mServerContextId)) {
                        initTranslate();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected FragmentWebpageBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Registered here and unregistered in onDestroyView, so each created view pairs one
        // register with one unregister.
        EventBus.getDefault().register(this);
        // Set before init runs, because init uses it for cache tags, the context id and the
        // supported-language lookup.
        mLxService = LxService.TEXT;
        return FragmentWebpageBinding.inflate(inflater, container, false);
    }

    /**
     * Joins the pair codes with the inherited username, country, location and scene id plus the
     * current user's token; currentUser must be non-null.
     */
    private RequestParams buildParams(String lanFrom, String lanTo, LxService tag) {
        RequestParams params = new RequestParams();
        params.setLanFrom(lanFrom);
        params.setLanTo(lanTo);
        params.setLxService(tag);
        params.setUsername(username);
        params.setCountry(country);
        params.setLongitude(longitude);
        params.setLatitude(latitude);
        params.setToken(currentUser.getToken());
        params.setSceneId(mSceneId);
        return params;
    }

    @Override
    protected void init() {
        StorageUtils<LanguageWeb> lanCache = new StorageUtils<>(LanguageWeb.class, getContext());
        // The cached list is stored under the same tag that getLanguageList writes. If it is
        // missing, the asset is parsed in the background, so the popup can first open with an
        // empty list; showLanguage fills it in later.
        languageWebList = lanCache.getItemsByTag(LanguageWeb.class.getName() + "WEB_LANGUAGE_A");
        if (languageWebList == null || languageWebList.isEmpty()) {
            getLanguageList();
        }
        // The default page-translation language follows the app language: simplified Chinese for
        // zh-CN, English for anything else.
        if ("zh-CN".equals(AppUtil.languageType)) {
            curLan = "Chinese (Simplified)";
            binding.tvLanguage.setText(R.string.chinese);
        } else {
            curLan = "English";
            binding.tvLanguage.setText(R.string.english);
        }
        // Asynchronous; its callback stores the context id and calls initTranslate, which uses the
        // language pair and currentUser.
        getContextId();
        currentUser = UserUtils.getCurrent();
        initWeb();

        binding.editSearch.clearFocus();
        binding.editSearch.setOnEditorActionListener(this);
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit that leaves non-blank text sends a new translation request; a blank
                // box clears the result.
                if (binding.editSearch.getText().toString().trim().length() > 0) {
                    translate(binding.editSearch.getText().toString().trim());
                } else {
                    binding.editSearch2.setText(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Loads the stored pair first, so getSupportLanguage can check it against the service's
        // supported languages.
        getShareData(mLxService);
        getSupportLanguage();

        onViewClicked();

        binding.rgSearch.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_baidu) {
                searchPref = "http://www.baidu.com/s?word=";
                binding.imgBg.setImageResource(R.mipmap.bg_baidu);
            } else if (checkedId == R.id.rb_google) {
                searchPref = "http://www.google.com/search?q=";
                binding.imgBg.setImageResource(R.mipmap.bg_google);
            }
        });
        // Checking a button here fires the listener set just above, which sets the matching prefix
        // and background image.
        if ("zh-CN".equals(AppUtil.languageType)) {
            binding.rbBaidu.setChecked(true);
        } else {
            binding.rbGoogle.setChecked(true);
        }

        binding.editSearch.requestFocus();
    }

    private void getContextId() {
        // An error is ignored, so textTranslate stays null and typing produces no translation.
        ServiceContextManage.getServiceContextId(uid, mLxService, "", new IContextListener() {
            @Override
            public void onResult(String serverContentId) {
                mServerContextId = serverContentId;
                initTranslate();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void initTranslate() {
        // Creates the translator for the context id. The state listener stores the returned state
        // as mSceneId, which later buildParams calls send; translate() replaces this listener with
        // a text listener.
        textTranslate = BGTTranslate.getTranslate(mServerContextId);
        textTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                if (data != null) {
                    mSceneId = data.getState();
                }
            }
        });
        RequestParams params = buildParams(fromLanData.getCode(), toLanData.getCode(), mLxService);
        textTranslate.init(params);
    }

    private void translate(String text) {
        if (textTranslate == null) {
            return;
        }
        // The current time in milliseconds tags each request. The listener below shows only the
        // reply whose id matches: if typing "ab" sends ids t1 then t2, a reply for t1 that arrives
        // after t2's listener is set is dropped.
        String fromId = String.valueOf(System.currentTimeMillis());
        textTranslate.text2TextTranslate(text, fromId);
        textTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (data.getTarget() != null && data.getId().equals(fromId)) {
                    binding.editSearch2.setText(data.getTarget());
                }
            }
        });
    }

    private void getSupportLanguage() {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, data -> {
            // checkInterNational reports whether the stored pair had to change for this service's
            // language list. Only then are the labels refreshed on the UI thread and
            // UPDATE_LANGUAGE queued to rebuild the translator.
            boolean dataChange = LanCacheUtils.getInstance().checkInterNational(mLxService, data, fromLanData, toLanData);
            if (dataChange && getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    binding.tvFrom.setText(fromLanData.getName());
                    binding.tvTo.setText(toLanData.getName());
                });
                mHandler.sendEmptyMessage(UPDATE_LANGUAGE);
            }
        });
    }

    private void getShareData(LxService tag) {
        // Keys are the service id plus "FROM" or "TO", the same keys the swap button writes; a
        // missing entry falls back to the default "text" pair.
        fromLanData = LanCacheUtils.getInstance().getItemByTag(tag.id() + "FROM");
        toLanData = LanCacheUtils.getInstance().getItemByTag(tag.id() + "TO");
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("text");
        }
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("text");
        }
        // Queues the label refresh and, once a context id exists, a translator rebuild.
        mHandler.sendEmptyMessage(UPDATE_LANGUAGE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Drops pending LOAD_JS and UPDATE_LANGUAGE messages so none run against a destroyed view.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void webGoback(WebGobackEvent event) {
        goBack();
    }

    private void getLanguageList() {
        // Reads the weblanguage.json asset off the UI thread, parses it into LanguageWeb items and
        // caches them under the tag init reads, so later starts skip the asset.
        AsyncTask.execute(() -> {
            String jsonDetail = "";
            try {
                InputStream inputStream = getContext().getAssets()
                        .open("weblanguage.json");
                // available() is treated as the full asset size, and one read is expected to fill
                // the buffer.
                int size = inputStream.available();

                // Read the entire asset into a local byte buffer.
                byte[] buffer = new byte[size];
                inputStream.read(buffer);

                jsonDetail = new String(buffer, StandardCharsets.UTF_8);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If reading fails, jsonDetail stays empty and nothing is parsed or cached.
            if (!TextUtils.isEmpty(jsonDetail)) {
                List<LanguageWeb> list = JSONArray.parseArray(jsonDetail, LanguageWeb.class);
                // The field is replaced only when parsing yields a list.
                if (list != null) {
                    languageWebList = list;
                }
                StorageUtils<LanguageWeb> lanCache = new StorageUtils<>(LanguageWeb.class, getActivity());
                lanCache.saveItemsByTag(list, LanguageWeb.class.getName() + "WEB_LANGUAGE_A");
            }
        });
    }

    private void initWeb() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks can arrive after the binding is gone.
                if (binding == null) return;
                if (newProgress == 100) {
                    binding.pb.setVisibility(View.GONE);
                } else {
                    binding.pb.setVisibility(View.VISIBLE);
                    binding.pb.setProgress(newProgress);
                }
            }
        });
        // TranslateWebViewClient handles navigation, serving assets in place of network files, and
        // script injection after each page load.
        binding.webView.setWebViewClient(new TranslateWebViewClient());
        WebSettings webSettings = binding.webView.getSettings();
        // Lets a secure page load some insecure sub-resources under the WebView's compatibility
        // rules.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 设置这个属性可以使普通视图在加载时带有一个概览模式。
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //启用或禁用DOM缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        //设置 WebView 使用内置的缩放机制
        webSettings.setBuiltInZoomControls(false);
        // 是否允许执行JS
        webSettings.setJavaScriptEnabled(true);
        // 设置文本缩放
        webSettings.setTextZoom(100);
        // Pages cannot read local files.
        webSettings.setAllowFileAccess(false);
        // 关闭密码保存
        webSettings.setSavePassword(false);

        webSettings.setLoadsImagesAutomatically(true);
    }

    private void onViewClicked() {
        // Hides the keyboard once, then wires the toolbar, search and language controls.
        SystemUtil.hideSoftKeyboard(getContext(), binding.editSearch);
        binding.imgBack.setOnClickListener(v -> {
            // Back logic: with no history the activity finishes. With an earlier entry whose URL
            // differs from curUrl, the WebView steps back. If that entry equals curUrl, stepping
            // back would reload the same page, so the search panel is shown instead, as it is when
            // the current index is 0.
            if (binding.webView.canGoBack()) {
                WebBackForwardList webBackForwardList = binding.webView.copyBackForwardList();
                if (webBackForwardList.getCurrentIndex() > 0) {
                    if (!webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl().equals(curUrl)) {
                        binding.webView.goBack();
                    } else {
                        goBack();
                    }
                } else {
                    goBack();
                }
            } else {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        binding.tvLanguage.setOnClickListener(v -> showLanguage());
        binding.tvRefresh.setOnClickListener(v -> refresh());
        binding.tvSearch.setOnClickListener(v -> goSearch());
        binding.imgSwitch.setOnClickListener(v -> {
            // Both sides are saved under the service keys after the swap, so getShareData reads
            // the swapped pair next time.
            LanguageData temp = fromLanData;
            fromLanData = toLanData;
            toLanData = temp;
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService.id() + "FROM");
            LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService.id() + "TO");
            mHandler.sendEmptyMessage(UPDATE_LANGUAGE);
        });
        // LanguageChoiceActivity gets the side and service id; its choice comes back as a
        // LanguageTypeEvent.
        binding.tvFrom.setOnClickListener(v -> startActivity(new Intent(getContext(), LanguageChoiceActivity.class).putExtra("type", "FROM").putExtra("languageChoiceType", mLxService.id())));
        binding.tvTo.setOnClickListener(v -> startActivity(new Intent(getContext(), LanguageChoiceActivity.class).putExtra("type", "TO").putExtra("languageChoiceType", mLxService.id())));
    }

    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent event) {
        // Only events for this service that carry data are applied. A type other than FROM or TO
        // changes nothing but still sends a refresh.
        if (event.getChoice() == mLxService.id()) {
            if (event.getData() != null) {
                if (event.getType().equals("FROM")) {
                    fromLanData = event.getData();
                } else if (event.getType().equals("TO")) {
                    toLanData = event.getData();
                }
                mHandler.sendEmptyMessage(UPDATE_LANGUAGE);
            }
        }

    }

    /**
     * Returns to the search panel: clears and unfocuses the address box, stops loading, hides the
     * page and progress bar, and sets later loads to skip the cache.
     */
    private void goBack() {
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.editSearch.setText(null);
        binding.editSearch.clearFocus();
        binding.pb.setVisibility(View.GONE);
        binding.webView.stopLoading();
        binding.webView.setVisibility(View.INVISIBLE);
        binding.rvSearch.setVisibility(View.VISIBLE);
    }

    private void goSearch() {
        String text = binding.editSearch2.getText().toString();
        // Blank or whitespace-only translated text does nothing.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // Setting editSearch fires its TextWatcher, so this text is sent for translation again.
        binding.editSearch.setText(text);
        binding.rvSearch.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        refresh();
    }

    private void showLanguage() {
        // The popup is built once and reused. Its adapter takes languageWebList as it was at
        // creation time.
        if (languagePPW == null) {
            View popLay = LayoutInflater.from(getContext()).inflate(R.layout.ppw_web_language, null);
            languagePPW = new PopupWindow(popLay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            RecyclerView mRecyclerView = popLay.findViewById(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            WebLanguageAdapter adapter = new WebLanguageAdapter(languageWebList);
            mRecyclerView.setAdapter(adapter);
            TextView tvSourceWeb = popLay.findViewById(R.id.tv_source_web);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                LanguageWeb item = (LanguageWeb) adapter1.getItem(position);
                // A null item leaves curLan unchanged.
                if (item != null) {
                    curLan = item.en;
                }
                sourceWeb = false;
                binding.tvLanguage.setText(getLangDisplay(item));
                // Rebinds every item so the highlight moves to the new curLan.
                adapter1.notifyDataSetChanged();
                languagePPW.dismiss();
                // If the script is already in this page, loadLocalJS only reschedules LOAD_JS,
                // which calls translateTo again with the new language.
                loadLocalJS();
            });
            tvSourceWeb.setOnClickListener(v -> {
                // Reloads through refresh so the page appears without the in-page translation.
                sourceWeb = true;
                languagePPW.dismiss();
                refresh();
            });
        } else if (languageWebList != null) {
            RecyclerView cachedRecyclerView = languagePPW.getContentView().findViewById(R.id.mRecyclerView);
            WebLanguageAdapter cachedAdapter = (WebLanguageAdapter) cachedRecyclerView.getAdapter();
            if (cachedAdapter != null && cachedAdapter.getData().isEmpty()) {
                cachedAdapter.getData().addAll(languageWebList);
                cachedAdapter.notifyDataSetChanged();
            }
        }
        languagePPW.showAsDropDown(binding.editSearch);
    }

    private String getLangDisplay(LanguageWeb lan) {
        // Chooses a localized name from the app language's part before '-'. For example, "zh-TW"
        // becomes "zh" and gives zhTW, while "zh-CN" gives zhCN; any prefix not listed keeps the
        // English name.
        String str = lan.en;
        switch (AppUtil.languageType.split("-")[0]) {
            case "en":
                str = lan.en;
                break;
            case "zh":
                str = AppUtil.languageType.equals("zh-TW") ? lan.zhTW : lan.zhCN;
                break;
            case "zh-TW":
                str = lan.zhTW;
                break;
            case "ja":
                str = lan.ja;
                break;
            case "da":
                str = lan.da;
                break;
            case "es":
                str = lan.es;
                break;
            case "fr":
                str = lan.fr;
                break;
            case "sv":
                str = lan.sv;
                break;
            case "ca":
                str = lan.ca;
                break;
            case "no":
                str = lan.no;
                break;
            case "ko":
                str = lan.ko;
                break;
            case "it":
                str = lan.it;
                break;
            case "fi":
                str = lan.fi;
                break;
            case "pt":
                str = lan.pt;
                break;
            case "ru":
                str = lan.ru;
                break;
            case "ar":
                str = lan.ar;
                break;
            case "th":
                str = lan.th;
                break;
        }
        return str;
    }

    private void refresh() {
        // Builds the URL from editSearch2, the translated text, and shows the page view.
        binding.rvSearch.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        String trim = binding.editSearch2.getText().toString();
        // Empty text loads the default home page.
        if (TextUtils.isEmpty(trim)) {
            binding.editSearch.setText("http://www.baidu.com/");
            binding.webView.loadUrl("http://www.baidu.com/");
            binding.webView.requestFocus();
        } else {
            Log.i("MainActivity", trim);
            String str = trim.trim();
            if (!str.contains("https://")
                    && !str.contains("http://")) {
                if (str.startsWith("www")) {
                    int index = str.indexOf("www");
                    int len = str.length();
                    // startsWith makes index 0, so this removes the first three characters; "www"
                    // alone becomes "" and leads to a search with an empty query.
                    str = len > (index + 3) ? str.substring(index + 3) : "";
                }
                if (str.startsWith(".")) {
                    str = "http://www" + str;
                } else {
                    str = searchPref + Uri.encode(str);
                }
            }
            // Setting the address box also fires the TextWatcher, which translates the URL text.
            binding.editSearch.setText(str);
            binding.webView.loadUrl(str);
            binding.webView.requestFocus();
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's Go action loads the page and consumes the event; other actions are left
        // to default handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            refresh();
            SystemUtil.hideSoftKeyboard(getContext(), binding.editSearch);
            return true;
        }
        return false;
    }

    /**
     * Whether the injection ran for the current page. onPageStarted and the String-URL override
     * reset it, so each new page is injected once.
     */
    boolean isLoadLocalJS = false;

    private void loadLocalJS() {
        // The injected code adds a hidden, absolutely positioned div at the top of the body. After
        // 500 ms it adds a script tag with a relative src; shouldInterceptRequest answers that
        // request from assets.
        if (!isLoadLocalJS && binding != null) {
            Log.i(TAG, "loadLocalJS  加载本地js--" + curLan + "--curUrl=" + curUrl);
            String code = "(function(){";
            code += "var traslate=document.createElement(\"div\");";
            code += "traslate.setAttribute('id', \"google_translate_element\");";
            code += "traslate.setAttribute('style', \"position:absolute;top:10px;left:10px;z-index:2000;opacity:0.7;display:none\");";
            code += "document.body.insertBefore(traslate,document.body.firstChild);";
            code += "})();";
            code += "setTimeout(function(){var s=document.createElement(\"script\");";
            code += "s.setAttribute('src', \"/google_translate.js\");";
            code += "document.body.insertBefore(s,document.body.firstChild);" + "},500)";
            this.isLoadLocalJS = true;
            binding.webView.loadUrl("javascript:" + code);
        }
        // Scheduled on every call, even when injection is skipped, so the 1500 ms delay gives the
        // script time to load before translateTo runs.
        mHandler.sendEmptyMessageDelayed(LOAD_JS, 1500);
    }

    private class TranslateWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Clears the injection flag and copies the new URL into the address box, which fires
            // its translation watcher.
            super.onPageStarted(view, url, favicon);
            isLoadLocalJS = false;
            Log.i("开始加载", url);
            curUrl = url;
            if (binding != null) {
                binding.editSearch.setText(curUrl);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            curUrl = url;
            Log.i("跳转", curUrl);
            isLoadLocalJS = false;
            if (binding != null) {
                binding.editSearch.setText(curUrl);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                view.loadUrl(url);
                return true;
            } else {
                view.loadUrl(url);
                return false;
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // HTTP and HTTPS links load in the same view and are copied to the address box. tel:
            // links are handed to an ACTION_VIEW activity. Every other scheme is consumed without
            // loading, because the method always returns true.
            curUrl = request.getUrl().toString();
            Log.i("跳转", curUrl);
            if (curUrl.startsWith("http:") || curUrl.startsWith("https:")) {
                if (binding != null) {
                    binding.editSearch.setText(curUrl);
                }
                view.loadUrl(curUrl);
                return true;
            }

            else if (curUrl.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(curUrl));
                startActivity(intent);
            }
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Matches the script tag that loadLocalJS injects.
            if (url.contains("google_translate.js")) {
                try {
                    Log.i("shouldInterceptRequest", "replace google_translate js");
                    InputStream open = getContext().getAssets().open("translate/google_translate.js");
                    return new WebResourceResponse("application/x-javascript", "utf-8", open);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("shouldInterceptRequest", "replace js 出错1。。。" + e.getMessage());
                }
            }
            if (url.contains("element_main.js")) {
                try {
                    Log.i("shouldInterceptRequest", "replace element_main js");
                    // The element file is requested while the page's translator loads, so a
                    // LOAD_JS is also queued 1.5 s later unless source-page mode is on.
                    if (!sourceWeb) {
                        mHandler.sendEmptyMessageDelayed(LOAD_JS, 1500);
                    }
                    InputStream open = getContext().getAssets().open("translate/element_main.js");
                    return new WebResourceResponse("application/x-javascript", "utf-8", open);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("shouldInterceptRequest", "replace js 出错2。。。" + e.getMessage());
                }
            }
            else if (url.contains("main_zh-CN.js")) {
                try {
                    Log.i("shouldInterceptRequest", "replace main_zh js");
                    InputStream open = getContext().getAssets().open("translate/main_zh-CN.js");
                    return new WebResourceResponse("application/x-javascript", "utf-8", open);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("shouldInterceptRequest", "replace js 出错3。。。" + e.getMessage());
                }
            }
            else if (url.contains("translateelement.css")) {
                try {
                    InputStream open = getContext().getAssets().open("translate/translateelement.css");
                    return new WebResourceResponse("text/css", "utf-8", open);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("shouldInterceptRequest", "replace css 出错4。。。" + e.getMessage());
                }
            }
            else if (url.contains("cleardot.gif")) {
                try {
                    InputStream open = getContext().getAssets().open("translate/cleardot.gif");
                    return new WebResourceResponse("image/gif", "utf-8", open);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("shouldInterceptRequest", "replace gif 出错5。。。" + e.getMessage());
                }
            }
            // Every other request loads normally.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i("MainActivity", "end page  加载本地js, url = " + url + "---" + isLoadLocalJS);
            loadLocalJS();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onDestroy() {
        // Pending messages are removed first so no LOAD_JS runs while the WebView is being
        // destroyed. Afterwards the host window's decor views are removed; exceptions there,
        // including a missing activity, are caught and printed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (binding != null) {
            binding.webView.clearCache(true);
            binding.webView.clearHistory();
            binding.webView.destroy();
        }
        try {
            ((ViewGroup) getActivity().getWindow().getDecorView()).removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds grid items to the localized language name. curLan is read at bind time, so the item
     * whose English name matches it gets the theme color and the others get the title color.
     */
    class WebLanguageAdapter extends BaseQuickAdapter<LanguageWeb, BaseViewHolder> {

        public WebLanguageAdapter(@Nullable List<LanguageWeb> list) {
            super(R.layout.item_web_page, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, LanguageWeb lan) {
            BaseViewHolder baseViewHolder = helper.setText(R.id.tv_lan, getLangDisplay(lan));
            int color;

            if (lan.en.equals(curLan)) {
                color = getContext().getResources().getColor(R.color.text_theme);
            } else {
                color = getContext().getResources().getColor(R.color.text_title);
            }
            baseViewHolder.setTextColor(R.id.tv_lan, color);
        }
    }
}
