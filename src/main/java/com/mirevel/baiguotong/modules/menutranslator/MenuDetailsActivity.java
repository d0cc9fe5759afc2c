/*
 * Shows translated details for dishes chosen on an earlier screen. The menu ids arrive as an
 * integer list in the launching intent, together with source and target language codes, and each
 * non-zero id triggers its own menuDetail request to the gateway. Each successful response appends
 * one four-line block to resultText and writes the whole text back into the details view, so the
 * view grows as responses arrive. The right title button broadcasts a finish_activity action
 * before closing this screen, and the enlarge button opens the current text full screen.
 */
package com.mirevel.baiguotong.modules.menutranslator;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityMenuDetailsBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.text.ShowTextActivity;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class MenuDetailsActivity extends BaseBindingActivity<ActivityMenuDetailsBinding> {
    private final String TAG = MenuDetailsActivity.class.getSimpleName();
    private String sourceText;
    private String targetText;
    private String fromCode;
    private String toCode;
    private String detailsText = "";
    private String resultText = "";
    /**
     * Holds the selected menu ids; init replaces this list with the intent extra, which may be
     * null.
     */
    private ArrayList<Integer> indexArray = new ArrayList<>();

    @Override
    protected ActivityMenuDetailsBinding createBinding() {
        return ActivityMenuDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        sourceText = getIntent().getStringExtra("sourceText");
        targetText = getIntent().getStringExtra("targetText");
        fromCode = getIntent().getStringExtra("fromCode");
        toCode = getIntent().getStringExtra("toCode");
        indexArray = getIntent().getIntegerArrayListExtra("indexArray");
        // Requests start before the text is set, so this shows whatever resultText holds at this
        // point; each response callback sets the view again with the accumulated blocks.
        getMenuDatils(indexArray);
        binding.menuDetails.setText(resultText);
        setTvTitle(R.string.详情);
        setTvRight(R.string.重拍);
        binding.imgEnlarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = binding.menuDetails.getText().toString();
                // Empty text, e.g. before any response has arrived, opens nothing.
                if (!TextUtils.isEmpty(text)) {
                    ShowTextActivity.Companion.startActivity(mContext, text);
                }
            }
        });
    }

    @Override
    protected void onTvRightClick() {
        super.onTvRightClick();
        Intent intent = new Intent();
        // Components registered for this action can close as well; this screen then finishes
        // itself.
        intent.setAction("finish_activity");
        sendBroadcast(intent);
        finish();
    }

    private void getMenuDatils(ArrayList<Integer> indexArray) {
        Map param = new HashMap();
        param.put("username", username);
        param.put("lanFrom", fromCode);
        param.put("lanTo", toCode);
        if (indexArray != null) {
            int ctgrsize = indexArray.size();
            for (int j = 0; j < ctgrsize; j++) {
                int index = indexArray.get(j);
                // An id of 0 is skipped, so ids [0, 12, 34] produce two requests.
                if (index != 0) {
                    String menuId = String.valueOf(index);
                    Log.i(TAG, "translate: " + fromCode + "to code=" + toCode);
                    // Each id gets its own request, so blocks are appended in the order their
                    // callbacks run.
                    OkHttpClientManager.getInstance()._getAsyn(Config.getGateWay() + "LxTranslator/app/menu/menuDetail?menuId=" + menuId, new OkHttpClientManager.ResultCallback<Object>() {
                        // A failed request adds nothing and shows no message.
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(Object response) {
                            if (response != null) {
                                Log.i(TAG, "getMenuDatils onResponse: " + response);
                                // The response is serialised back to JSON and reparsed so its
                                // fields can be read by key.
                                JSONObject resultCode = JSON.parseObject(JSON.toJSONString(response));
                                Log.i(TAG, "getMenuDatils resultCode: " + resultCode);
                                // Only a resultCode string of "0" counts as success; anything else
                                // is dropped silently.
                                if (resultCode != null && "0".equals(resultCode.getString("resultCode"))) {
                                    try {
                                        JSONObject menuObj = resultCode.getJSONObject("menu");
                                        String name = menuObj.getString("name");
                                        String type = menuObj.getString("type");
                                        String flavor = menuObj.getString("flavor");
                                        String ingredients = menuObj.getString("ingredients");
                                        // E.g. name, type, flavor and ingredients become four
                                        // lines; a second response is appended after a blank line
                                        // through the "\n\n" separator below.
                                        detailsText =name+"\n"+type+"\n"+flavor+"\n"+ingredients;
                                        if (TextUtils.isEmpty(resultText)) {
                                            resultText = detailsText;
                                        }else{
                                            resultText = resultText +"\n\n"+detailsText;
                                        }
                                        Log.i(TAG, "getMenuDatils detailsText: " + detailsText);
                                        Log.i(TAG, "getMenuDatils resultText: " + resultText);
                                        binding.menuDetails.setText(resultText);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }

                    });
                }
            }
        }else{
            // With no id list there is nothing to load, so the screen closes at once.
            finish();
        }

    }

}
