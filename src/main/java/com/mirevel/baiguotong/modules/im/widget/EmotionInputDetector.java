/*
 * Builder-style controller for a chat input bar. with(activity) creates it, the bindTo* calls
 * attach views and listeners, and build() sets the initial state. The keyboard, the panel, text
 * mode and voice mode exclude one another: opening the panel hides the keyboard, and opening the
 * panel or leaving voice mode brings the text box back. updateSendButton keeps the send and add
 * buttons swapped according to whether visible text exists. Panel changes are also posted as
 * AddImgEvent, which is true only while the function page is being opened.
 */
package com.mirevel.baiguotong.modules.im.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.im.enity.MessageInfo;
import com.mirevel.baiguotong.modules.im.event.AddImgEvent;
import com.mirevel.baiguotong.utils.AudioRecorderUtils;
import com.mirevel.baiguotong.utils.CheckPermissionUtils;
import com.mirevel.baiguotong.utils.EmojiUtil;
import com.mirevel.baiguotong.utils.PopupWindowFactory;
import com.mirevel.baiguotong.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Drives a chat input bar: the text box and the keyboard, the panel pager under it (page 0 emoji,
 * page 1 more functions), the send button and press-to-talk voice input. What the user sends is
 * posted on the EventBus as a MessageInfo: text (content, emotion when it holds emoji) or voice
 * (filepath and voiceTime in milliseconds).
 */
public class EmotionInputDetector {
    /**
     * Page indexes of the panel pager; togglePanel compares them with the pager's current item.
     */
    private static final int PAGE_EMOTION = 0;
    private static final int PAGE_FUNCTION = 1;

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private View mEmotionLayout;
    private ViewPager mViewPager;
    private View mContentView;
    private EditText mEditText;
    private View mAddButton;
    private View mSendButton;
    private View mVoiceButton;
    private TextView mVoiceText;
    private OnHideSoftKeyboardListener mListener;
    private AudioRecorderUtils mAudioRecorderUtils;
    private PopupWindowFactory mVoicePop;
    /**
     * True from finger-down until the press ends or recording reports an error; it keeps a release
     * from stopping a recording that never started.
     */
    private boolean isRecording;

    public interface OnHideSoftKeyboardListener {
        void OnHideSoftKeyboard();

        void OnShowKeyboardOrEmotion();
    }

    private EmotionInputDetector() {
    }

    /**
     * The constructor is private, so this is the only way to get an instance, and it always has an
     * activity and an input manager.
     */
    public static EmotionInputDetector with(Activity activity) {
        EmotionInputDetector detector = new EmotionInputDetector();
        detector.mActivity = activity;
        detector.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return detector;
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    public EmotionInputDetector bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        // Focus is taken as soon as the text box is bound.
        mEditText.requestFocus();
        mEditText.setOnTouchListener((v, event) -> {
            // Tapping the text box while the panel is open closes the panel and brings up the
            // keyboard. Returning false still lets the EditText handle the touch, for example to
            // place the cursor.
            if (event.getAction() == MotionEvent.ACTION_UP && isPanelShown()) {
                hideEmotionLayout(true);
            }
            return false;
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change re-checks whether send or add should be shown.
                updateSendButton();
            }
        });
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(v -> togglePanel(PAGE_EMOTION));
        return this;
    }

    public EmotionInputDetector bindToAddButton(View addButton) {
        mAddButton = addButton;
        addButton.setOnClickListener(v -> togglePanel(PAGE_FUNCTION));
        return this;
    }

    /**
     * This overload replaces the activity that is later used for permission requests, the
     * recording popup and toasts.
     */
    public EmotionInputDetector bindToAddButton(View addButton, Activity activity) {
        mActivity = activity;
        return bindToAddButton(addButton);
    }

    public EmotionInputDetector bindToSendButton(View sendButton) {
        mSendButton = sendButton;
        sendButton.setOnClickListener(v -> {
            String content = mEditText.getText().toString();
            // Text that is empty or only whitespace is ignored and left in the box; any other text
            // is sent untrimmed, and the box is cleared first.
            if (TextUtils.isEmpty(content.trim())) {
                return;
            }
            mEditText.setText("");
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setContent(content);
            // emotion is set when the text holds any emoji.
            messageInfo.setEmotion(EmojiUtil.containsEmoji(content));
            EventBus.getDefault().post(messageInfo);
        });
        return this;
    }

    /**
     * The click handler reads mVoiceText and mEditText, so bindToVoiceText and bindToEditText must
     * have run before the first click.
     */
    public EmotionInputDetector bindToVoiceButton(View voiceButton, Activity activity) {
        mVoiceButton = voiceButton;
        mActivity = activity;
        voiceButton.setOnClickListener(v -> {
            hideEmotionLayout(false);
            // A click switches to voice mode when the voice text is hidden, and back to text mode
            // otherwise.
            boolean toVoice = mVoiceText.getVisibility() != View.VISIBLE;
            // Without the permission, the click only requests RECORD_AUDIO (request code 0) and
            // stays in text mode; the user has to click again once it is granted.
            if (toVoice && !CheckPermissionUtils.isHasPermission(mActivity)) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                return;
            }
            if (toVoice) {
                hideSoftInput();
                mVoiceText.setVisibility(View.VISIBLE);
                mEditText.setVisibility(View.GONE);
            } else {
                mVoiceText.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
                mEditText.requestFocus();
                showSoftInput();
            }
            // In voice mode the text box is gone, so this hides send and shows add.
            updateSendButton();
        });
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public EmotionInputDetector bindToVoiceText(TextView voiceText) {
        mVoiceText = voiceText;
        mAudioRecorderUtils = new AudioRecorderUtils();
        // The recording tip and its popup use mActivity, which with() has already set.
        TextView tip = new TextView(mActivity);
        tip.setText(R.string.录音中);
        tip.setGravity(Gravity.CENTER);
        mVoicePop = new PopupWindowFactory(mActivity, tip, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mAudioRecorderUtils.setOnAudioStatusUpdateListener(new AudioRecorderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
            }

            @Override
            public void onStop(long time, String filePath) {
                mVoicePop.dismiss();
                // Recordings shorter than a second are dropped with a toast; for example, 800 ms
                // sends nothing.
                if (time < 1000) {
                    ToastUtil.showShort(mActivity, R.string.说话时间太短);
                    return;
                }
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setFilepath(filePath);
                messageInfo.setVoiceTime(time);
                EventBus.getDefault().post(messageInfo);
            }

            @Override
            public void onError() {
                mVoicePop.dismiss();
                // Clearing the flag here makes a later finger-up do nothing, because there is no
                // recording left to stop.
                isRecording = false;
                mVoiceText.setText(R.string.按住说话);
            }
        });
        voiceText.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isRecording = true;
                    mVoicePop.showAtLocation(v, Gravity.CENTER, 0, 0);
                    mVoiceText.setText(R.string.松开结束);
                    mAudioRecorderUtils.startRecord(mActivity);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isRecording) {
                        isRecording = false;
                        mVoiceText.setText(R.string.按住说话);
                        // Releasing more than one view height above the voice text cancels the
                        // recording. With a height of 120 px, letting go at y = -150 cancels it,
                        // while y = -100 stops it and sends it through onStop. The cancel path
                        // closes the popup itself, since only onStop does so for a stop.
                        if (event.getY() < -v.getHeight()) {
                            mAudioRecorderUtils.cancelRecord();
                            mVoicePop.dismiss();
                        } else {
                            mAudioRecorderUtils.stopRecord();
                        }
                    }
                    // Every event is consumed, so the voice text keeps getting the rest of the
                    // gesture.
                    return true;
                default:
                    return true;
            }
        });
        return this;
    }

    public EmotionInputDetector bindToOnHideSoftKeyboardListener(OnHideSoftKeyboardListener listener) {
        mListener = listener;
        return this;
    }

    public EmotionInputDetector build() {
        // The keyboard starts hidden, and the window resizes while the keyboard is up so the input
        // bar stays above it.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Only views that have been bound are reset, so build() works whichever optional parts
        // were set.
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        if (mVoiceText != null) {
            mVoiceText.setVisibility(View.GONE);
        }
        updateSendButton();
        return this;
    }

    /**
     * Back closes an open panel first; true means the press was used for that.
     */
    public boolean interceptBackPress() {
        if (isPanelShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    private boolean isPanelShown() {
        // isShown also needs the view to be attached and all of its ancestors to be visible, not
        // just this view.
        return mEmotionLayout != null && mEmotionLayout.isShown();
    }

    private void togglePanel(int page) {
        // Without a pager, every toggle counts as the same page. For example, with the emoji page
        // open, tapping add switches to page 1 and keeps the panel open, while tapping emoji again
        // closes it and shows the keyboard.
        boolean samePage = mViewPager == null || mViewPager.getCurrentItem() == page;
        if (isPanelShown() && samePage) {
            hideEmotionLayout(true);
            return;
        }
        if (mViewPager != null) {
            mViewPager.setCurrentItem(page);
        }
        // Opening a panel from voice mode switches back to text mode first.
        if (mVoiceText != null && mVoiceText.getVisibility() == View.VISIBLE) {
            mVoiceText.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
            updateSendButton();
        }
        showEmotionLayout();
        // Posted on every opening, including a switch between pages while the panel stays open.
        EventBus.getDefault().post(new AddImgEvent(page == PAGE_FUNCTION));
    }

    private void showEmotionLayout() {
        // The keyboard is hidden before the panel appears, so the two are never shown together.
        hideSoftInput();
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.VISIBLE);
        }
        if (mListener != null) {
            mListener.OnShowKeyboardOrEmotion();
        }
    }

    /**
     * Hides the panel; with showSoftInput the keyboard comes up in its place.
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        // AddImgEvent(false) is posted only when a panel was actually open.
        if (isPanelShown()) {
            mEmotionLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new AddImgEvent(false));
        }
        // With false the keyboard is not brought up, and the listener is told it is hidden.
        if (showSoftInput) {
            showSoftInput();
        } else if (mListener != null) {
            mListener.OnHideSoftKeyboard();
        }
    }

    public void showSoftInput() {
        if (mEditText == null) {
            return;
        }
        mEditText.requestFocus();
        // The request is posted to the text box's queue, so it runs after the focus request above
        // has been handled.
        mEditText.post(() -> mInputManager.showSoftInput(mEditText, 0));
        if (mListener != null) {
            mListener.OnShowKeyboardOrEmotion();
        }
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            // Uses the text box's window token, so nothing happens before bindToEditText.
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private void updateSendButton() {
        if (mSendButton == null || mEditText == null) {
            return;
        }
        // Text only counts while the text box is visible, so voice mode always shows add rather
        // than send.
        boolean hasText = mEditText.getVisibility() == View.VISIBLE && mEditText.getText().length() > 0;
        mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        if (mAddButton != null) {
            mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
        }
    }
}
