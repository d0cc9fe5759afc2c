/*
 * Shows a saved call's transcript and, when the call's recording file exists, plays it back with a
 * seek bar kept in step with the transcript. init reads the MessageVoIP extra, loads the messages
 * and the CallRecord from their database helpers, resolves language labels through a callback,
 * then wires the player, play button, seek bar and item clicks. While audio plays, mHandler
 * re-posts START every 20 ms; each tick moves the seek bar and calls findTextInSeconds to
 * highlight and scroll to the matching message. All playback offsets are milliseconds measured
 * from the record's date in startTime. The share icon writes the transcript to a text file and
 * opens a share chooser.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.LayoutCallRecordDetailBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.meeting.AudioPlayer;
import com.mirevel.baiguotong.modules.meeting.LinearTopSmoothScroller;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.voip.adapter.CallMsgAdapter;
import com.mirevel.baiguotong.modules.voip.db.CallMsg;
import com.mirevel.baiguotong.modules.voip.db.CallMsgDBHelper;
import com.mirevel.baiguotong.modules.voip.db.CallRecord;
import com.mirevel.baiguotong.modules.voip.db.CallRecordDBHelper;
import com.mirevel.baiguotong.modules.voip.db.MessageVoIP;
import com.mirevel.baiguotong.utils.DateUtil;
import com.mirevel.baiguotong.utils.FileUtils;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.Utils;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CallRecordDetailActivity extends BaseBindingActivity<LayoutCallRecordDetailBinding> {

    private static final String TAG = "CallRecordDetail";
    private CallRecord callRecord;
    private List<CallMsg> list;
    private CallMsgAdapter callMsgAdapter;
    /**
     * Item count captured once in init; findTextInSeconds walks list only up to this bound.
     */
    private int dataSize;
    private LinearTopSmoothScroller smoothScroller;
    /**
     * Last position scrolled to; it starts at 0, so a request to scroll to position 0 is skipped
     * until some other position has been scrolled to.
     */
    private int lastPos;
    /**
     * The record's date, used as the zero point that turns message timestamps into playback
     * offsets and back.
     */
    private long startTime;
    private AudioPlayer audioPlayer;
    /**
     * Position seen on the previous progress tick, kept only to log when playback jumps backwards.
     */
    private int last;
    /**
     * Recording duration in ms; it stays 0 until the player is prepared, and the seek bar listener
     * ignores changes while it is 0.
     */
    private long sum;
    private static final int START = 1;
    private MessageVoIP messageVoIP;
    private String type;


    @Override
    protected LayoutCallRecordDetailBinding createBinding() {
        hasLayoutLanguage = true;
        return LayoutCallRecordDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onIvRightClick() {
        super.onIvRightClick();
        export();
    }

    @Override
    protected void init() {
        messageVoIP = getIntent().getParcelableExtra("MessageVoIP");
        type = getIntent().getStringExtra("type");
        // The "tws" type selects the telephone translation service, and any other value selects
        // the caller service; the choice decides which language list is loaded below.
        if (TextUtils.equals(type, "tws")) {
            mLxService = LxService.VOIP_TELEPHONE_TRANSLATION;
        } else {
            mLxService = LxService.VOIPCALLER;
        }
        if (messageVoIP == null) {
            finish();
            return;
        }
        smoothScroller = new LinearTopSmoothScroller(this);
        setTvTitle(messageVoIP.getNumber());
        setIvRight(R.drawable.icon_share);
        // Messages and record are both looked up by the same call record id carried in the extra.
        list = CallMsgDBHelper.getInstance().queryMsgByRecordId(messageVoIP.getCallRecordId());
        callMsgAdapter = new CallMsgAdapter(list);
        binding.mRcv.setAdapter(callMsgAdapter);
        dataSize = callMsgAdapter.getItemCount();
        callRecord = CallRecordDBHelper.getInstance().queryById(messageVoIP.getCallRecordId());
        if (callRecord == null) {
            finish();
            return;
        }
        startTime = callRecord.getDate();
        // A language whose code matches the record's target language becomes fromLanData and one
        // matching its source language becomes toLanData; fields with no match keep their previous
        // values, and the label refresh is posted to the UI thread because it touches views.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageData -> {
            if (callRecord != null) {
                for (LanguageData datum : languageData) {
                    if (datum.getCode().equals(callRecord.getLanTo())) {
                        fromLanData = datum;
                    }
                    if (datum.getCode().equals(callRecord.getLanFrom())) {
                        toLanData = datum;
                    }
                }
            }
            runOnUiThread(() -> setLanguageText());
        });
        // With no recording path or no file on disk the method ends here, so audioPlayer stays
        // null, the play and seek listeners are never set, and layerBottom is never made visible.
        if (TextUtils.isEmpty(callRecord.getRecordFile())) {
            return;
        }
        File file = new File(callRecord.getRecordFile());
        if (!file.exists()) {
            return;
        }

        audioPlayer = new AudioPlayer();
        // Once prepared, the seek bar max is set to the duration in ms, so seek progress, click
        // offsets and player positions all share millisecond units.
        audioPlayer.setTarget(callRecord.getRecordFile(), preparedPlayer -> {
            sum = preparedPlayer.getDuration();
            binding.tvDuration.setText(Utils.formatTime(preparedPlayer.getDuration()));
            binding.seek.setMax(preparedPlayer.getDuration());
            binding.layerBottom.setVisibility(View.VISIBLE);
        });
        // At the end of playback everything rewinds to 0 and the highlight is cleared with -1.
        audioPlayer.setOnCompletionListener(completedPlayer -> {
            binding.ibPlay.setImageResource(R.drawable.ic_player_start);
            binding.seek.setProgress(0);
            completedPlayer.seekTo(0);
            callMsgAdapter.setSeek(-1);
        });

        binding.ibPlay.setOnClickListener(v -> {
            //无效状态不能执行任何操作
            if (!audioPlayer.isRunning()) {
                // Not running yet: the progress loop is only started if start() succeeds.
                if (audioPlayer.start()) {
                    binding.ibPlay.setImageResource(R.drawable.ic_player_pause);
                    //更新进度条
                    mHandler.sendEmptyMessage(START);
                }
                return;
            }
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
                binding.ibPlay.setImageResource(R.drawable.ic_player_start);
            } else {
                audioPlayer.resume();
                //更新进度条
                mHandler.sendEmptyMessage(START);
                binding.ibPlay.setImageResource(R.drawable.ic_player_pause);
            }
        });
        binding.seek.setProgress(0);
        binding.seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (sum == 0) {
                    return;
                }
                if (fromUser) {
                    Log.e(TAG, "onProgressChanged: " + progress);
                    int p;
                    // Progress at or below 0, or at the maximum, maps to 0, so dragging to the
                    // very end rewinds: with max 60000, progress 60000 gives p = 0.
                    if (progress <= 0 || progress >= seekBar.getMax()) {
                        p = 0;
                    } else {
                        p = progress;
                    }
                    if (progress == seekBar.getMax() && audioPlayer.isPlaying()) {
                        audioPlayer.pause();
                    }
                    audioPlayer.seekTo(p);
                    seekBar.setProgress(p);
                    // Formats the new position as mm:ss, e.g. 75000 ms is 1 minute and 75 - 60 =
                    // 15 seconds, shown as "01:15".
                    binding.tvProgress.setText(String.format(Locale.getDefault(), "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(audioPlayer.getCurrentPosition()),
                            (TimeUnit.MILLISECONDS.toSeconds(audioPlayer.getCurrentPosition()) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(audioPlayer.getCurrentPosition())))));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //开始
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //结束
            }
        });

        callMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            CallMsg item = (CallMsg) adapter.getItem(position);
            // Offset is the message's start time minus startTime, e.g. 1012500 - 1000000 = 12500
            // ms; a start time below 1 counts as unset and the end time is used, and negative
            // offsets are clamped to 0.
            long loc = item.getStartTime() - startTime;
            if (item.getStartTime() < 1) {
                loc = item.getEndTime() - startTime;
            }
            if (loc < 0) {
                loc = 0;
            }
            callMsgAdapter.setSeek(position);
            binding.tvProgress.setText(Utils.formatTime(loc));
            binding.seek.setProgress((int) loc);
            //滚动到指定位置
            findTextInSeconds(loc);
            audioPlayer.seekTo((int) loc);
        });

    }


    /**
     * Takes a millisecond offset from startTime, turns it back into an absolute time with 500 ms
     * of lookahead, and highlights the first message whose start or end is at or after it.
     * Example: startTime 1000000 and offset 12000 give time 1012500, so a message ending at
     * 1013000 matches. An offset of 0 returns at once.
     */
    private void findTextInSeconds(long second) {
        if (second == 0) {
            return;
        }
        long time = (startTime + second + 500);
        int position = -1;
        int pos = callMsgAdapter.getSeek();
        for (int i = 0; i < dataSize; i++) {
            CallMsg msg = list.get(i);
            if (msg.getStartTime() >= time || msg.getEndTime() >= time) {
                position = i;
                Log.v(TAG, "findTextInSeconds: " + time + " " + msg.getStartTime() + " " + msg.getEndTime());
                break;
            }
        }
        // With no later message the current highlight is kept; if that is -1, nothing is changed.
        if (position < 0) {
            position = pos;
        }
        if (position > -1) {
            callMsgAdapter.setSeek(position);
            scrollItemToTop(position);
        }
    }

    private void scrollItemToTop(int position) {
        // Repeated requests for the same row are dropped so the 20 ms ticks do not restart the
        // smooth scroll each time.
        if (lastPos == position) {
            return;
        }
        Log.e(TAG, "scrollItemToTop: " + position);
        lastPos = position;
        smoothScroller.setTargetPosition(position);
        // Throws if the RecyclerView has no layout manager.
        Objects.requireNonNull(binding.mRcv.
                getLayoutManager()).
                startSmoothScroll(smoothScroller);
    }

    /**
     * Writes the transcript to a text file in a "meetings" folder under the SD path and shares it;
     * any exception, including a null recording path, ends in the failure toast.
     */
    private void export() {
        String targetPath = FileUtils.getSDPath() + File.separator + "meetings";
        File file1 = new File(targetPath);
        if (!file1.exists()) {
            file1.mkdir();
        }
        try {
            // The file name comes from the last path segment of the recording, e.g.
            // ".../rec12.wav" gives "meeting_rec12.wav.txt".
            String[] split = callRecord.getRecordFile().split(File.separator);
            String filePath = targetPath + File.separator + "meeting_" + split[split.length - 1] + ".txt";
            File file = new File(filePath);
            // A non-empty export from an earlier run is shared as it is, without rewriting.
            if (file.exists() && file.length() > 0) {
                shareFile(file);
                return;
            }
            try (FileWriter fileWriter = new FileWriter(file)) {
                int size = list.size();
                // With no messages the method returns after the writer has created an empty file,
                // without a toast or share.
                if (size < 1) {
                    return;
                }
                for (int i = 0; i < size; i++) {
                    // Each entry is a date line and the source text, then the target text and a
                    // blank line only when a target exists.
                    fileWriter.write(DateUtil.stampToDateDetail(String.valueOf(list.get(i).getDate())) + "\n" + list.get(i).getSource());
                    fileWriter.write("\n");
                    if (!TextUtils.isEmpty(list.get(i).getTarget())) {
                        fileWriter.write(list.get(i).getTarget());
                        fileWriter.write("\n\n");
                    }
                }
            }
            ToastUtil.showLong(mContext, String.format(getString(R.string.会议记录目录), filePath));
            shareFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showLong(mContext, R.string.failed);
        }
    }


    private void shareFile(File file) {
        if (file == null || !file.exists()) {
            Toast.makeText(mContext, R.string.分享文件不存在, Toast.LENGTH_LONG).show();
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The file is exposed through the FileProvider authority so the receiving app gets a
        // content URI instead of a file path.
        Uri uri = FileProvider.getUriForFile(mContext, "com.mirevel.baiguotong.provider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("text/plain");
        // setFlags replaces the flags added earlier, which is why the read grant is added again on
        // the next line.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(Intent.createChooser(shareIntent, getString(R.string.分享文件)));
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (audioPlayer != null) {
            // Pausing also ends the progress loop, since the handler only re-posts while playing.
            if (audioPlayer.isPlaying()) audioPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smoothScroller != null) {
            smoothScroller = null;
        }
        if (audioPlayer != null) {
            audioPlayer = null;
        }
    }

    /**
     * Built with the callback constructor, so it runs on the looper of the thread that creates the
     * activity. Each START tick reads the player position, logs backward jumps, updates the label
     * and seek bar, and while playing re-posts itself after 20 ms and re-syncs the transcript;
     * returning false lets the Handler's own handleMessage run too.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == START) {
                int currentPosition = audioPlayer.getCurrentPosition();
                int chazhi = last - currentPosition;
                if (chazhi > 0) {
                    Log.e(TAG, "handleMessage: " + last + " " + currentPosition);
                }
                last = currentPosition;
                binding.tvProgress.setText(Utils.formatTime(currentPosition));
                binding.seek.setProgress(currentPosition);
                if (audioPlayer.isPlaying()) {
                    mHandler.sendEmptyMessageDelayed(START, 20);
                    findTextInSeconds(currentPosition);
                }
            }
            return false;
        }
    });

}
