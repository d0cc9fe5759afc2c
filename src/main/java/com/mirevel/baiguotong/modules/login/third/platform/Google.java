/*
 * Runs Google Sign-In through the Play Services client. On its first call, login builds sign-in
 * options that ask for an ID token and email, then starts the sign-in activity with request code
 * 9002 from the given activity. The host must forward its onActivityResult here. That code's
 * result, or a silent sign-in started when the code is 1, goes through handleSignInResult.
 * handleSignInResult either maps the account to a string map for the listener or reports the
 * ApiException. The activity reference from the last login call is kept to attach the silent
 * sign-in completion listener.
 */
package com.mirevel.baiguotong.modules.login.third.platform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.mirevel.baiguotong.modules.login.third.ILoginListener;
import com.mirevel.baiguotong.modules.login.third.LoginPlatform;
import com.mirevel.baiguotong.modules.login.third.ThirdLogin;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Google extends ThirdLogin {
    private static final String TAG = "google";
    /**
     * Request code for the sign-in activity; onActivityResult matches it to recognise the reply,
     * so the two must stay equal.
     */
    private static final int RC_SIGN_IN = 9002;
    private GoogleSignInOptions gso;
    private GoogleSignInClient googleSignInClient;
    /**
     * Saved by login and read only by the silent sign-in branch of onActivityResult.
     */
    private WeakReference<Activity> activityWeakReference;
    private ILoginListener loginListener;
    @Override
    public void login(WeakReference<Activity> activity) {
        activityWeakReference=activity;
        // Options and client are built on the first login and reused afterwards, so the client
        // stays tied to the activity context passed that first time.
        if (gso==null||googleSignInClient==null){

            //依情况请求各种信息，目前只请求email和id
            gso=new GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build();
            googleSignInClient= GoogleSignIn.getClient(activity.get(),gso);
        }
        Intent signInIntent=googleSignInClient.getSignInIntent();
        activity.get().startActivityForResult(signInIntent,RC_SIGN_IN);
        //登录的请求码，一定要设置不为零
    }

    @Override
    public void logout(WeakReference<Activity> activity) {
        // Does nothing before the first login, because the client is only created there.
        if (googleSignInClient==null){
            return;
        }
        Auth.GoogleSignInApi.signOut(googleSignInClient.asGoogleApiClient()).setResultCallback(status -> {
            if (status.isSuccess()){

            }
        });
    }

    @Override
    public LoginPlatform getLoginPlatform() {
        return LoginPlatform.GOOGLE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "requestCode: requestCode=="+requestCode);
        //登录请求结果的请求码,一定要和登录时的一致
        if (requestCode==RC_SIGN_IN){
            Task<GoogleSignInAccount> task=GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }else if (requestCode==1){
            if (googleSignInClient!=null){
                // Completion is observed against the activity saved by the last login, and the
                // finished task goes through the same handler as an interactive sign-in.
                googleSignInClient.silentSignIn().addOnCompleteListener(activityWeakReference.get(), task -> {
                    Log.d(TAG, "onComplete: silentSignIn");
                    handleSignInResult(task);
                });
            }
        }

    }

    @Override
    public void release() {
        this.loginListener=null;
    }

    @Override
    public void setLoginListener(ILoginListener listener) {
        this.loginListener=listener;
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask){
        try {
            // getResult throws ApiException when sign-in failed, which sends control to the catch
            // block and the listener's onError instead of onComplete.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String DisplayName = account.getDisplayName();
            String id = account.getEmail();
            Uri uri=account.getPhotoUrl();  //头像地址
            String openId = account.getId();
            Set<Scope> grantedScopeSet=account.getGrantedScopes();
            String res = "登录成功--" + "用户名为：" + DisplayName
                    + "  邮箱为：" + id
                    + " 头像地址为："+uri
                    +" Id为："+openId
                    +" GrantedScopes为："+grantedScopeSet;
            Log.i("res", "google_res:" + res);

            Map<String, String> map = new HashMap<>();
            // The ID token, not the account id or email, is sent as both openId and userName.
            // avatar is added only when the account has a photo URL, while nickname is put even if
            // the display name is null.
            map.put("openId", account.getIdToken());
            map.put("userName", account.getIdToken());
            if (account.getPhotoUrl() != null) {
                map.put("avatar", account.getPhotoUrl().toString());
            }
            map.put("nickname", account.getDisplayName());
            map.put("loginType", "Google");

            if (loginListener != null) {
                Log.d(TAG, "成功的");
                loginListener.onComplete(getLoginPlatform(), map);
            }
        } catch (ApiException e){
            Log.d(TAG, "handleSignInResult:error", e);
            if (loginListener!=null){
                loginListener.onError(getLoginPlatform(),e.toString());
            }
        }
    }
}
