/*
 * Shows a photographed menu, lets the user pinch-zoom and drag it, and sends it as a JPEG to the
 * menu OCR-translation service, then opens a result screen with the recognized and translated
 * text. init reads the cached language pair, loads and compresses the picture named by the
 * "filepath" extra into byteArray, and asks for a service context id asynchronously. Once that id
 * exists, initTranslate builds one translator for OCR and one for speech. Every language change
 * (picker event, swap button, supported-language check) goes through the handler's UPDATE_LANGUAGE
 * message, which relabels the pair and rebuilds the translators when an image is loaded. Touches
 * on the image go to a scale detector for two fingers and to dragView for one finger once zoomed.
 */
package com.mirevel.baiguotong.modules.menutranslator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.pex.PermissionListener;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityTranslateBinding;
import com.mirevel.baiguotong.modules.adapter.OcrAdapter;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.ocr.OcrModifyResultActivity;
import com.mirevel.baiguotong.modules.ocr.camera.PathView;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.RequestParams;
import com.mirevel.baiguotong.modules.translate.data.result.OcrResult;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult;
import com.mirevel.baiguotong.modules.translate.listener.OcrResultListener;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TtsResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.Constant;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.PlayVoiceUtil;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.littlecheesecake.croplayout.EditableImage;
import me.littlecheesecake.croplayout.model.ScalableBox;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TranslateMenuActivity extends BaseBindingActivity<ActivityTranslateBinding> implements View.OnTouchListener {

    /**
     * FROM_RESULT_CODE and TO_RESULT_CODE are matched against both the request code and the result
     * code in onActivityResult. UPDATE and UPDATE_LANGUAGE are the two message kinds the handler
     * acts on.
     */
    private static final int FROM_RESULT_CODE = 100, TO_RESULT_CODE = 1000, UPDATE_LANGUAGE = 4;
    private final int UPDATE = 3;
    private final String TAG = "TranslateMenuActivity";
    private final PathView pathView = null;
    private EditableImage image;
    /**
     * JPEG bytes (quality 60) of the loaded picture, filled in init(String); null when no picture
     * path was passed.
     */
    private byte[] byteArray;
    private ViewDragHelper mDragHelper;
    private String username;
    private boolean isTestUser = false;
    /**
     * Each recognized line of the last OCR result is appended with a leading "\n"; both texts are
     * handed to the modify and details screens.
     */
    private String sourceText = "", targetText = "";
    /**
     * Sent unchanged as the "indexArray" extra to MenuDetailsActivity.
     */
    private final ArrayList<Integer> indexArray = new ArrayList<>();
    /**
     * menuTranslate does the OCR translation for the menu service; toTtsTranslate reads a
     * recognized line aloud. Both come from serviceContextId and are closed and nulled by
     * closeTranslate.
     */
    private ITranslate menuTranslate, toTtsTranslate;
    /**
     * Same list instance is the adapter's data, so clearing it in the OCR listener empties the
     * shown rows' backing data.
     */
    private List<OcrResult.Regions.Lines> lines;
    private OcrAdapter ocrAdapter;
    /**
     * Holds the image "height" and "width" as strings and is sent with every ocrTranslate call.
     */
    private final Map<String, String> params = new HashMap<>();

    @Override
    protected ActivityTranslateBinding createBinding() {
        hasLayoutTop = false;
        return ActivityTranslateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //设置屏幕常亮
        // Must be set first: getShareData, getSupportLanguage, the context request and the picker
        // extras all key on this service.
        mLxService = LxService.MENU;
        // Registration is what lets onLanguageEvent receive the picker's choices.
        EventBus.getDefault().register(this);
        // A missing user, or one whose login type is "Anonymous", is flagged as a test user.
        if (currentUser != null) {
            username = currentUser.getUid();
            if (currentUser.getLoginType().equals("Anonymous")) {
                isTestUser = true;
            }
        } else {
            isTestUser = true;
        }
        // getShareData must run before getSupportLanguage, which passes fromLanData and toLanData
        // on; initRecyclerView must create lines before any OCR result tries to clear it.
        getShareData(mLxService);
        getSupportLanguage();
        initRecyclerView();
        // 得到传入的参数
        String picturePath = getIntent().getStringExtra("filepath");
        if (picturePath != null && picturePath.length() > 0) {
            // Without a path no image is loaded, byteArray stays null, and the image-screen
            // buttons are never wired.
            init(picturePath);
        }
        // The id arrives asynchronously; until onResult runs, menuTranslate is null and translate2
        // returns before doing anything.
        ServiceContextManage.getServiceContextId(uid, mLxService, "", new IContextListener() {
            @Override
            public void onError(String errorCode) {
                ToastUtil.showShort(TranslateMenuActivity.this, R.string.连接翻译官失败);
            }

            @Override
            public void onResult(String serviceContextId) {
                TranslateMenuActivity.this.serviceContextId = serviceContextId;
                Log.i(TAG, "onResult: " + serviceContextId);
                initTranslate();
            }
        });
        mReceiver = new FinishReceiver();
        // On Android 13 and later the flag can be given at registration; RECEIVER_NOT_EXPORTED
        // keeps other apps' broadcasts from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, new IntentFilter("finish_activity"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, new IntentFilter("finish_activity"));
        }
        mScaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureListener());
        // The helper's callback only captures the view while preScale is above 1.
        mDragHelper = ViewDragHelper.create(binding.imageView, callback);
        //点击事件设置
        setListener();
        // Asked up front here; the translate button asks again on each tap and refuses to send
        // without the grant.
        PermissionUtils.INSTANCE.readImgCamera(this, new PermissionListener() {
            @Override
            public void permissionResult(boolean isSuccess) {
                if (!isSuccess) {
                    ToastUtil.showLong(TranslateMenuActivity.this, R.string.请开启相机及存储权限);
                }
            }
        });
    }

    /**
     * Builds the result list: a tap on a row's player plays that line's speech, and a tap on the
     * row opens the modify screen for that single line.
     */
    private void initRecyclerView() {
        lines = new ArrayList<>();
        ocrAdapter = new OcrAdapter(R.layout.item_ocr, lines);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(ocrAdapter);
        ocrAdapter.addChildClickViewIds(R.id.rlt_img_player);
        ocrAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rlt_img_player) {
                OcrResult.Regions.Lines lines = ocrAdapter.getItem(position);
                if (lines == null) {
                    return;
                }
                // Audio already cached on the line is replayed at 16000 Hz without a new request;
                // the playback callback is moved to the UI thread before touching the adapter.
                if (lines.getAudioData() != null && lines.getAudioData().length > 0) {
                    PlayVoiceUtil.getInstance().playVoice(lines.getAudioData(), 16000, result -> {
                        runOnUiThread(() -> {
                            lines.setPlayState(result);
                            ocrAdapter.setPlayPosition(position);
                        });
                    });
                } else {
                    // Rebuilt lazily because closeTranslate may have nulled it; the second check
                    // returns if no translator could be obtained.
                    if (toTtsTranslate == null) {
                        toTtsTranslate = BGTTranslate.getTranslate(serviceContextId);
                        RequestParams params = buildParams("", fromLanData.getSpeechCode(), LxService.TTS);
                        toTtsTranslate.init(params);
                    }
                    if (toTtsTranslate == null) {
                        return;
                    }
                    // Speech is requested in the source language's speech code, since the row's
                    // words are in the source language.
                    toTtsTranslate.text2SoundTranslate(lines.getWords(), fromLanData.getSpeechCode());
                    toTtsTranslate.setResultListener(new TtsResultListener(){
                        @Override
                        public void onResult(TtsResult sTTSResult) {
                            super.onResult(sTTSResult);
                            byte[] data = sTTSResult.getTarget();
                            if (data != null && data.length > 0) {
                                // The listener is replaced on every tap, so a result is applied
                                // only if its text equals this row's words; audio meant for
                                // another row is not stored here.
                                if (sTTSResult.getText().equals(lines.getWords())){
                                    // Caching the audio on the line lets the next tap take the
                                    // fast path above.
                                    lines.setAudioData(data);
                                    PlayVoiceUtil.getInstance().playVoice(lines.getAudioData(), 16000, result -> {
                                        runOnUiThread(() -> {
                                            lines.setPlayState(result);
                                            ocrAdapter.setPlayPosition(position);
                                        });
                                    });
                                }
                            } else {
                                // An empty or null audio payload is reported as a network error,
                                // shown from the UI thread.
                                runOnUiThread(() -> ToastUtil.showLong(TranslateMenuActivity.this, R.string.网络异常));
                            }
                        }
                    });
                }
            }
        });
        // Opens the modify screen with only this row's words and translation instead of the joined
        // texts.
        ocrAdapter.setOnItemClickListener((adapter, view, position) -> {
            OcrResult.Regions.Lines lines1 = ocrAdapter.getItem(position);
            if (lines1 == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("fromCode", fromLanData.getCode());
            intent.putExtra("toCode", toLanData.getCode());
            intent.putExtra("sourceText", lines1.getWords());
            intent.putExtra("targetText", lines1.getTranslation());
            intent.setClass(this, OcrModifyResultActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Rebuilds both translators for the current language pair. Without a context id it does
     * nothing. Old translators are closed first so their listeners stop delivering, and the joined
     * texts are reset. When the service reports a state after init, billing is started and the
     * current image is sent right away.
     */
    private void initTranslate() {
        if (TextUtils.isEmpty(serviceContextId)) {
            return;
        }
        // Hides the drag overlay each time the pair changes.
        binding.dragView.setVisibility(View.GONE);
        closeTranslate();
        sourceText = "";
        targetText = "";
        menuTranslate = BGTTranslate.getTranslate(serviceContextId);
        menuTranslate.setResultListener(new OcrResultListener() {
            @Override
            public void onError(String sTRErrorCode) {
                super.onError(sTRErrorCode);
                ToastUtil.showLong(TranslateMenuActivity.this, R.string.无识别结果);
                dialogDismiss();
            }

            @Override
            public void onResult(OcrResult sTTKResult) {
                super.onResult(sTTKResult);
                dialogDismiss();
                // The list and the combined texts are cleared even if the result is empty or
                // malformed, so stale lines never stay on screen or repeat in the next result.
                lines.clear();
                sourceText = "";
                targetText = "";
                if (sTTKResult == null) {
                    return;
                }
                if (sTTKResult.getRegions() == null) {
                    return;
                }
                // Example: two regions holding lines "A","B" and "C" give sourceText "\nA\nB\nC";
                // targetText is built the same way from the translations.
                int regionCount = sTTKResult.getRegions().size();
                for (int p = 0; p < regionCount; p++) {
                    for (OcrResult.Regions.Lines vLines : sTTKResult.getRegions().get(p).getLines()) {
                        sourceText = sourceText + "\n" + vLines.getWords();
                        targetText = targetText + "\n" + vLines.getTranslation();
                    }
                }
                // Every non-null result with regions opens the modify screen with the joined
                // texts, even when no line was found.
                Intent intent = new Intent();
                intent.putExtra("fromCode", fromLanData.getCode());
                intent.putExtra("toCode", toLanData.getCode());
                intent.putExtra("sourceText", sourceText);
                intent.putExtra("targetText", targetText);
                intent.setClass(TranslateMenuActivity.this, OcrModifyResultActivity.class);
                startActivity(intent);
            }
        });
        menuTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult stateResult) {
                super.onResult(stateResult);
                // Billing is marked started before the image goes out, on each state result.
                menuTranslate.updateBilling(BillingStatus.START);
                translate2(byteArray);
            }
        });
        // The OCR translator gets source code, target code and the menu service.
        menuTranslate.init(buildParams(fromLanData.getCode(), toLanData.getCode(), mLxService));
        // The speech translator gets an empty source and the source language's speech code, so
        // rows are read in the language they were recognized in.
        toTtsTranslate = BGTTranslate.getTranslate(serviceContextId);
        RequestParams params = buildParams("", fromLanData.getSpeechCode(), LxService.TTS);
        toTtsTranslate.init(params);
    }

    /**
     * Nulling the fields matters: translate2 checks menuTranslate for null, and row taps rebuild
     * toTtsTranslate when it is null.
     */
    private void closeTranslate() {
        if (menuTranslate != null) {
            menuTranslate.close();
            menuTranslate = null;
        }
        if (toTtsTranslate != null) {
            toTtsTranslate.close();
            toTtsTranslate = null;
        }
    }

    /**
     * Fetches the languages this service supports; when checkInterNational returns true a refresh
     * is posted. The handler was created on the main thread, so the label and translator work
     * happens there.
     */
    private void getSupportLanguage() {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageData -> {
            if (LanCacheUtils.getInstance().checkInterNational(mLxService, languageData, fromLanData, toLanData)) {
                handler.sendEmptyMessage(UPDATE_LANGUAGE);
            }
        });
    }

    /**
     * UPDATE re-enables the translate button after a result or error. UPDATE_LANGUAGE refreshes
     * the labels and rebuilds the translators only when an image has been compressed;
     * initTranslate still returns early until a context id exists.
     */
    Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case UPDATE:
                binding.btnTranslate.setEnabled(true);
                break;
            case UPDATE_LANGUAGE:
                binding.tvFrom.setText(fromLanData.getName());
                binding.tvTo.setText(toLanData.getName());
                if (byteArray != null && byteArray.length > 0) {
                    initTranslate();
                }
                break;
        }
        return false;
    });

    /**
     * The cached pair is stored under the service id followed by "FROM" or "TO", the same keys the
     * swap button writes; a missing side falls back to the "menu" default.
     */
    private void getShareData(LxService tag) {
        fromLanData = LanCacheUtils.getInstance().getItemByTag(tag.id() + "FROM");
        toLanData = LanCacheUtils.getInstance().getItemByTag(tag.id() + "TO");
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("menu");
        }
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("menu");
        }
        // The message is handled after init returns, so byteArray from init(String) is already set
        // by then.
        handler.sendEmptyMessage(UPDATE_LANGUAGE);
    }

    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent event) {
        // The language picker caches the choice and posts it here; only this service's apply.
        if (event.getChoice() == mLxService.id()) {
            // An event without language data is ignored rather than clearing a side.
            if (event.getData() == null) return;
            if (event.getType().equals("FROM")) {
                fromLanData = event.getData();
            } else if (event.getType().equals("TO")) {
                toLanData = event.getData();
            }
            handler.sendEmptyMessage(UPDATE_LANGUAGE);
        }
    }

    /**
     * A refresh is posted only when the request code and result code equal the same constant; the
     * extras are only logged, and the labels come from the current fromLanData and toLanData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FROM_RESULT_CODE) {
            if (data != null) {
                Log.d(TAG, "onActivityResult:from--" + data.getStringExtra("from"));
                Log.d(TAG, "onActivityResult:from--" + data.getStringExtra("fromName"));
                if (resultCode == FROM_RESULT_CODE) {
                    Message message = Message.obtain();
                    message.what = UPDATE_LANGUAGE;
                    handler.sendMessage(message);
                }
            }

        }
        if (requestCode == TO_RESULT_CODE) {
            if (data != null) {
                Log.d(TAG, "onActivityResult:to--" + data.getStringExtra("to"));
                Log.d(TAG, "onActivityResult:to--" + data.getStringExtra("toName"));
                if (resultCode == TO_RESULT_CODE) {
                    Message message = Message.obtain();
                    message.what = UPDATE_LANGUAGE;
                    handler.sendMessage(message);
                }
            }

        }

    }

    /**
     * A file that cannot be decoded leaves byteArray null and the buttons unwired. Otherwise it
     * records the image size in params, stores the screen size used by the drag clamps, compresses
     * the image, and wires the image and buttons.
     */
    private void init(String picturePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        if (bitmap == null) {
            return;
        }
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Log.i(TAG, "init:height=" + height + "--width=" + width);

        params.put("height", height + "");
        params.put("width", width + "");
        //获取屏幕尺寸
        screenHeight = SystemUtil.getScreenSize(this)[1];
        screenWidth = SystemUtil.getScreenSize(this)[0];
        //设置新的图片宽高
        binding.mResultView.setImgSize(width, height);

        // 压缩为JPEG字节数组
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, data);
        Log.i(TAG, "init: " + result);
        if (result) {
            byteArray = data.toByteArray();
        } else {
            byteArray = new byte[1];
        }
        //绑定ImageView
        binding.imageView.setOnTouchListener(this);
        image = new EditableImage(picturePath);
        binding.imageView.initView(this, image);
        binding.imageView.removeViewAt(1);

        //识别翻译
        binding.btnTranslate.setOnClickListener(v -> PermissionUtils.INSTANCE.readImgCamera(TranslateMenuActivity.this, granted -> {
            if (granted) {
                if (Config.isConnectionNetwork) {
                    if (byteArray == null) {
                        byteArray = new byte[1];
                    }
                    if (byteArray.length == 0) {
                        ToastUtil.showLong(TranslateMenuActivity.this, R.string.无识别结果);
                        return;
                    }
                } else {
                    ToastUtil.showShort(TranslateMenuActivity.this, R.string.network_disconnected);
                    return;
                }
            } else {
                ToastUtil.showLong(TranslateMenuActivity.this, R.string.请开启相机及存储权限);
                return;
            }
            translate2(byteArray);
        }));
        //清除
        LinearLayout clear = (LinearLayout) findViewById(R.id.ll_clear);
        // The clear control is hidden; its handler resets the crop box to fixed coordinates and
        // redraws the image.
        clear.setVisibility(View.GONE);
        clear.setOnClickListener(v -> {
            image.setBox(new ScalableBox(25, 180, 640, 880));
            binding.imageView.initView(TranslateMenuActivity.this, image);
        });
        //重拍
        Button btnReplay = (Button) findViewById(R.id.btn_replay);
        btnReplay.setOnClickListener(v -> {
            // RESULT_CANCELED tells the caller to retake the photo.
            setResult(RESULT_CANCELED);
            finish();
        });
        //修改
        binding.btnModify.setOnClickListener(v -> {
            Log.i(TAG, "init: fromCode=" + fromLanData.getCode());
            Intent intent = new Intent();
            intent.putExtra("fromCode", fromLanData.getCode());
            intent.putExtra("toCode", toLanData.getCode());
            intent.putExtra("sourceText", sourceText);
            intent.putExtra("targetText", targetText);
            intent.setClass(TranslateMenuActivity.this, OcrModifyResultActivity.class);
            startActivity(intent);
        });
        //详情
        binding.btnDetails.setOnClickListener(v -> {
            Log.i(TAG, "btnDetails: fromCode=" + fromLanData.getCode());
            Intent intent = new Intent();
            intent.putExtra("fromCode", fromLanData.getCode());
            intent.putExtra("toCode", toLanData.getCode());
            intent.putExtra("sourceText", sourceText);
            intent.putExtra("targetText", targetText);
            intent.putIntegerArrayListExtra("indexArray", indexArray);
            intent.setClass(TranslateMenuActivity.this, MenuDetailsActivity.class);
            startActivity(intent);

        });
    }

    /**
     * Shows the wait popup, writes the bytes to CACHE_PATH/menu.jpg (overwritten on each call) and
     * sends that path with params. Write failures are only printed, and ocrTranslate is still
     * called with the path. The popup is closed by dialogDismiss in the OCR listener's onResult
     * and onError.
     */
    private void translate2(byte[] byteArray) {
        if (menuTranslate == null) {
            return;
        }
        showDialog();
        File file = new File(Constant.CACHE_PATH + "/menu.jpg");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(byteArray);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //把图片文件发送到接口
        menuTranslate.ocrTranslate(file.getPath(), params);
    }

    /**
     * Re-enabling goes through the handler because result listeners may run off the main thread;
     * the popup is closed here as well.
     */
    private void dialogDismiss() {
        Message message = Message.obtain();
        message.what = UPDATE;
        handler.sendMessage(message);
        dismissPPW();
    }

    @Override
    protected void onDestroy() {
        // Guarded because init may not have reached registration.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
        // Releases both translators so no listener delivers to a finished activity.
        closeTranslate();
    }

    /**
     * 处理剪切
     */
    private void cut(Bitmap bitmap, int x, int y, int width, int height) {
        Bitmap bitMap = Bitmap.createBitmap(bitmap, x, y, width, height);
        binding.imageView.setDrawingCacheEnabled(false);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, 60, data);
        data.toByteArray();
    }

    private void clear() {
        if (pathView == null) {
            return;
        }
        for (int p = 0, size = pathView.getmUserAllPaths().size(); p < size; p++) {
            pathView.undoPath();
        }
    }

    /**
     * 显示等待动画弹框
     */
    private void showDialog() {
        binding.btnTranslate.setEnabled(false);
        binding.btnTranslate.setEnabled(false);
        getWaitPPW(getString(R.string.识别中)).showAsDropDown(binding.imgBack);
        waitPPW.setOnDismissListener(() -> binding.btnTranslate.setEnabled(true));

    }

    /**
     * Only captures a view while the image is zoomed (preScale above 1).
     */
    private final ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return preScale > 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {

            // Allowed left range is ±screenWidth·(preScale−1)/2. Example: width 1080 and preScale
            // 1.5 give −270..270, so a left of 400 becomes 270. The result view is moved too so
            // the overlay stays aligned.
            if (left < (screenWidth - screenWidth * preScale) / 2) {
                left = (int) (screenWidth - screenWidth * preScale) / 2;
            }
            if (left > (screenWidth * preScale - screenWidth) / 2) {
                left = (int) (screenWidth * preScale - screenWidth) / 2;
            }
            binding.mResultView.setLeft(left);
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Same clamp on the height. Example: height 1920 and preScale 2 give −960..960.
            if (top < (screenHeight - screenHeight * preScale) / 2) {
                top = (int) (screenHeight - screenHeight * preScale) / 2;
            }

            if (top > (screenHeight * preScale - screenHeight) / 2) {
                top = (int) (screenHeight * preScale - screenHeight) / 2;
            }
            binding.mResultView.setTop(top);
            return top;
        }
    };
    /**
     * Pointer position at ACTION_DOWN; each move is measured from it.
     */
    private float downX, downY;

    /**
     * 滑动拖动布局
     *
     */
    private void dragView(MotionEvent even) {
        switch (even.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (System.currentTimeMillis() - doubleClick < 500) {
                    preScale = 1.0f;
                    scale = 1.0f;
                    binding.mResultView.setScaleX(1.0f);
                    binding.mResultView.setScaleY(1.0f);
                    binding.imageView.setScaleX(1.0f);
                    binding.imageView.setScaleY(1.0f);
                    int resultWidth = binding.mResultView.getWidth();
                    int resultHeight = binding.mResultView.getHeight();
                    binding.mResultView.layout(0, 0, resultWidth, resultHeight);
                    int imageWidth = binding.imageView.getWidth();
                    int imageHeight = binding.imageView.getHeight();
                    binding.imageView.layout(0, 0, imageWidth, imageHeight);
                } else {
                    doubleClick = System.currentTimeMillis();
                }
                isDrag = false;
                downX = even.getX();
                downY = even.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = even.getX() - downX;
                float moveY = even.getY() - downY;
                if (Math.abs(moveX) > 3 || Math.abs(moveY) > 3) {
                    int left = (int) (binding.imageView.getLeft() + moveX);
                    int right = left + binding.imageView.getWidth();
                    int top = (int) (binding.imageView.getTop() + moveY);
                    int bottom = top + binding.imageView.getHeight();

                    if (left < 0) {
                        // At least 100 px stays visible on the left. Example: width 1000 and a
                        // left of −950 become −900, with right 100.
                        if (left < -binding.imageView.getWidth() + 100) {
                            left = -binding.imageView.getWidth() + 100;
                        }
                        right = left + binding.imageView.getWidth();
                    } else if (right > binding.imageView.getWidth() * 2) {
                        right = binding.imageView.getWidth() * 2;
                        left = right - binding.imageView.getWidth();
                    }

                    if (top < 0) {
                        // The top may rise at most half the height above 0, and the bottom may go
                        // no lower than twice the height.
                        if (top < -binding.imageView.getHeight() / 2) {
                            top = -binding.imageView.getHeight() / 2;
                        }
                        bottom = top + binding.imageView.getHeight();
                    } else if (bottom > binding.imageView.getHeight() * 2) {
                        bottom = binding.imageView.getHeight() * 2;
                        top = bottom - binding.imageView.getHeight();
                    }
                    binding.imageView.layout(left, top, right, bottom);
                    binding.mResultView.layout(left, top, right, bottom);
                    isDrag = true;
                } else {
                    isDrag = false;
                }
                break;
        }
    }

    /**
     * 处理手势
     */
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * scale follows the pinch in progress; preScale is the scale committed when the last pinch
     * ended and decides whether dragging is allowed.
     */
    private float scale;
    private float preScale = 1.0f;
    private int screenHeight, screenWidth;

    /**
     * Time the last pinch ended; single-finger events within 200 ms of it are ignored.
     */
    private long lastMultiTouchTime = 0;

    /**
     * Time of the previous down, used for the 500 ms double-tap check in dragView.
     */
    private long doubleClick = 0;

    /**
     * Events with more than one pointer go to the scale detector; a second finger down sets
     * needToHandle. Single-pointer events within 200 ms of a pinch end are dropped so lifting
     * fingers is not read as a drag. Otherwise, when needToHandle is set, they are consumed and
     * dragged only while zoomed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getPointerCount() > 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    needToHandle = false;
                    break;
                case MotionEvent.ACTION_POINTER_2_DOWN:
                    needToHandle = true;
                    break;
            }
            return mScaleGestureDetector.onTouchEvent(event);
        } else {
            if (System.currentTimeMillis() - lastMultiTouchTime > 200) {
                if (needToHandle) {
                    try {
                        if (preScale > 1) {
                            dragView(event);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isDrag;
    private boolean needToHandle = true;

    public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float currentSpan = scaleGestureDetector.getPreviousSpan();
            float newSpan = scaleGestureDetector.getCurrentSpan();
            if (newSpan < currentSpan) {
                scale = preScale - (currentSpan - newSpan) / 1000;
            } else {
                scale = preScale + (newSpan - currentSpan) / 1000;
            }
            // Scales of 0.5 or less are not applied to the views but still stay in scale and are
            // committed at the gesture's end.
            if (scale > 0.5) {
                binding.imageView.setScaleX(scale);
                binding.imageView.setScaleY(scale);
                binding.mResultView.setScaleX(scale);
                binding.mResultView.setScaleY(scale);
            }

            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            // Commits the pinch and stamps its end for the 200 ms guard in onTouch.
            preScale = scale;
            lastMultiTouchTime = System.currentTimeMillis();
        }

    }

    /**
     * Closes this screen when a "finish_activity" broadcast arrives.
     */
    class FinishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("finish_activity")) {
                finish();
            }
        }
    }

    private FinishReceiver mReceiver;

    /**
     * 翻译方向设置
     */
    private void setListener() {
        //切换源语言
        binding.tvFrom.setOnClickListener(v -> {
            if (fastClick()) {
                return;
            }
            startActivity(new Intent(mContext, LanguageChoiceActivity.class)
                    .putExtra("type", "FROM")
                    .putExtra("languageChoiceType", mLxService.id()));
        });
        //切换目标语言
        binding.tvTo.setOnClickListener(v -> {
            if (fastClick()) {
                return;
            }
            startActivity(new Intent(mContext, LanguageChoiceActivity.class)
                    .putExtra("type", "TO")
                    .putExtra("languageChoiceType", mLxService.id()));
        });
        //切换语言方向
        binding.imgSwitch.setOnClickListener(v -> {
            if (fastClick()) {
                return;
            }
            // 刷新界面
            LanguageData fromLanguage = fromLanData;
            fromLanData = toLanData;
            toLanData = fromLanguage;
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService.id() + "FROM");
            LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService.id() + "TO");
            handler.sendEmptyMessage(UPDATE_LANGUAGE);
        });
    }
}
