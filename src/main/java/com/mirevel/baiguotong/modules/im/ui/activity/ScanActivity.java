/*
 * Lets the user read a QR code either live from the camera or from a picked gallery image, and
 * hands the decoded text back to the caller as an activity result. onCreate starts the camera path
 * at once, and the album button starts the gallery path. requestCamera gates each path on a
 * permission check and a confirm popup before calling startScan or addForResult. Both paths end in
 * the same result shape: a bundle holding CodeUtils.RESULT_TYPE and CodeUtils.RESULT_STRING, set
 * with RESULT_OK just before the activity finishes.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.base.BaseActivity;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils;
import com.mirevel.baiguotong.modules.im.ui.fragment.ModifyChatFunctionFragment;
import com.mirevel.baiguotong.utils.PermissionUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanActivity extends BaseActivity {
    /**
     * Top-right image. Tapping it closes the screen, and both permission popups anchor to it and
     * watch it.
     */
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        this.imageView = findViewById(R.id.top_right_image);
        this.imageView.setOnClickListener(view -> {
            finish();
        });
        // The camera path starts as soon as the screen is created, so a user who has already
        // granted the permission sees the scanner straight away.
        requestCamera(0);
        findViewById(R.id.img_album).setOnClickListener((view -> {
            requestCamera(1);
        }));
    }

    /**
     * Takes 0 for the camera scanner and any other value for the gallery picker. When the
     * permission check passes, each branch runs its action at once. Otherwise it shows a confirm
     * popup whose cancel action does nothing, so the screen stays open.
     */
    private void requestCamera(int type) {
        //type 0 =扫描 1=相册
        if (type == 0) {
            boolean hasCameraPermission = PermissionUtils.INSTANCE.checkSingCamera(this);
            if (!hasCameraPermission) {
                String description = String.format(getString(R.string.相机权限), getString(R.string.scan));
                new XPopup.Builder(this)
                        .atView(imageView)
                        .watchView(imageView)
                        .asConfirm(
                                getString(R.string.申请权限标题提示),
                                description,
                                getString(R.string.不允许),
                                getString(R.string.去开启),
                                () -> {
                                    // ScanCameraPex is false only until the first confirm. The
                                    // flag is written before the system request, so whatever the
                                    // user answers, every later confirm goes to the permission
                                    // page instead of asking again.
                                    boolean isFirstPer = MMKVPreferencesUtils.INSTANCE.getBoolean("ScanCameraPex", false);
                                    if (!isFirstPer) {
                                        MMKVPreferencesUtils.INSTANCE.putBoolean("ScanCameraPex", true);
                                        PermissionUtils.INSTANCE.requestSingCamera(ScanActivity.this, granted -> {
                                            if (granted) {
                                                startScan();
                                            } else {
                                                ToastUtil.showLong(ScanActivity.this, R.string.拒绝权限统一提示);
                                            }
                                        });
                                    } else {
                                        // On the second and later confirms, the user is sent to
                                        // the permission page instead of getting an in-place
                                        // request.
                                        PermissionUtil.getInstance().jumpPermissionPage(this);
                                    }
                                },
                                () -> {
                                },
                                false).show();
            } else {
                startScan();
            }
        } else {
            boolean hasStoragePermission = PermissionUtils.INSTANCE.checkStoragePex(this, 0);
            if (!hasStoragePermission) {
                String description = String.format(getString(R.string.文件存储权限), getString(R.string.图片));
                new XPopup.Builder(this)
                        .atView(imageView)
                        .watchView(imageView)
                        .asConfirm(
                                getString(R.string.申请权限标题提示),
                                description,
                                getString(R.string.不允许),
                                getString(R.string.去开启),
                                () -> {
                                    // Uses the same first-time rule as the camera branch, tracked
                                    // under its own ScanImgPex flag so the two permissions are
                                    // counted separately.
                                    boolean isFirstPer = MMKVPreferencesUtils.INSTANCE.getBoolean("ScanImgPex", false);
                                    if (!isFirstPer) {
                                        MMKVPreferencesUtils.INSTANCE.putBoolean("ScanImgPex", true);
                                        PermissionUtils.INSTANCE.requestStoragePex(this,0, granted -> {
                                            if (granted) {
                                                addForResult();
                                            } else {
                                                ToastUtil.showLong(ScanActivity.this, R.string.拒绝权限统一提示);
                                            }
                                        });
                                    } else {
                                        PermissionUtil.getInstance().jumpPermissionPage(this);
                                    }
                                },
                                () -> {
                                },
                                false).show();
            } else {
                addForResult();
            }
        }
    }

    /**
     * Both picker intents use this request code, and onActivityResult only handles results that
     * carry it.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 3;

    /**
     * On Android 13 and later (TIRAMISU) this launches the system photo picker; older versions
     * pick from the external MediaStore images table. Either way, the chosen image returns through
     * onActivityResult.
     */
    private void addForResult() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent1 = new Intent(MediaStore.ACTION_PICK_IMAGES);
            startActivityForResult(intent1, REQUEST_CODE_PICK_IMAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        }
    }

    /**
     * Puts a new CaptureFragment built on layout_scan into fl_my_container, replacing what was
     * there, and sends its decode results to analyzeCallback.
     */
    private void startScan() {
        CaptureFragment fragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(fragment, R.layout.layout_scan);
        fragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, fragment).commit();
    }


    /**
     * Receives camera decode results. Both outcomes finish with RESULT_OK, so callers must tell
     * success from failure by RESULT_TYPE or by an empty RESULT_STRING; SearchFriendActivity
     * treats the empty string as unreadable.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.d("qrdebug", "onAnalyzeSuccess==" + new Gson().toJson(result));
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            Log.d("qrdebug", "onAnalyzeFailedt==");

            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results with other request codes are ignored, and the scanner screen
        // is left as it is.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            try {
                Uri uri = data.getData();
                ContentResolver cr = getContentResolver();
                // 将uri转为绝对路径
                String path = ModifyChatFunctionFragment.getImageAbsolutePath(this, uri);
                CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        Log.d("qrdebug", "onActivityResult==" + new Gson().toJson(result));
                        Intent resultIntent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
                        bundle.putString(CodeUtils.RESULT_STRING, result);
                        resultIntent.putExtras(bundle);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        ToastUtil.showLong(ScanActivity.this,R.string.失败);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
