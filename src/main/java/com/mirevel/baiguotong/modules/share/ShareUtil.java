/*
 * Builds one plain-text message from a title, summary and url and sends it to the chosen share
 * target, reporting progress through a ShareListener. share() first composes the text and a
 * generic ACTION_SEND intent. Its switch then either narrows that intent to one app and falls
 * through to a common launch block, or takes its own path and returns: the WeChat SDK request, or
 * a clipboard copy. The activity is held weakly, and onRelease clears that field, so share must
 * not be called after release.
 */
package com.mirevel.baiguotong.modules.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Telephony;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.utils.BitmapUtils;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.QueuedWork;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.lang.ref.WeakReference;

public class ShareUtil {

    private static final String TAG = "ShareUtil";
    /**
     * get() returns null once the activity has been collected.
     */
    private WeakReference<Activity> mWeakAct;

    public ShareUtil(Activity activity) {
        mWeakAct = new WeakReference<>(activity);
    }

    public void share(String url, String title, String summary, ShareListener shareListner, final SHARE_MEDIA platform) {

        //处理share
        String content = "";
        // For title "A", summary "B" and url "u" the text is "A B\nu". With no title it starts
        // with a space, as " B\nu".
        if (!TextUtils.isEmpty(title)) {
            content += title;
        }
        if (!TextUtils.isEmpty(summary)) {
            content += " " + summary;
        }
        if (!TextUtils.isEmpty(url)) {
            content += "\n" + url;
        }

        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_SEND);
        mIntent.putExtra(Intent.EXTRA_TEXT,  content);
        mIntent.setType("text/plain");
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        switch (platform) {
            case WEIXIN_TEXT:
                // When Config.GOOGLE is set, the break sends the generic intent, with no package
                // set, to the common launch below.
                if (Config.GOOGLE) break;

                // When a listener is present and WeChat is missing, it gets onError and nothing is
                // launched.
                if (!BaiGuoTongApplication.api.isWXAppInstalled() && shareListner != null) {
                    shareListner.onError(platform, new Throwable("we-chat is not install"));
                    return;
                }

                mIntent.setPackage("com.tencent.mm");

                if (shareListner != null) {
                    shareListner.onStart(platform);
                }
                // This case launches here and returns, so the try block below is not used. onStart
                // runs synchronously before the launch.
                mWeakAct.get().startActivity(mIntent);
                return;

            case FACEBOOK:
                mIntent.setPackage("com.facebook.katana");
                break;

            case FACEBOOK_MESSENGER:
                mIntent.setPackage("com.facebook.orca");
                // The explicit component selects one activity inside that package.
                ComponentName cn = new ComponentName("com.facebook.orca", "com.facebook.messenger.intents.ShareIntentHandler");
                mIntent.setComponent(cn);
                break;

            case LINE:
                mIntent.setPackage("jp.naver.line.android");
                break;

            case WHATSAPP:
                mIntent.setPackage("com.whatsapp");
                // Replaces the composed text with the url alone, dropping the title and summary.
                mIntent.putExtra(Intent.EXTRA_TEXT, url);
                break;

            case EMAIL:
                mIntent.putExtra(Intent.EXTRA_TITLE, title);
                // The rfc822 type limits the choice to mail apps. The url goes in the subject, and
                // the body is parsed as HTML, so its newline becomes ordinary whitespace.
                mIntent.setType("message/rfc822");
                mIntent.putExtra(Intent.EXTRA_SUBJECT, url);
                if (!TextUtils.isEmpty(content)) {
                    mIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(content));
                }
                break;

            case MORE:
                break;

            case SMS:
                // If com.android.mms is installed, a VIEW intent carries the text only in
                // sms_body. Otherwise a SEND intent targets the default SMS app when one is
                // reported.
                boolean hasSmsApp = SystemUtil.isAppInstalled("com.android.mms", mWeakAct.get());
                if (hasSmsApp) {
                    mIntent = new Intent(Intent.ACTION_VIEW);
                    mIntent.setType("vnd.android-dir/mms-sms");
                } else {
                    String defSmsPck = android.provider.Telephony.Sms.getDefaultSmsPackage(mWeakAct.get());
                    mIntent = new Intent(Intent.ACTION_SEND);
                    mIntent.setType("text/plain");
                    mIntent.putExtra(Intent.EXTRA_TEXT,  content);
                    if (defSmsPck != null) {
                        mIntent.setPackage(defSmsPck);
                    }
                }
                mIntent.putExtra("sms_body",  content);
                mIntent.putExtra(Intent.EXTRA_PHONE_NUMBER, new String[]{""});
                // Re-added because either replacement intent has lost the flag set earlier.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case SKYPE:
                mIntent.setPackage("com.skype.raider");
                break;

            case SKYPE_DOMESTIC:
                mIntent.setPackage("com.skype.rover");
                break;

            case TELEGRAM:
                mIntent.setPackage("org.telegram.messenger");
                break;

            case WEIXIN:
                Log.d("微信分享-->", mIntent + ";;;" + title + ";;;" + url + ";;;" + summary);
                // WEIXIN returns after the SDK request. WEIXIN_CIRCLE breaks instead, so it also
                // reaches the common launch of mIntent.
                shareWeChat(mIntent, title,  url, summary, shareListner, platform, SendMessageToWX.Req.WXSceneSession);
                return;

            case WEIXIN_CIRCLE:
                shareWeChat(mIntent, title, url, summary, shareListner, platform, SendMessageToWX.Req.WXSceneTimeline);
                break;

            case COPY:
                // With no live activity nothing is copied and no callback fires.
                if (mWeakAct.get() != null && !mWeakAct.get().isFinishing()) {
                    ClipboardManager cmb = (ClipboardManager)mWeakAct.get().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
                    ToastUtil.showShort(mWeakAct.get(), R.string.已复制);
                    if (shareListner != null) {
                        shareListner.onResult(platform);
                    }
                }
                return;
        }

        try {
            // The launch needs a live, unfinished activity. onStart is queued to the main thread
            // whenever a listener exists, whether or not the launch happened.
            if (mWeakAct.get() != null && !mWeakAct.get().isFinishing()) {
                mWeakAct.get().startActivity(mIntent);
            }
            if (shareListner != null) {
                QueuedWork.runInMain(() -> shareListner.onStart(platform));
            }
        } catch (Exception e) {
            if (shareListner != null) {
                // A failed launch, such as a missing target app, is rewrapped with the original
                // message and cause and then reported on the main thread.
                Throwable throwable = new Throwable(e.getMessage(), e.getCause());
                QueuedWork.runInMain(() -> shareListner.onError(platform, throwable));
            }
        }
    }

    /**
     * 微信分享
     */
    private void shareWeChat(final Intent intent, final String title, final String url, final String summary, ShareListener shareListner, final SHARE_MEDIA platform, final int scene) {
        if (Config.GOOGLE) return; // google版不使用shareWeChat
        if (!BaiGuoTongApplication.api.isWXAppInstalled() && shareListner != null) {
            shareListner.onError(platform, new Throwable("we-chat is not install"));
            return;
        }

        // Changes the caller's intent, which WEIXIN_CIRCLE then launches in share().
        intent.setPackage("com.tencent.mm");    //只允许微信

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = summary;
        //分享缩略图
        Bitmap thumb = BitmapFactory.decodeResource(BaiGuoTongApplication.getInstance().getResources(), R.drawable.qrcode_download);
        // The thumbnail comes from a bundled drawable, converted to bytes by BitmapUtils.
        msg.thumbData = BitmapUtils.bmpToByteArray(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share";
        req.message = msg;
        req.scene = scene;
        // The request goes through the application's WeChat API object. onStart then fires, with
        // no activity started here.
        BaiGuoTongApplication.api.sendReq(req);

        if (shareListner != null) {
            shareListner.onStart(platform);
        }
    }

    private boolean isSupportImage(SHARE_MEDIA platform) {
        // Gives false only for FACEBOOK_MESSENGER, compared by constant name.
        return !platform.name().equals(SHARE_MEDIA.FACEBOOK_MESSENGER.name());
    }

    private String buildTransaction(final String type) {
        // For type "img" at 1000 ms this gives "img1000"; a null type gives "1000".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void onRelease() {
        if (mWeakAct != null) {
            // After this, share() throws a NullPointerException at its first mWeakAct.get().
            mWeakAct = null;
        }
    }


}
