/*
 * Loads a photo named by the "filepath" extra, compresses it to JPEG bytes, and sends it for
 * recognition and translation once a service context id arrives asynchronously. Recognized lines
 * appear in a list and as an overlay on the image. initTranslate builds a fresh OCR translator and
 * a TTS translator from serviceContextId, fromLanData and toLanData. It does nothing until the id
 * is set, and the UPDATE_LANGUAGE message reruns it whenever the languages change and image bytes
 * exist. Touch handling pinch-zooms the image and overlay together and, once they are zoomed,
 * drags them with one finger.
 */
package com.mirevel.baiguotong.modules.ocr;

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

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.databinding.ActivityTranslateBinding;
import com.mirevel.baiguotong.modules.adapter.OcrAdapter;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.language.LanguageChoiceActivity;
import com.mirevel.baiguotong.modules.ocr.camera.PathView;
import com.mirevel.baiguotong.modules.translate.ArrearsEvent;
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

/**
 * fromLanData, toLanData, serviceContextId, uid, mLxService, binding, waitPPW and mContext are not
 * declared here, so they are inherited from BaseBindingActivity. This class reads and writes them
 * directly, which means the language and context state is shared with the base class.
 */
public class TranslateActivity extends BaseBindingActivity<ActivityTranslateBinding> implements View.OnTouchListener {
    private final int UPDATE = 3;
    private static final int UPDATE_LANGUAGE = 4;
    private static final int SHOW_DIALOG = 5;
    private final String TAG = "TranslateActivity";
    /**
     * JPEG bytes of the loaded photo. The field stays null until init(filepath) decodes an image,
     * and it holds a single byte when compression fails, so translate2 still receives a non-empty
     * array.
     */
    private byte[] byteArray;
    private int screenHeight;
    private int screenWidth;
    private final PathView pathView = null;
    private FinishReceiver mReceiver;
    private final int STORAGE_REQUEST_PERMISSION = 106;
    /**
     * Newline-joined source and translated text of every recognized line, sent to
     * OcrModifyResultActivity by the modify button. Both strings are reset only in initTranslate.
     */
    private String sourceText = "", targetText = "";
    /**
     * ocrTranslate does recognition and toTtsTranslate speaks a line's source words;
     * closeTranslate closes and nulls both before each rebuild.
     */
    private ITranslate ocrTranslate, toTtsTranslate;
    /**
     * Image height and width as strings, filled in init(filepath) and sent with every OCR request.
     */
    private final Map<String, String> params = new HashMap<>();
    private OcrAdapter ocrAdapter;
    /**
     * True while the results panel is hidden by the show/hide toggle.
     */
    private boolean isShowPic = false;
    /**
     * Built without a Looper argument, so the handler is bound to the thread that constructs the
     * activity. sendEmptyMessage always queues, so a sender never runs these cases inline.
     */
    Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case UPDATE_LANGUAGE:
                binding.tvFrom.setText(fromLanData.getName());
                binding.tvTo.setText(toLanData.getName());
                // Skips the re-init when no image was decoded, so a language change made before
                // any photo only updates the labels.
                if (byteArray != null && byteArray.length > 0) {
                    initTranslate();
                }
                break;
            case UPDATE:
                binding.btnTranslate.setEnabled(true);
                break;
            case SHOW_DIALOG:
                showDialog();
                break;
        }
        return false;
    });
    /**
     * The adapter is built with this same list instance, and onResult clears and refills it in
     * place.
     */
    private List<OcrResult.Regions.Lines> lines;
    /**
     * Selects the panel placement. "bottom", "left" and "right" each pick one RecyclerView and
     * drag-view pair; any other value leaves no adapter.
     */
    private String orient;

    @Override
    protected ActivityTranslateBinding createBinding() {
        hasLayoutTop = false;
        return ActivityTranslateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //注册事件总线
        EventBus.getDefault().register(this);
        // Must be set first, because getShareData, getSupportLanguage and the context request
        // below all key on mLxService.
        mLxService = LxService.OCR;
        //提取出共享数据
        getShareData(mLxService);

        //查询支持的语言
        getSupportLanguage();
        // A missing orient and "top" both fall back to "bottom"; "left", "right" and other strings
        // pass through unchanged.
        orient = getIntent().getStringExtra("orient");
        if (TextUtils.isEmpty(orient)) {
            orient = "bottom";
        } else if (orient.equals("top")) {
            orient = "bottom";
        }
        //初始化RecyclerView
        initRecyclerView();
        // init(filepath) runs before the context request below is issued, so byteArray is normally
        // set before initTranslate runs. With no path, byteArray stays null and translate2 returns
        // early.
        String filepath = getIntent().getStringExtra("filepath");
        if (filepath != null && filepath.length() > 0) {
            init(filepath);
        }
        // initTranslate runs only from the success callback. On error a toast is shown and no
        // translator is built, which leaves translate2 doing nothing.
        ServiceContextManage.getServiceContextId(uid, mLxService, "", new IContextListener() {
            @Override
            public void onError(String errorCode) {
                ToastUtil.showShort(TranslateActivity.this, R.string.连接翻译官失败);
            }

            @Override
            public void onResult(String serviceContextId) {
                TranslateActivity.this.serviceContextId = serviceContextId;
                Log.i(TAG, "onResult: " + TranslateActivity.this.serviceContextId);
                //初始化翻译功能
                initTranslate();

            }
        });
        // From API 33 an export flag is passed; RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering "finish_activity" here. Older releases register without a flag.
        mReceiver = new FinishReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, new IntentFilter("finish_activity"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, new IntentFilter("finish_activity"));
        }
        // The scale detector is fed from onTouch only while two or more pointers are down.
        mScaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureListener());
        mDragHelper = ViewDragHelper.create(binding.imageView, callback);
        setListener();
        // A denial only shows a toast. The translate button checks the permission again before
        // each request.
        PermissionUtils.INSTANCE.readImgCamera(this, isSuccess -> {
            if (!isSuccess) {
                ToastUtil.showLong(TranslateActivity.this, R.string.请开启相机及存储权限);
            }
        });
    }

    /**
     * Builds one adapter over the shared lines list in the RecyclerView that matches orient: a
     * vertical list for bottom, a reversed horizontal list for left, and a normal horizontal list
     * for right.
     */
    private void initRecyclerView() {
        lines = new ArrayList<>();
        if (orient.equals("bottom")) {
            ocrAdapter = new OcrAdapter(R.layout.item_ocr, lines);
            binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.mRecyclerView.setAdapter(ocrAdapter);
        } else if (orient.equals("left")) {
            ocrAdapter = new OcrAdapter(R.layout.item_ocr_left, lines);
            binding.mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
            binding.mRecyclerViewLeft.setAdapter(ocrAdapter);
        } else if (orient.equals("right")) {
            ocrAdapter = new OcrAdapter(R.layout.item_ocr_right, lines);
            binding.mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            binding.mRecyclerViewRight.setAdapter(ocrAdapter);
        }
        // An unknown orient leaves ocrAdapter null, so no click handlers are attached.
        if (ocrAdapter == null) return;
        ocrAdapter.addChildClickViewIds(R.id.rlt_img_player);
        // The play button plays cached audio at once. Otherwise it sends the words to the TTS
        // translator and caches the reply on the item before playing it.
        ocrAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rlt_img_player) {
                OcrResult.Regions.Lines lines = ocrAdapter.getItem(position);
                if (lines == null) return;
                if (lines.getAudioData() != null && lines.getAudioData().length > 0) {
                    // Playback state changes are posted with runOnUiThread before they touch the
                    // item and the adapter's play position.
                    PlayVoiceUtil.getInstance().playVoice(lines.getAudioData(), 16000, playState -> runOnUiThread(() -> {
                        lines.setPlayState(playState);
                        ocrAdapter.setPlayPosition(position);
                    }));
                } else {
                    // Rebuilt lazily when null, with the same source speech code that
                    // initTranslate uses, so the source words are what gets spoken.
                    if (toTtsTranslate == null) {
                        toTtsTranslate = BGTTranslate.getTranslate(serviceContextId);
                        RequestParams baseParams = buildParams("", fromLanData.getSpeechCode(), LxService.TTS);
                        toTtsTranslate.init(baseParams);
                    }
                    if (toTtsTranslate == null) return;
                    toTtsTranslate.text2SoundTranslate(lines.getWords(), fromLanData.getSpeechCode());
                    toTtsTranslate.setResultListener(new TtsResultListener() {
                        @Override
                        public void onResult(TtsResult data) {
                            super.onResult(data);
                            byte[] tempAudio = data.getTarget();
                            if (tempAudio != null && tempAudio.length > 0) {
                                // Audio is attached only when the reply's text equals this item's
                                // words, so a reply for a different line is not stored on this
                                // one.
                                if (data.getText().equals(lines.getWords())) {
                                    lines.setAudioData(tempAudio);
                                    PlayVoiceUtil.getInstance().playVoice(lines.getAudioData(), 16000, playState -> runOnUiThread(() -> {
                                        lines.setPlayState(playState);
                                        ocrAdapter.setPlayPosition(position);
                                    }));
                                }
                            } else {
                                // An empty audio reply shows an error toast on the UI thread.
                                runOnUiThread(() -> ToastUtil.showLong(TranslateActivity.this, R.string.网络异常));
                            }
                        }
                    });

                }
            }
        });
        // Tapping a row opens OcrModifyResultActivity with only that line's text and translation;
        // the modify button sends all lines instead.
        ocrAdapter.setOnItemClickListener((adapter, view, position) -> {
            OcrResult.Regions.Lines lines = ocrAdapter.getItem(position);
            if (lines == null) return;
            Intent intent = new Intent();
            intent.putExtra("fromCode", fromLanData.getCode());
            intent.putExtra("toCode", toLanData.getCode());
            intent.putExtra("sourceText", lines.getWords());
            intent.putExtra("targetText", lines.getTranslation());
            intent.setClass(TranslateActivity.this, OcrModifyResultActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Rebuilds both translators for the current language pair. The empty-id guard makes calls that
     * arrive before the context reply harmless. The drag views stay hidden until the next result
     * shows one again.
     */
    private void initTranslate() {
        if (TextUtils.isEmpty(serviceContextId)) return;
        binding.dragView.setVisibility(View.GONE);
        binding.dragViewLeft.setVisibility(View.GONE);
        binding.dragViewRight.setVisibility(View.GONE);
        // Each rebuild starts from closed, nulled translators rather than reusing the previous
        // ones.
        closeTranslate();
        sourceText = "";
        targetText = "";
        ocrTranslate = BGTTranslate.getTranslate(serviceContextId);
        ocrTranslate.setResultListener(new OcrResultListener() {
            @Override
            public void onResult(OcrResult data) {
                super.onResult(data);
                dialogDismiss();
                // Regions are flattened in order into the shared list, and every line is also
                // appended to the running text.
                int size = data.getRegions().size();
                lines.clear();
                for (int i = 0; i < size; i++) {
                    // The loop variable shadows the lines field, so the field is reached as
                    // TranslateActivity.this.lines. Each line is added with a leading newline:
                    // after the reset in initTranslate, lines "A" and "B" give sourceText
                    // "\nA\nB".
                    for (OcrResult.Regions.Lines lines : data.getRegions().get(i).getLines()) {
                        sourceText = sourceText + "\n" + lines.getWords();
                        targetText = targetText + "\n" + lines.getTranslation();
                        TranslateActivity.this.lines.add(lines);
                    }
                }
                // The overlay receives the whole result and draws it using the image size set in
                // init(filepath).
                binding.mResultView.setOcrResult(data);

                upDataDragView();
                // setList receives the same list object the adapter was created with.
                if (ocrAdapter != null) ocrAdapter.setList(lines);
                binding.btnTranslate.setVisibility(View.GONE);
                binding.btnModify.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String errorCode) {
                super.onError(errorCode);
                ToastUtil.showLong(TranslateActivity.this, R.string.无识别结果);
                dialogDismiss();
                // Error code "1100" also closes the screen; any other code leaves it open after
                // the toast.
                if (errorCode.equals("1100")) {
                    finish();
                }
            }
        });
        // When the translator reports a state result, the image is submitted automatically.
        // translate2 still returns early while byteArray is null or empty.
        ocrTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                translate2(byteArray);
            }
        });
        // The OCR pair uses the plain codes. The TTS translator below uses the source speech code
        // with an empty first argument.
        RequestParams baseParams = buildParams(fromLanData.getCode(), toLanData.getCode(), mLxService);
        ocrTranslate.init(baseParams);
        toTtsTranslate = BGTTranslate.getTranslate(serviceContextId);
        RequestParams ttsParams = buildParams("", fromLanData.getSpeechCode(), LxService.TTS);
        toTtsTranslate.init(ttsParams);
    }


    /**
     * The null checks let this run repeatedly: from initTranslate before every rebuild, and from
     * onDestroy.
     */
    private void closeTranslate() {
        if (ocrTranslate != null) {
            ocrTranslate.close();
            ocrTranslate = null;
        }
        if (toTtsTranslate != null) {
            toTtsTranslate.close();
            toTtsTranslate = null;
        }
    }

    /**
     * 获取支持的语言
     */
    private void getSupportLanguage() {
        // The lookup reports asynchronously. The labels and translators are refreshed only when
        // checkInterNational returns true.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, list -> {
            if (LanCacheUtils.getInstance().checkInterNational(mLxService, list, fromLanData, toLanData)) {
                handler.sendEmptyMessage(UPDATE_LANGUAGE);
            }
        });
    }

    /**
     * 获取应用共享中存储的数据
     */
    private void getShareData(LxService mLxService) {
        // Cached choices are keyed by the service id plus "FROM" or "TO", the same keys the swap
        // button saves under. A missing entry falls back to the OCR default.
        fromLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id() + "FROM");
        toLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id() + "TO");
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("ocr");
        }
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("ocr");
        }
        //更新状态栏语言
        handler.sendEmptyMessage(UPDATE_LANGUAGE);
    }

    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent event) {
        // Only events tagged with this service's id apply, and null data is ignored. A type other
        // than FROM or TO still triggers a refresh with unchanged languages.
        if (event.getChoice() == mLxService.id()) {
            if (event.getData() == null) return;
            if (event.getType().equals("FROM")) {
                fromLanData = event.getData();
            } else if (event.getType().equals("TO")) {
                toLanData = event.getData();
            }
            handler.sendEmptyMessage(UPDATE_LANGUAGE);
        }

    }

    @Subscribe
    public void onEvent(ArrearsEvent event) {
        ToastUtil.showLong(this, R.string.余额不足);
        finish();
    }

    /**
     * Cleared while a second finger goes down and set again when one lifts; single-finger handling
     * in onTouch waits for it.
     */
    private boolean needToHandle = true;
    /**
     * Time the last pinch ended. Single-finger events within 200 ms after it are not handled, so
     * the end of a pinch is not read as a drag.
     */
    private long lastMultiTouchTime = 0;
    /**
     * Time of the last ACTION_DOWN that did not reset the zoom. A second down within 500 ms of it
     * resets scale and position.
     */
    private long doubleClick = 0;
    private float downX;
    private float downY;
    private ViewDragHelper mDragHelper;
    private boolean isDrag;
    /**
     * scale is the live pinch value. preScale is the committed scale, read back from the view when
     * a pinch ends, and drags happen only while it exceeds 1.
     */
    private float scale;
    private float preScale = 1.0f;
    private ScaleGestureDetector mScaleGestureDetector;

    /**
     * Image model shown by imageView, kept so the clear button can reset its box.
     */
    private EditableImage image;
    /**
     * Decodes the photo, records its size, compresses it and wires the buttons. A file that fails
     * to decode leaves byteArray null and none of these button listeners set.
     */
    private void init(final String Path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bitmap must be mutable because setConfig below reconfigures it in place, and that
        // throws on an immutable bitmap.
        options.inMutable = true;
        final Bitmap bitmap = BitmapFactory.decodeFile(Path, options);
        if (bitmap == null) {
            return;
        }
        final int imgHeight = bitmap.getHeight();
        final int imgwidth = bitmap.getWidth();
        params.put("height", String.valueOf(imgHeight));
        params.put("width", String.valueOf(imgwidth));
        Log.i(TAG, "init:height=" + imgHeight + "--width=" + imgwidth);
        // The screen size feeds the drag limits in callback.
        screenHeight = SystemUtil.getScreenSize(this)[1];
        screenWidth = SystemUtil.getScreenSize(this)[0];
        binding.mResultView.setImgSize(imgwidth, imgHeight);
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        bitmap.setConfig(Bitmap.Config.ARGB_4444);
        // Quality 60 JPEG. On failure a single placeholder byte is stored so the later empty
        // checks pass.
        boolean b = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outstr);
        Log.i(TAG, "init: " + b);
        if (b) {
            byteArray = outstr.toByteArray();
        } else {
            byteArray = new byte[1];
        }
        binding.imageView.setOnTouchListener(this);
        image = new EditableImage(Path);
        binding.imageView.initView(this, image);
        binding.imageView.removeViewAt(1);


        // Each tap rechecks permission and connectivity. A null byteArray becomes one byte, so the
        // empty-array toast appears only for a zero-length array.
        binding.btnTranslate.setOnClickListener(v -> PermissionUtils.INSTANCE.readImgCamera(this, isSuccess -> {
                    if (isSuccess) {
                        if (Config.isConnectionNetwork) {
                            if (byteArray == null) {
                                byteArray = new byte[1];
                            }
                            if (byteArray.length == 0) {
                                ToastUtil.showLong(this, R.string.无识别结果);
                                return;
                            }
                            // translate2 does nothing while the OCR translator is not built yet.
                            translate2(byteArray);
                        } else {
                            ToastUtil.showShort(this, R.string.network_disconnected);
                        }
                    } else {
                        ToastUtil.showLong(this, R.string.请开启相机及存储权限);
                    }
                }
        ));
        LinearLayout ll_clear = findViewById(R.id.ll_clear);
        ll_clear.setVisibility(View.GONE);
        ll_clear.setOnClickListener(v -> {
            // Resets the crop box to fixed coordinates and redraws the image with it.
            image.setBox(new ScalableBox(25, 180, 640, 880));
            binding.imageView.initView(this, image);
        });
        Button btn_replay = findViewById(R.id.btn_replay);
        btn_replay.setOnClickListener(v -> {
            // Closes the screen and reports RESULT_CANCELED to the caller.
            setResult(RESULT_CANCELED);
            finish();
        });
        // Sends the text accumulated from all lines, not just one.
        binding.btnModify.setOnClickListener(v -> {
            Log.i(TAG, "init: fromCode=" + fromLanData.getCode());
            Intent intent = new Intent();
            intent.putExtra("fromCode", fromLanData.getCode());
            intent.putExtra("toCode", toLanData.getCode());
            intent.putExtra("sourceText", sourceText);
            intent.putExtra("targetText", targetText);
            intent.setClass(TranslateActivity.this, OcrModifyResultActivity.class);
            startActivity(intent);
        });
    }

    /**
     * The parameter shadows the field; every caller here passes the field itself.
     */
    private void translate2(byte[] byteArray) {
        //将压缩后的图片数据写入缓存文件，再进行识别翻译
        if (ocrTranslate == null || byteArray == null || byteArray.length == 0) return;
        // The dialog is queued through handler, so it appears after this method returns.
        handler.sendEmptyMessage(SHOW_DIALOG);
        // Always the same cache file, overwritten by each request.
        File file = new File(Constant.CACHE_PATH + "/ocr.jpg");
        if (!file.exists()) {
            File file_path = file.getParentFile();
            file_path.mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //保存图片数据到文件
        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write(byteArray);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // params carries the decoded image's height and width alongside the file path.
        ocrTranslate.ocrTranslate(file.getPath(), params);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 106 resubmits the image after the permission dialog, regardless of
        // grantResults.
        if (requestCode == STORAGE_REQUEST_PERMISSION) {
            translate2(byteArray);
        }
    }

    /**
     * The button is re-enabled through handler, so that change runs on the handler's thread
     * whichever thread calls this.
     */
    private void dialogDismiss() {

        Message msg = Message.obtain();
        msg.what = UPDATE;
        handler.sendMessage(msg);
        dismissPPW();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops EventBus events and the finish broadcast from reaching a
        // destroyed screen. Translators are closed before the base class tears down.
        EventBus.getDefault().unregister(this);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        closeTranslate();
        super.onDestroy();
    }

    /**
     * Crops a region and compresses it to JPEG at quality 60, as init(filepath) does. createBitmap
     * throws if the region lies outside the bitmap.
     */
    private void cut(Bitmap bitmap, int x, int y, int width, int height) {
        Bitmap mBitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
        binding.imageView.setDrawingCacheEnabled(false);
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 60, outstr);
        outstr.toByteArray();
    }

    /**
     * Undoes one path per recorded path, and returns at once when pathView is null.
     */
    private void clear() {
        if (pathView == null) {
            return;
        }
        int size = pathView.getmUserAllPaths().size();
        for (int i = 0; i < size; i++) {
            pathView.undoPath();
        }
    }

    /**
     * The popup's dismiss listener re-enables the button however the popup closes, alongside the
     * UPDATE message from dialogDismiss.
     */
    private void showDialog() {
        binding.btnTranslate.setEnabled(false);
        getWaitPPW(getString(R.string.识别中)).showAsDropDown(binding.imgBack);
        if (waitPPW != null)
            waitPPW.setOnDismissListener(() -> binding.btnTranslate.setEnabled(true));
    }


    private void setListener() {
        // Toggles the results panel. Hiding it hides all three drag views; showing it lets
        // upDataDragView restore only the one that matches orient.
        binding.tvShowPic.setOnClickListener(v -> {
            isShowPic = !isShowPic;
            if (isShowPic) {
                binding.tvShowPic.setText(getString(R.string.显示));
            } else {
                binding.tvShowPic.setText(getString(R.string.隐藏));
            }
            if (!isShowPic) {
                upDataDragView();
            } else {
                binding.dragView.setVisibility(View.GONE);
                binding.dragViewLeft.setVisibility(View.GONE);
                binding.dragViewRight.setVisibility(View.GONE);
            }
        });
        // fastClick debounces. The extras name the side and the service id, which onLanguageEvent
        // compares against.
        binding.tvFrom.setOnClickListener(v -> {
            if (fastClick()) return;
            startActivity(new Intent(mContext, LanguageChoiceActivity.class).putExtra("type", "FROM")
                    .putExtra("languageChoiceType", mLxService.id()));
        });
        binding.tvTo.setOnClickListener(v -> {
            if (fastClick()) return;
            startActivity(new Intent(mContext, LanguageChoiceActivity.class).putExtra("type", "TO")
                    .putExtra("languageChoiceType", mLxService.id()));
        });
        binding.imgSwitch.setOnClickListener(v -> { //置换语言事件
            if (fastClick()) {
                return;
            }
            // Swaps the pair in memory, saves both under the tags getShareData reads, posts
            // ExLanEvent for other subscribers, and re-inits through UPDATE_LANGUAGE.
            LanguageData fromTemp = fromLanData;
            fromLanData = toLanData;
            toLanData = fromTemp;
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService.id() + "FROM");
            LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService.id() + "TO");
            EventBus.getDefault().post(new ExLanEvent());
            handler.sendEmptyMessage(UPDATE_LANGUAGE);
        });
    }

    /**
     * Shows the drag view for orient and hides the other two; an unknown orient changes nothing.
     */
    private void upDataDragView() {
        if (orient.equals("bottom")) {
            binding.dragView.setVisibility(View.VISIBLE);
            binding.dragViewLeft.setVisibility(View.GONE);
            binding.dragViewRight.setVisibility(View.GONE);
        } else if (orient.equals("left")) {
            binding.dragView.setVisibility(View.GONE);
            binding.dragViewLeft.setVisibility(View.VISIBLE);
            binding.dragViewRight.setVisibility(View.GONE);
        } else if (orient.equals("right")) {
            binding.dragView.setVisibility(View.GONE);
            binding.dragViewLeft.setVisibility(View.GONE);
            binding.dragViewRight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Registered for "finish_activity" only, so the action check matches every delivered intent.
     */
    class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("finish_activity")) {
                finish();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int pointerCount = event.getPointerCount();
        Log.d("拖动-->", "pointerCount==" + pointerCount);
        if (pointerCount > 1) {  //两个手指以上
            // The action is masked, so pointer events match whatever pointer index they carry.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    needToHandle = false;
                    break;
                // A pointer lifting turns single-finger handling back on, starting from the
                // position of a finger that stays down.
                case MotionEvent.ACTION_POINTER_UP:  //第二个手指抬起
                    // Picks the other pointer's index: lifting index 0 keeps index 1, and any
                    // other lift keeps index 0.
                    int keep = event.getActionIndex() == 0 ? 1 : 0;
                    downX = event.getX(keep);
                    downY = event.getY(keep);
                    needToHandle = true;
                    break;
            }
            return mScaleGestureDetector.onTouchEvent(event); //交给缩放手势检测器, 检测是否在进行缩放事件
        } else if (System.currentTimeMillis() - lastMultiTouchTime > 200 && needToHandle) { //小于2个手指(单手指时)
            try {
                // An unzoomed image is not dragged, but the event is still consumed.
                if (preScale > 1) {
                    dragView(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Moves imageView and mResultView together by the finger's offset from downX and downY, using
     * layout so both share one rectangle.
     */
    private void dragView(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down within 500 ms of the previous one counts as a double tap. It restores
                // scale 1 and puts both views back at the origin. Because preScale becomes 1,
                // onTouch stops calling this until the next zoom.
                if (System.currentTimeMillis() - doubleClick < 500) {
                    preScale = 1.0f;
                    scale = 1.0f;
                    binding.mResultView.setScaleX(1.0f);
                    binding.mResultView.setScaleY(1.0f);
                    binding.imageView.setScaleX(1.0f);
                    binding.imageView.setScaleY(1.0f);
                    binding.mResultView.layout(0, 0, binding.mResultView.getWidth(), binding.mResultView.getHeight());
                    binding.imageView.layout(0, 0, binding.imageView.getWidth(), binding.imageView.getHeight());
                } else {
                    doubleClick = System.currentTimeMillis();
                }
                isDrag = false;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX() - downX;
                float moveY = event.getY() - downY;
                if (Math.abs(moveX) > 3 || Math.abs(moveY) > 3) { //移动距离超过阈值时进行拖动
                    int left = (int) (binding.imageView.getLeft() + moveX);
                    int right = left + binding.imageView.getWidth();
                    int top = (int) (binding.imageView.getTop() + moveY);
                    int bottom = top + binding.imageView.getHeight();
                    // Horizontal limits. With a width of 1000, left is held at -900 or more,
                    // leaving 100 px on screen, and right at 2000 or less, so left stays at 1000
                    // or less.
                    if (left < 0) { //向左上角拖动
                        if (left < -binding.imageView.getWidth() + 100) {
                            left = -binding.imageView.getWidth() + 100;
                        }
                        right = left + binding.imageView.getWidth();
                    } else if (right > binding.imageView.getWidth() * 2) { //向右下角拖动
                        right = binding.imageView.getWidth() * 2;
                        left = right - binding.imageView.getWidth();
                    }
                    // Vertical limits. With a height of 1600, top stays at -800 or more and bottom
                    // at 3200 or less.
                    if (top < 0) { //向左上角拖动
                        if (top < -binding.imageView.getHeight() / 2) {
                            top = -binding.imageView.getHeight() / 2;
                        }
                        bottom = top + binding.imageView.getHeight();
                    } else if (bottom > binding.imageView.getHeight() * 2) { //向右下角拖动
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
            default:
                break;
        }
    }

    /**
     * Drag limits for ViewDragHelper. A view is captured only when zoomed, and each axis range is
     * symmetric around 0 and widens with preScale. For example, screenWidth 1080 and preScale 1.5
     * give (1080 - 1620) / 2 = -270 through 270.
     */
    private final ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return preScale > 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            //限制水平拖动范围
            if (left < (screenWidth - (screenWidth * preScale)) / 2) {
                left = (int) (screenWidth - (screenWidth * preScale)) / 2;
            }
            if (left > ((screenWidth * preScale) - screenWidth) / 2) {
                left = (int) (((screenWidth * preScale) - screenWidth)) / 2;
            }
            // Moves the overlay by the same clamped amount so it stays aligned with the captured
            // image.
            binding.mResultView.setLeft(left);
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            //限制垂直拖动范围
            if (top < (screenHeight - (screenHeight * preScale)) / 2) {
                top = (int) (screenHeight - (screenHeight * preScale)) / 2;
            }
            if (top > ((screenHeight * preScale) - screenHeight) / 2) {
                top = (int) (((screenHeight * preScale) - screenHeight)) / 2;
            }
            // Same alignment for the vertical position.
            binding.mResultView.setTop(top);
            return top;
        }
    };


    /**
     * Turns the change in finger span into scale linearly: each 1000 px of span change adds or
     * removes 1.0 from preScale.
     */
    public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float previousSpan = detector.getPreviousSpan(); //上一次两手指之间的距离
            float currentSpan = detector.getCurrentSpan(); //当前两手指之间的距离
            // For example, with preScale 1.0, a span growing from 400 to 500 gives 1.1 and one
            // shrinking from 500 to 400 gives 0.9.
            if (currentSpan < previousSpan) {
                //缩小
                scale = preScale - (previousSpan - currentSpan) / 1000;
            } else {
                //扩大
                scale = preScale + (currentSpan - previousSpan) / 1000;
            }
            // Values of 0.5 or less are never applied to the views, and onScaleEnd stores only
            // the applied scale into preScale.
            if (scale > 0.5) { //缩放比例大于0.5时才生效
                binding.imageView.setScaleX(scale);
                binding.imageView.setScaleY(scale);
                binding.mResultView.setScaleX(scale);
                binding.mResultView.setScaleY(scale);
            }
            // Returning false tells the detector the event was not handled, so it keeps
            // accumulating. previousSpan therefore stays at the span where the pinch began, and
            // scale measures the total change of the whole gesture.
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the gesture start; false would make the detector skip onScale
            // for this pinch.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // The end time stamped here drives the 200 ms guard in onTouch.
            preScale = binding.imageView.getScaleX();
            lastMultiTouchTime = System.currentTimeMillis();
        }
    }
}
