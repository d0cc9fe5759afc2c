/*
 * Lets the signed-in user change their password from three fields (old, new, new again), each with
 * an eye icon that toggles masking and a delete icon that clears it. A field's two icons show only
 * while that field has focus and holds text. Focus changes and the three TextWatcher inner classes
 * both drive this, and hideView hides all six icons at once. Pressing the modify button runs a
 * chain of checks in onClick. If all pass, changePassword posts the old and new passwords, after
 * MD5Util.encrypt, together with the inherited username and accessToken. On success it tears down
 * MQTT, clears the stored login data and opens the login page.
 */
package com.mirevel.baiguotong.modules.me;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils;
import com.mirevel.baiguotong.modules.base.BaseActivity;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.MD5Util;
import com.mirevel.baiguotong.utils.SharePre;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.UserUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * The activity is its own click and focus listener, so one onClick switch and one onFocusChange
 * switch serve every icon and field by view id.
 */
public class ManagerPassword extends BaseActivity implements View.OnClickListener,View.OnFocusChangeListener{

    private EditText mOldPassword;
    private EditText mFirstPassword;
    private EditText mSecondPassword;
    private ImageView old_mp_eye;
    private ImageView first_mp_eye;
    private ImageView second_mp_eye;
    private ImageView old_mp_delete;
    private ImageView first_mp_delete;
    private ImageView second_mp_delete;
    private ImageView img_back;
    private  TextView error_info;
    private TextView mModifyBtn;
    private SharePre sharePre;

    /**
     * Click counters for the three eye icons. An even count means the next click reveals the text
     * and an odd count masks it again: 0 reveals and becomes 1, 1 masks and becomes 2.
     */
    private int oldCount =0;
    private int firstCount =0;
    private int secondCount =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_manager);
        sharePre = new SharePre(this, "login_info", Context.MODE_PRIVATE);
        // hideView must run after InitView because it uses the icon views that InitView looks up,
        // so every icon starts invisible until a field gains focus with text.
        InitView();
        hideView();
    }

    //初始化布局
    private void InitView() {

        mModifyBtn = (TextView) findViewById(R.id.modify_btn);
        mModifyBtn.setOnClickListener(this);

        mOldPassword = (EditText) findViewById(R.id.old_password);
        mFirstPassword = (EditText) findViewById(R.id.first_password);
        mSecondPassword = (EditText) findViewById(R.id.second_password);

        old_mp_eye = (ImageView) findViewById(R.id.old_mp_eye);
        first_mp_eye = (ImageView) findViewById(R.id.first_mp_eye);
        second_mp_eye = (ImageView) findViewById(R.id.second_mp_eye);

        old_mp_delete = (ImageView) findViewById(R.id.old_mp_delete);
        first_mp_delete = (ImageView) findViewById(R.id.first_mp_delete);
        second_mp_delete = (ImageView) findViewById(R.id.second_mp_delete);
        img_back = (ImageView) findViewById(R.id.img_back);
        error_info = (TextView) findViewById(R.id.error_info);

        old_mp_eye.setOnClickListener(this);
        first_mp_eye.setOnClickListener(this);
        second_mp_eye.setOnClickListener(this);

        old_mp_delete.setOnClickListener(this);
        first_mp_delete.setOnClickListener(this);
        second_mp_delete.setOnClickListener(this);
        img_back.setOnClickListener(this);

        mOldPassword.setOnFocusChangeListener(this);
        mFirstPassword.setOnFocusChangeListener(this);
        mSecondPassword.setOnFocusChangeListener(this);

        // Each field needs its own watcher because each one switches a different pair of icons and
        // checks its own field's focus.
        OldTextChange oldChage = new OldTextChange();
        mOldPassword.addTextChangedListener(oldChage);

        FirstTextChange firstChage = new FirstTextChange();
        mFirstPassword.addTextChangedListener(firstChage);

        SecondTextChange secondChage = new SecondTextChange();
        mSecondPassword.addTextChangedListener(secondChage);
    }

    //隐藏所有
    private void hideView() {
        // All six icons are hidden, not only the pair of the field that lost focus.
        old_mp_delete.setVisibility(View.INVISIBLE);
        old_mp_eye.setVisibility(View.INVISIBLE);
        first_mp_delete.setVisibility(View.INVISIBLE);
        first_mp_eye.setVisibility(View.INVISIBLE);
        second_mp_delete.setVisibility(View.INVISIBLE);
        second_mp_eye.setVisibility(View.INVISIBLE);
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.old_mp_eye:
                // The counter's parity chooses the state. The eye background and the
                // transformation method change together, so the icon always matches whether the
                // text is readable.
                if (oldCount %2==0){
                    old_mp_eye.setBackgroundResource(R.mipmap.mp_eye_on);
                    mOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    old_mp_eye.setBackgroundResource(R.mipmap.mp_eye_off);
                    mOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                oldCount++;
                break;

            case R.id.first_mp_eye:
                if (firstCount %2==0){
                    first_mp_eye.setBackgroundResource(R.mipmap.mp_eye_on);	//显示密码
                    mFirstPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    first_mp_eye.setBackgroundResource(R.mipmap.mp_eye_off);	//隐藏密码
                    mFirstPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                firstCount++;
                break;

            case R.id.second_mp_eye:
                if (secondCount %2==0){
                    second_mp_eye.setBackgroundResource(R.mipmap.mp_eye_on);//显示密码
                    mSecondPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    second_mp_eye.setBackgroundResource(R.mipmap.mp_eye_off);//隐藏密码
                    mSecondPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                secondCount++;
                break;

            case R.id.old_mp_delete:
                // Setting empty text fires OldTextChange, which sees length 0 and hides this
                // field's icons; the same holds for the other two clear buttons.
                mOldPassword.setText("");
                break;

            case R.id.first_mp_delete:
                mFirstPassword.setText("");
                break;

            case R.id.second_mp_delete:
                mSecondPassword.setText("");
                break;

            case R.id.img_back:
                // The keyboard is hidden before finish so it does not stay open once this screen
                // closes.
                SystemUtil.hideSoftKeyboard(this,v);
                finish();
                break;

            case R.id.modify_btn:
                // All three inputs are trimmed, so leading or trailing spaces never become part of
                // a password, and a field of only spaces counts as empty.
                String oldpassword=mOldPassword.getText().toString().trim();
                String firstpassword=mFirstPassword.getText().toString().trim();
                String secondpassword=mSecondPassword.getText().toString().trim();

                // Checks run in order and only the first failure is shown: an empty field, new
                // entries that differ, a new password equal to the old one, length under 6, length
                // over 16, then an empty username. Example: old "abc123" with new "abc123" twice
                // passes the match check and stops at the same-as-old check.
                if(oldpassword.equals("") || firstpassword.equals("") || secondpassword.trim().equals("")){
                    ToastUtil.showShort(ManagerPassword.this,getResources().getString(R.string.密码不能为空));
                }
                else if(!firstpassword.equals(secondpassword))
                {
                    ToastUtil.showShort(ManagerPassword.this,getResources().getString(R.string.password_not_match));
                }

                else if(oldpassword.equals(secondpassword) || oldpassword.equals(firstpassword))
                {
                    ToastUtil.showShort(ManagerPassword.this,getResources().getString(R.string.新密码不能和原密码相同));

                }

                else if (firstpassword.length()<6){
                    ToastUtil.showShort(ManagerPassword.this, getResources().getString(R.string.set_password_six));
                }
                else if (firstpassword.length()>16){
                    ToastUtil.showShort(ManagerPassword.this, getResources().getString(R.string.set_password_sixteen));
                }else if (username.equals("")){
                    ToastUtil.showShort(ManagerPassword.this, getResources().getString(R.string.get_uesrid_null));
                }
                else
                {
                    // The clicked view is passed on so the success callback can hide the keyboard
                    // from it.
                    changePassword("TA002.do", username, oldpassword,  firstpassword, v);
                }

                break;

            default:
                break;
        }
    }

    //修改控件状态
    @Override
    public void onFocusChange(View View, boolean hasFocus) {
        // Gaining focus shows the field's icons only if it already has text, while losing focus
        // hides every icon through hideView.
        switch (View.getId()) {
            case R.id.old_password:
                if(hasFocus){
                    if(mOldPassword.getText().toString().length()>0){
                        old_mp_delete.setVisibility(View.VISIBLE);
                        old_mp_eye.setVisibility(View.VISIBLE);
                    }}else{
                    hideView();
                }
                break;

            case R.id.first_password:
                if(hasFocus){
                    if(mFirstPassword.getText().toString().length()>0){
                        first_mp_delete.setVisibility(View.VISIBLE);
                        first_mp_eye.setVisibility(View.VISIBLE);
                    }
                }else{
                    hideView();
                }
                break;

            case R.id.second_password:
                if(hasFocus){
                    if(mSecondPassword.getText().toString().length()>0){
                        second_mp_delete.setVisibility(View.VISIBLE);
                        second_mp_eye.setVisibility(View.VISIBLE);
                    }
                }else{
                    hideView();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Only afterTextChanged does work; the other two methods exist because TextWatcher requires
     * them.
     */
    class SecondTextChange implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Icons show only when the text is non-empty and this field has focus. An edit that
            // empties the field, or one made while it lacks focus, hides them.
            if(s!=null&&s.length()>0 && mSecondPassword.hasFocus()){
                second_mp_delete.setVisibility(View.VISIBLE);
                second_mp_eye.setVisibility(View.VISIBLE);
            }else{
                second_mp_delete.setVisibility(View.INVISIBLE);
                second_mp_eye.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Same rule as SecondTextChange, applied to the old-password field and its icons.
     */
    class OldTextChange implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if(s!=null&&s.length()>0&& mOldPassword.hasFocus()){
                old_mp_delete.setVisibility(View.VISIBLE);
                old_mp_eye.setVisibility(View.VISIBLE);
            }else{
                old_mp_delete.setVisibility(View.INVISIBLE);
                old_mp_eye.setVisibility(View.INVISIBLE);
            }
        }

    }



    /**
     * Same rule as SecondTextChange, applied to the first new-password field and its icons.
     */
    class FirstTextChange implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if(s!=null&&s.length()>0&& mFirstPassword.hasFocus()){
                first_mp_delete.setVisibility(View.VISIBLE);
                first_mp_eye.setVisibility(View.VISIBLE);
            }else{
                first_mp_delete.setVisibility(View.INVISIBLE);
                first_mp_eye.setVisibility(View.INVISIBLE);
            }
        }

    }


    //修改网络请求
    private void changePassword(String method,String username,String oldpassword,final String newPassword,final View view) {
        // The request body holds the username and accessToken inherited from the base class. Both
        // passwords go through MD5Util.encrypt, so the map carries its results rather than the
        // typed text.
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("accessToken", accessToken);
        map.put("oldPassword", MD5Util.encrypt(oldpassword));
        map.put("newPassword", MD5Util.encrypt(newPassword));

        String strMap= JSON.toJSONString(map);
        try {
            URLEncoder.encode(strMap.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The post is asynchronous. Results arrive in the callback: onError for transport failures
        // and onResponse for any parsed body.
        OkHttpClientManager.postBodyStringAsyn(Config.getGateWay()+"iTourUser/password", map,
                new OkHttpClientManager.ResultCallback<BaseData<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
                // A transport failure shows the same toast as a null response body.
                Log.d("registerUser","no");
                ToastUtil.showShort(ManagerPassword.this, R.string.return_data_is_null);
            }

            @Override
            public void onResponse(BaseData<Object> data) {

                // A null body shows the generic empty-data toast. A body that is not ok passes its
                // code to ErrorCodesUtil, which chooses the message.
                if(data!=null) {
                    if (data.ok()){
                        // Order on success: hide the keyboard, toast, shut down MQTT at app and
                        // helper level, clear the stored login for the current login type, open
                        // the login page, then finish. The user must then sign in again.
                        SystemUtil.hideSoftKeyboard(ManagerPassword.this,view);
                        Toasters(getResources().getString(R.string.更新用户密码成功));
                        //destroy BaiGuoTong
                        BaiGuoTongApplication.destroyMqtt();
                        //断开连接
                        MQTTHelper.getInstance().destruction();
                        //清除用户登录信息
                        UserUtils.clear(currentUser.getLoginType());
                        SkipPageUtils.INSTANCE.skipLogin2Params(ManagerPassword.this);
                        finish();
                    }else {
                        ErrorCodesUtil.getInstance().showShotErrorCode(data.code, ManagerPassword.this);
                    }
                }else {
                    ToastUtil.showShort(ManagerPassword.this, R.string.return_data_is_null);
                }
            }


        });
    }


}
