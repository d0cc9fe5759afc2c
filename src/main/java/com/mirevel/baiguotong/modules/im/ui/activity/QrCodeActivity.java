/*
 * Shows the current user's add-friend QR code together with their name and avatar. onCreate binds
 * the views, then createQrcode encrypts a small JSON payload holding the user's MQTT id with
 * AESCipher, appends it to a fixed address prefix and renders it with the app icon passed as the
 * logo bitmap. initData fills in the name and avatar from currentUser.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.base.BaseActivity;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.utils.AESCipher;
import com.mirevel.baiguotong.utils.ImageUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrCodeActivity extends BaseActivity {

    private ImageView ivQrcode;
    private TextView tvName;
    private ImageView ivBack, ivHeader;
    private TextView tvAddress;
    private static final String Url = "http://www.colg.cn/?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ivQrcode = findViewById(R.id.iv_qr_code);
        tvName = findViewById(R.id.tv_name);
        // The top-right image serves as the close button.
        ivBack = findViewById(R.id.top_right_image);
        ivHeader = findViewById(R.id.civ);
        tvAddress = findViewById(R.id.tv_address);
        ivBack.setOnClickListener(view -> {
            finish();
        });
        createQrcode();
        initData();
    }
    private void createQrcode() {
        try {
            // Integer math with the multiply first: a 1080-pixel-wide screen gives 1080 * 8 / 10 =
            // 864 for both sides, so the code is square.
            int QR_WIDTH = getResources().getDisplayMetrics().widthPixels * 8/10;
            int QR_HEIGHT = getResources().getDisplayMetrics().widthPixels * 8/10;
            JSONObject jObj = new JSONObject();
            jObj.put("type", "addFriend");
            jObj.put("content", MQTTHelper.uid);
            String content = Url + AESCipher.aesEncryptString(jObj.toJSONString(), "1234");
            Log.i("imdebug", "qr url " + content);
            Bitmap qrBitmap = CodeUtils.createImage(content, QR_WIDTH, QR_HEIGHT, BitmapFactory.decodeResource(getResources(), R.drawable.icon));
            ivQrcode.setImageBitmap(qrBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // Shows the nickname, falling back to the user name when the nickname is empty.
        tvName.setText(TextUtils.isEmpty(currentUser.getNickname()) ? currentUser.getUserName() : currentUser.getNickname());
        ImageUtils.showHeadImage(this, currentUser.getAvatar(), currentUser.getNickname(), ivHeader);
    }
}
