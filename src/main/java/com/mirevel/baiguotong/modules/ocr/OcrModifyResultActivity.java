/*
 * A screen for editing text recognized from an image, with a live translation shown beside it. It
 * reads the source text, target text and both language codes from the launching intent. It then
 * asks asynchronously for a service context id, and only once that arrives are the text translator
 * and the two speech translators created. Each edit of the source field sends a text translation
 * request tagged with a fresh id kept in lastId, and only results carrying that id reach the
 * screen. Speaker buttons send text to the speech translators, whose audio results are played. All
 * translators are closed in onDestroy.
 */
package com.mirevel.baiguotong.modules.ocr;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityOcrModifyResultBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.bean.BackTranslations;
import com.mirevel.baiguotong.modules.data.bean.TextSingleData;
import com.mirevel.baiguotong.modules.data.bean.TextTranslateData;
import com.mirevel.baiguotong.modules.data.bean.TextTranslateSingleData;
import com.mirevel.baiguotong.modules.data.bean.TextTranslations;
import com.mirevel.baiguotong.modules.text.ShowTextActivity;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TtsResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.utils.PlayVoiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 图片翻译 编辑
 */
public class OcrModifyResultActivity extends BaseBindingActivity<ActivityOcrModifyResultBinding> {
    private String sourceText;
    private String targetText;
    private String fromCode;
    private String toCode;
    /**
     * Id of the most recent text translation request, built from the current millisecond time; two
     * edits within the same millisecond would share an id.
     */
    private String lastId;
    /**
     * Stay null until the service context id has arrived, which is why every use and close checks
     * for null.
     */
    private ITranslate textTranslate, fromTtsTranslate, toTtsTranslate;
    /**
     * Character ranges of the alternative targets inside the dictionary text; reused and cleared
     * on every setData call.
     */
    private List<OcrModifyResultActivity.IndexResult> listResult;

    @Override
    protected ActivityOcrModifyResultBinding createBinding() {
        return ActivityOcrModifyResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {

        setTvTitle(R.string.编辑);
        setTvRight(R.string.重拍);
        sourceText = getIntent().getStringExtra("sourceText");
        targetText = getIntent().getStringExtra("targetText");
        fromCode = getIntent().getStringExtra("fromCode");
        toCode = getIntent().getStringExtra("toCode");

        binding.editFrom.addTextChangedListener(new OcrModifyResultActivity.EditWatcher());
        // Translators are built inside the callback, so until it fires, edits and speaker taps
        // send nothing.
        getServerContext();
        binding.editFrom.setText(sourceText);
        binding.tvResult.setText(targetText);
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Closes the translators before the base class tears down the activity.
        closeTranslate();
        super.onDestroy();
    }

    private void closeTranslate(){
        if(textTranslate != null){
            textTranslate.close();
        }
        if(fromTtsTranslate != null){
            fromTtsTranslate.close();
        }
        if(toTtsTranslate != null){
            toTtsTranslate.close();
        }
    }

    private void getServerContext() {
        ServiceContextManage.getServiceContextId(uid, LxService.TEXT, "", new IContextListener() {
            @Override
            public void onResult(String id) {
                // Stores the id in the inherited field that initTranslate reads for all three
                // translators.
                serviceContextId = id;
                initTranslate();
            }

            @Override
            public void onError(String errorCode) {

            }
        });
    }

    /**
     * Creates three translators on the same service context, one for text and two for speech, each
     * with a state listener and a result listener, then initializes each with its own parameters.
     */
    private void initTranslate() {
        textTranslate = BGTTranslate.getTranslate(serviceContextId);
        textTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                if (data != null) {
                    // All three state listeners write the same mSceneId, so the value from
                    // whichever state result arrives last is kept; each then starts billing on its
                    // own translator.
                    mSceneId = data.getState();
                    textTranslate.updateBilling(BillingStatus.START);
                }
            }
        });
        textTranslate.setResultListener(new TextResultListener() {

            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                // Only the result of the latest request is shown
                if (!data.getId().equals(lastId)) {
                    return;
                }
                // A null target is ignored, which leaves the previous result on screen.
                if (data.getTarget() != null) {
                    // The view changes are posted to the UI thread so they work whichever thread
                    // delivers the callback; a plain text result has no dictionary entries, so
                    // those views are hidden.
                    runOnUiThread(() -> {
                        binding.tvResult.setText(data.getTarget());
                        binding.divider1.setVisibility(View.GONE);
                        binding.tvDict.setVisibility(View.GONE);
                        binding.tvDictTitle.setVisibility(View.GONE);
                    });

                }

            }
        });
        textTranslate.init(buildParams(fromCode, toCode, LxService.TEXT));

        fromTtsTranslate = BGTTranslate.getTranslate(serviceContextId);
        fromTtsTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                if (data != null) {
                    mSceneId = data.getState();
                    fromTtsTranslate.updateBilling(BillingStatus.START);
                }
            }
        });
        fromTtsTranslate.setResultListener(new TtsResultListener() {
            @Override
            public void onResult(TtsResult data) {
                super.onResult(data);
                if (data != null) {
                    // Plays the audio carried in the speech result.
                    PlayVoiceUtil.getInstance().playVoice(data.getTarget(), 16000, null);
                }

            }
        });

        fromTtsTranslate.init(buildParams(fromCode, toCode, LxService.TTS));

        toTtsTranslate = BGTTranslate.getTranslate(serviceContextId);
        toTtsTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                if (data != null) {
                    mSceneId = data.getState();
                    toTtsTranslate.updateBilling(BillingStatus.START);
                }
            }
        });
        toTtsTranslate.setResultListener(new TtsResultListener() {
            @Override
            public void onResult(TtsResult data) {
                super.onResult(data);
                if (data != null) {
                    PlayVoiceUtil.getInstance().playVoice(data.getTarget(), 16000, null);
                }

            }
        });

        toTtsTranslate.init(buildParams(fromCode, toCode, LxService.TTS));
    }

    @Override
    protected void onTvRightClick() {
        super.onTvRightClick();
        Intent intent = new Intent();
        intent.setAction("finish_activity");
        sendBroadcast(intent);
        finish();
    }

    private void setListener() {
        binding.imgDelete.setOnClickListener(v -> {
            // Clearing the field sends no request, because afterTextChanged only translates
            // non-empty text, so the last translation stays visible.
            binding.editFrom.setText(null);
        });

        binding.imgPlay.setOnClickListener(v -> {
            // Speaks whatever translation is currently shown, through the target language speech
            // translator.
            String text = binding.tvResult.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                if (toTtsTranslate != null) {
                    toTtsTranslate.text2SoundTranslate(text, "");
                }
            }
        });

        binding.imgEnlarge.setOnClickListener(v -> {
            String text = binding.tvResult.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                // Opens the shown translation in a separate full text screen.
                ShowTextActivity.Companion.startActivity(mContext, text);
            }
        });

        binding.imgPlaySource.setOnClickListener(v -> {
            String text = binding.editFrom.getText().toString();
            if (!TextUtils.isEmpty(text) && toTtsTranslate != null) {
                fromTtsTranslate.text2SoundTranslate(text, "");
            }
        });

        binding.imgEnlargeSource.setOnClickListener(v -> {
            String text = binding.editFrom.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                ShowTextActivity.Companion.startActivity(mContext, text);
            }
        });
    }


    /**
     * Shows the first translation of the first entry as the result and hides the dictionary views;
     * a null list changes nothing, while an empty list only hides those views.
     */
    private void setSingleData(List<TextSingleData> list) {
        if (null == list) {
            return;
        }

        if (list.size() > 0) {
            TextSingleData singleData = list.get(0);
            List<TextTranslateSingleData> data = singleData.getTranslations();
            binding.tvResult.setText(data.get(0).getText());
        }

        binding.divider1.setVisibility(View.GONE);
        binding.tvDict.setVisibility(View.GONE);
        binding.tvDictTitle.setVisibility(View.GONE);
    }

    /**
     * Shows the first translation as the main result and lists the remaining ones, each with its
     * back translations, in the dictionary view; a null data object or a null translations list
     * changes nothing.
     */
    private void setData(TextTranslateData data) {
        if (null == data) {
            return;
        }

        if (data.getTranslations() == null) {
            return;
        }

        binding.divider1.setVisibility(View.VISIBLE);
        binding.tvDict.setVisibility(View.VISIBLE);
        binding.tvDictTitle.setVisibility(View.VISIBLE);
        int translateSize = data.getTranslations().size();
        if (translateSize > 0) {
            binding.tvResult.setText(data.getTranslations().get(0).getDisplayTarget());
        }
        if (translateSize > 1) {
            // Builds one line per extra translation; with target "cat" and back translations "x"
            // and "y", the line is "cat" + two spaces + " x；y；" + newline, 11 chars, with range 0
            // to 3 recorded and the next target starting at 11.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            if (listResult == null) {
                listResult = new ArrayList<>();
            }
            listResult.clear();
            for (int i = 1; i < translateSize; i++) {
                TextTranslations translations = data.getTranslations().get(i);
                List<BackTranslations> backTranslations = translations.getBackTranslations();
                String target = translations.getDisplayTarget();

                int backTranslateSize = backTranslations.size();
                OcrModifyResultActivity.IndexResult indexResult = new OcrModifyResultActivity.IndexResult();
                // The range covers only the target word, measured before the line is appended, so
                // it marks the target's exact position in the builder.
                indexResult.start = ssb.length();
                indexResult.end = ssb.length() + target.length();
                String back = "";
                // The first back translation gets a leading space, and each is followed by a full
                // width semicolon.
                for (int j = 0; j < backTranslateSize; j++) {
                    if (TextUtils.isEmpty(back)) {
                        back = " " + backTranslations.get(j).getDisplayText() + "；";
                    } else {
                        back = back + backTranslations.get(j).getDisplayText() + "；";
                    }
                }
                listResult.add(indexResult);
                ssb.append(target + "  " + back + '\n');
            }

            int size = listResult.size();
            for (int i = 0; i < size; i++) {
                // Colours only the recorded target ranges, leaving the back translations in the
                // view's default colour.
                ForegroundColorSpan textViewSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_content));
                OcrModifyResultActivity.IndexResult indexResult = listResult.get(i);
                ssb.setSpan(textViewSpan, indexResult.start, indexResult.end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.tvDict.setText(ssb);
        }
    }

    /**
     * Sends a translation request after each change of the source field.
     */
    class EditWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s + "";
            if (s.length() > 0) {
                // The new id is stored before the request is sent, so a result that returns early
                // is still matched against it.
                lastId = String.valueOf(System.currentTimeMillis());
                if (textTranslate != null) {
                    textTranslate.text2TextTranslate(text, lastId);
                }
            }
        }
    }

    /**
     * Start index (inclusive) and end index (exclusive) of one target inside the dictionary text.
     */
    class IndexResult {
        int start;
        int end;
    }
}
