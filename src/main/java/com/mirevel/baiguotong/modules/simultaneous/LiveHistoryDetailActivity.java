/*
 * Shows one saved live-translation record: it loads the record's rows from LiveDBHelper into a
 * RecyclerView, plays the session audio, translates rows on demand, and exports the rows as txt,
 * pdf or srt for sharing. The seek bar, the START message loop in mHandler and findTextInSeconds
 * share list, duration and the adapter's seek index, so the highlighted row follows the playback
 * position. Row taps either translate the row or move playback to it. Export runs on a background
 * executor and then hands the file to shareFile.
 */
package com.mirevel.baiguotong.modules.simultaneous;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.util.Consumer;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityLiveHistoryDetailBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.meeting.AudioPlayer;
import com.mirevel.baiguotong.modules.meeting.LinearTopSmoothScroller;
import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextEvent;
import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextEventBus;
import com.mirevel.baiguotong.modules.simultaneous.adapter.LiveBeanAdapter;
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveBean;
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveRecord;
import com.mirevel.baiguotong.modules.simultaneous.db.LiveDBHelper;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.utils.DateUtil;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.FileUtils;
import com.mirevel.baiguotong.utils.MenuPopupWindowUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;
import com.mirevel.baiguotong.utils.Utils;
import com.mirevel.baiguotong.utils.WaveUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class LiveHistoryDetailActivity extends BaseBindingActivity<ActivityLiveHistoryDetailBinding> implements Consumer<AudioPlayer> {
    private static final String TAG = "LiveDetail";

    /**
     * Rows of this record, loaded once in init and passed as-is to the adapter, so adapter
     * positions and list indexes refer to the same rows.
     */
    private List<LiveBean> list;
    private LiveBeanAdapter liveBeanAdapter;

    /**
     * Read from the intent extra "liveRecord"; when it is absent init returns early and the list,
     * adapter and player stay null.
     */
    private LiveRecord liveRecord;

    /**
     * May point at the recorded wav or at a wav converted from a pcm sibling; it decides whether
     * the voice share entry is offered.
     */
    private File audioFile;
    private AudioPlayer audioPlayer;
    /**
     * Playback length in milliseconds; it holds 1 when the recorded wav is missing, unless a
     * converted file replaces it.
     */
    private long duration;
    /**
     * Message code for the handler loop that refreshes progress while audio plays.
     */
    private static final int START = 1;

    /**
     * Row count taken once in init; findTextInSeconds scans only this many rows.
     */
    private int dataSize;

    @Override
    protected ActivityLiveHistoryDetailBinding createBinding() {
        return ActivityLiveHistoryDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * One scroller reused for every auto-scroll; it is nulled in onDestroy.
     */
    private LinearTopSmoothScroller smoothScroller;


    @Override
    protected void init() {
        // Set before the language lookup and before any translation, both of which read
        // mLxService.
        mLxService = LxService.LIVE_NORMAL;
        smoothScroller = new LinearTopSmoothScroller(this);
        setTvTitle(R.string.详情);
        setIvRight(R.drawable.icon_share_forward);

        liveRecord = getIntent().getParcelableExtra("liveRecord");
        // Without a record there is nothing to show, so none of the listeners below are
        // registered.
        if (liveRecord == null) return;

        // Picks the languages whose code matches the record's source and target; if either has no
        // match, that field stays null and translate does nothing.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, languageData -> {
            for (LanguageData data : languageData) {
                if (data.getCode().equals(liveRecord.lanFrom)) {
                    fromLanData = data;
                }
                if (data.getCode().equals(liveRecord.lanTo)) {
                    toLanData = data;
                }
            }
        });

        list = LiveDBHelper.getInstance().queryRecordByRecordId(liveRecord.id);
        liveBeanAdapter = new LiveBeanAdapter(this, R.layout.item_live_bean, list);
        binding.mRcv.setAdapter(liveBeanAdapter);
        // Cached for findTextInSeconds.
        dataSize = liveBeanAdapter.getItemCount();
        audioPlayer = new AudioPlayer();
        // At the end of playback the button, bar and player return to the start, and setSeek(-1)
        // clears the row highlight.
        audioPlayer.setOnCompletionListener(player -> {
            binding.ibPlay.setImageResource(R.drawable.ic_player_start);
            binding.seek.setProgress(0);
            player.seekTo(0);
            liveBeanAdapter.setSeek(-1);
        });

        audioFile = new File(liveRecord.filePath);
        if (audioFile.exists()) {
            // WAV data after the 44-byte header, 16 kHz 16-bit mono, in milliseconds
            duration = (audioFile.length() - 44) / 16 / 2;
            audioPlayer.setTarget(audioFile.getAbsolutePath(), this);
            binding.tvDuration.setText(Utils.formatTime(duration));
            // Example: a 320,044-byte file gives (320044 - 44) / 16 / 2 = 10000 ms; a file that
            // holds only the 44-byte header gives 0, so the player bar is hidden.
            if (duration == 0) {
                binding.layerBottom.setVisibility(View.GONE);
            }
        } else {
            // No wav file: look for raw pcm with the same name and build a wav from it.
            duration = 1;
            if (!TextUtils.isEmpty(liveRecord.filePath)) {
                // replace swaps every "wav" in the whole path, directory names included, not only
                // the extension.
                String newPath = liveRecord.filePath.replace("wav", "pcm");
                audioFile = new File(newPath);
                if (audioFile.exists()) {
                    // The $ anchor limits this replacement to the file extension.
                    String outPath = audioFile.getAbsolutePath().replaceAll("pcm$", "wav");
                    // Writes a wav copy of the pcm data at a 16000 Hz sample rate, matching the
                    // rate the duration formula assumes.
                    WaveUtil.copyWaveFile(audioFile.getAbsolutePath(), outPath, 16000);
                    audioFile = new File(outPath);
                    if (audioFile.exists()) {
                        duration = (audioFile.length() - 44) / 16 / 2;
                        audioPlayer.setTarget(audioFile.getAbsolutePath(), this);
                        binding.tvDuration.setText(Utils.formatTime(duration));
                    } else {
                        binding.layerBottom.setVisibility(View.GONE);
                    }
                    // Posts a newly built LiveRecord with no fields set on the default EventBus;
                    // this local name shadows the field, so the field is left unchanged.
                    LiveRecord liveRecord = new LiveRecord();
                    EventBus.getDefault().post(liveRecord);
                } else {
                    binding.layerBottom.setVisibility(View.GONE);
                }
            } else {
                binding.layerBottom.setVisibility(View.GONE);
            }
        }
        // If the player is not running, start it and begin polling only when start succeeds;
        // otherwise toggle pause and resume. Pausing sends no message, because the polling loop
        // stops by itself once isPlaying is false.
        binding.ibPlay.setOnClickListener(view -> {
            if (!audioPlayer.isRunning()) {
                if (audioPlayer.start()) {
                    binding.ibPlay.setImageResource(R.drawable.ic_player_pause);
                    mHandler.sendEmptyMessage(START);
                }
                return;
            }
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
                binding.ibPlay.setImageResource(R.drawable.ic_player_start);
            } else {
                audioPlayer.resume();
                mHandler.sendEmptyMessage(START);
                binding.ibPlay.setImageResource(R.drawable.ic_player_pause);
            }
        });
        binding.seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The bar runs from 0 to 100; with duration 10000 and progress 25 this gives
                    // 2500 ms.
                    int currentPosition = (int) (duration / 100.0 * seekBar.getProgress());
                    binding.tvProgress.setText(Utils.formatTime(currentPosition));
                    binding.seek.setProgress(progress);
                    // Moves the row highlight while dragging, before any seek is done.
                    findTextInSeconds(currentPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops polling so the loop does not move the thumb during a drag.
                mHandler.removeMessages(START);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks only when the drag ends, then polling resumes.
                int currentPosition = (int) (duration / 100.0 * seekBar.getProgress());
                audioPlayer.seekTo(currentPosition);
                mHandler.sendEmptyMessage(START);
            }
        });

        liveBeanAdapter.setOnItemClickListener(position -> {
            LiveBean liveBean = list.get(position);
            // A translation of "{}" marks a row that has not been translated yet; tapping it
            // translates instead of seeking.
            if ("{}".equals(liveBean.getTranslation())) {
                translate(liveBean, position);
            } else {
                // Playback starts 100 ms before the row begins, or before its end when
                // progressStart is below 1, and never before 0. Example: progressStart 2300 gives
                // 2200 ms.
                int pos = liveBean.progressStart - 100;
                if (liveBean.progressStart < 1) {
                    pos = liveBean.progressEnd - 100;
                }
                if (pos < 0) {
                    pos = 0;
                }
                liveBeanAdapter.setSeek(position);
                int currentPosition = pos;
                binding.tvProgress.setText(Utils.formatTime(currentPosition));
                if (duration > 0) {
                    // Integer math, so with duration 10000 a position of 2200 gives a bar value of
                    // 22. No START message is sent here, so the bar moves on its own only if
                    // polling is already active.
                    binding.seek.setProgress((int) (currentPosition * 100 / duration));
                }
                audioPlayer.seekTo(currentPosition);
            }
        });
    }

    private void translate(LiveBean liveBean, int position) {
        // Without a service context, one is fetched first, and then this method calls itself again
        // with it. If the fetch fails, a failure toast is shown.
        if (TextUtils.isEmpty(serviceContextId)) {
            ServiceContextManage.getServiceContextId(currentUser.getUid(), mLxService, "", new IContextListener() {
                @Override
                public void onResult(String data) {
                    serviceContextId = data;
                    translate(liveBean, position);
                }

                @Override
                public void onError(String data) {
                    runOnUiThread(() -> ToastUtil.showShort(mContext, R.string.failed));
                }
            });
            return;
        }
        // Both languages must have been found; otherwise the tap does nothing.
        if (fromLanData != null && toLanData != null) {
            // A millisecond timestamp tags the request, and only a text result carrying the same
            // id is applied.
            String id = String.valueOf(System.currentTimeMillis());
            ITranslate translate = BGTTranslate.getTranslate(serviceContextId);
            // On a matching result the row is updated in memory, on screen and in the database.
            // The cached txt and srt exports are then deleted so the next export includes the new
            // text. The translator is closed after any text result.
            translate.setResultListener(new TextResultListener() {
                @Override
                public void onResult(TextResult result) {
                    super.onResult(result);
                    if (result.getId().equals(id)) {
                        String target = result.getTarget();
                        liveBean.setTranslation(target);
                        liveBeanAdapter.notifyItemChanged(position);
                        LiveDBHelper.getInstance().updateLiveBean(liveBean);
                        deleteTextExports();
                    }
                    translate.close();
                }
            });
            // The source text is sent only from the state callback, which is why both listeners
            // are set before init.
            translate.setResultListener(new StateResultListener() {
                @Override
                public void onResult(StateResult result) {
                    super.onResult(result);
                    String text = liveBean.getSource();
                    translate.text2TextTranslate(text, id);
                }
            });
            // Text-to-text service, using the text codes of the two languages.
            translate.init(buildParams(fromLanData.getTextCode(), toLanData.getTextCode(), LxService.TEXT));
        }
    }

    /**
     * Export reuses existing non-empty txt and srt files, so they must be removed whenever a row
     * changes; the pdf is rebuilt on every export and needs no deletion.
     */
    private void deleteTextExports() {
        String base = FileUtils.getSDPath() + File.separator + "meetings" + File.separator + "LISTEN_" + liveRecord.createDate;
        new File(base + ".txt").delete();
        new File(base + ".srt").delete();
    }

    /**
     * Bound to the looper of the constructing thread, so the UI updates below run there. Each
     * START refreshes the time and the bar, and while audio plays it posts itself again after 1000
     * ms and moves the row highlight. Example: position 2500 with duration 10000 gives progress
     * 25.
     */
    public Handler mHandler = new Handler(Looper.myLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case START:
                    int currentPosition = audioPlayer.getCurrentPosition();
                    int progress = (int) (currentPosition / (1.0 * duration) * 100);
                    binding.tvProgress.setText(Utils.formatTime(currentPosition));
                    binding.seek.setProgress(progress);
                    if (audioPlayer.isPlaying()) {
                        mHandler.sendEmptyMessageDelayed(START, 1000);
                        findTextInSeconds(currentPosition);
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any open soft keyboard when the screen stops.
        SystemUtil.hideSoftKeyboard(this, getTvTitle());
    }

    @Override
    protected void onIvRightClick() {
        super.onIvRightClick();
        // The three text formats are always offered, and the voice entry only when an audio file
        // exists. Taps are matched by label text, so each label here must equal the one compared
        // below.
        List<String> menuList = new ArrayList<>();
        menuList.add(getString(R.string.分享文本) + "(.txt)");
        menuList.add(getString(R.string.分享文本) + "(.pdf)");
        menuList.add(getString(R.string.分享文本) + "(.srt)");
        if (audioFile != null && audioFile.exists()) {
            menuList.add(getString(R.string.分享语音));
        }
        MenuPopupWindowUtils.getMenuPopupWindowAtLocation(topBinding.ivRight, menuList, (adapter, view, position) -> {
            String s = (String) adapter.getItem(position);
            if (s.equals(getString(R.string.分享文本) + "(.txt)")) {
                export(1);
            } else if (s.equals(getString(R.string.分享文本) + "(.pdf)")) {
                export(2);
            } else if (s.equals(getString(R.string.分享文本) + "(.srt)")) {
                export(3);
            } else if (s.equals(getString(R.string.分享语音))) {
                // A file must be longer than the 44-byte wav header to hold any audio.
                if (audioFile != null && audioFile.exists() && audioFile.length() > 44) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("audio/*");
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, "com.mirevel.baiguotong.provider", audioFile));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.分享)));
                } else {
                    ToastUtil.showShort(mContext, R.string.文件不存在);
                }
            }
        });
    }

    /**
     * Row last scrolled to, so repeated positions do not restart the scroll.
     */
    private int lastPos = -1;

    /**
     * The argument is a playback position in milliseconds. Rows are scanned in order, and the
     * first row whose start or end reaches position + 500 ms wins. Example: at 2000 ms, rows
     * (0–1800) and (1800–3000) give index 1, because the first row ends before 2500. When no row
     * qualifies, the current seek index is kept, and -1 means nothing is highlighted.
     */
    private void findTextInSeconds(int seconds) {
        // Position 0 is skipped, so the highlight stays where it is at the very start.
        if (seconds == 0) {
            return;
        }
        int pos = liveBeanAdapter.getSeek();
        LiveBean liveBean;
        for (int i = 0; i < dataSize; i++) {
            liveBean = list.get(i);
            if (liveBean.progressStart < seconds + 500 && liveBean.progressEnd < seconds + 500) {
                continue;
            }
            pos = i;
            break;
        }
        if (pos > -1) {
            liveBeanAdapter.setSeek(pos);
            scrollItemToTop(pos);
        }
    }

    private void scrollItemToTop(int position) {
        if (position == lastPos) return;
        lastPos = position;
        smoothScroller.setTargetPosition(position);
        // Throws if the RecyclerView has no layout manager.
        Objects.requireNonNull(binding.mRcv.getLayoutManager()).startSmoothScroll(smoothScroller);
    }

    private void export(int type) {
        // All file work runs on the executor, off the UI thread; results and errors reach the user
        // through shareFile and runOnUiThread.
        ExecutorUtils.getInstance().execute(() -> {
            String folder = FileUtils.getSDPath() + File.separator + "meetings";
            File folderFile = new File(folder);
            if (!folderFile.exists()) {
                // mkdir creates only this last folder, so the parent from getSDPath must already
                // exist.
                folderFile.mkdir();
            }
            // Type 1 is txt, 2 is pdf and 3 is srt; any other value falls back to the txt name
            // without writing anything before sharing.
            String suffix = ".txt";
            switch (type) {
                case 2:
                    suffix = ".pdf";
                    break;
                case 3:
                    suffix = ".srt";
                    break;
            }
            // Each record has one file per format, named by its creation date, and later exports
            // reuse it.
            String path = folder + File.separator + "LISTEN_" + liveRecord.createDate + suffix;
            File file = new File(path);
            Log.d(TAG, "export 1: ");
            try {
                // A non-empty txt or srt from an earlier export is shared as-is; a pdf is always
                // rebuilt.
                if (file.exists() && file.length() > 0 && type != 2) {
                    shareFile(file);
                    return;
                }
                if (type == 1) {
                    // Each row is written as a date line, the source text, and the translation
                    // followed by a blank line when there is one.
                    try (FileWriter fileWriter = new FileWriter(file)) {
                    Log.d(TAG, "export 2: ");
                    int size = list.size();
                    // With no rows the method returns before sharing, leaving an empty file that
                    // the size check above will not reuse.
                    if (size < 1) return;
                    for (int i = 0; i < size; i++) {
                        fileWriter.write(DateUtil.stampToDateDetail(list.get(i).getDate()) + "\n" + list.get(i).getSource());
                        fileWriter.write("\n");
                        if (!TextUtils.isEmpty(list.get(i).getTranslation())) {
                            fileWriter.write(list.get(i).getTranslation());
                            fileWriter.write("\n\n");
                        }
                    }
                    fileWriter.close();
                    }
                } else if (type == 2) {
                    int size = list.size();
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    for (int i = 0; i < size; i++) {
                        LiveBean liveBean = list.get(i);
                        builder.append(DateUtil.stampToDateDetail(liveBean.getDate())).append("\n");
                        if (TextUtils.isEmpty(liveBean.getHighLights())) {
                            builder.append(liveBean.getSource());
                        } else {
                            // Highlights are stored as "start-end" pairs split by ";", as
                            // character offsets into the source. Example: "5-2;7-10" shades 2–5
                            // and 7–10. Pairs that do not split into two parts are skipped; a
                            // non-numeric part throws and ends in the failure toast.
                            SpannableStringBuilder builder2 = new SpannableStringBuilder(liveBean.getSource());
                            String[] split = liveBean.getHighLights().split(";");
                            for (String s : split) {
                                String[] split2 = s.split("-");
                                if (split2.length != 2) {
                                    continue;
                                }
                                int first = Integer.parseInt(split2[0]);
                                int second = Integer.parseInt(split2[1]);
                                int start = Math.min(first, second);
                                int end = Math.max(first, second);
                                builder2.setSpan(new BackgroundColorSpan(getColor(R.color.theme_color_a50)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            builder.append(builder2);
                        }
                        builder.append("\n");
                        if (!TextUtils.isEmpty(liveBean.getTranslation())) {
                            builder.append(liveBean.getTranslation()).append("\n");
                        }
                        if (!TextUtils.isEmpty(liveBean.getEnSubsidiary())) {
                            builder.append(liveBean.getEnSubsidiary()).append("\n");
                        }
                        // Rows are separated by one blank line, with none after the last row.
                        if (i < size - 1) {
                            builder.append("\n");
                        }
                    }

                    // A4 PDF
                    PdfDocument pdfDocument = new PdfDocument();
                    TextPaint textPaint = new TextPaint();
                    textPaint.setColor(getColor(R.color.black));
                    // Size 20 text, measured in PDF points since the canvas is a 595 x 842 page.
                    textPaint.setTextSize(20);
                    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                    float h_width = fontMetrics.descent - fontMetrics.ascent;
                    float m_width = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading;
                    float pdfHeight = 842;
                    int maxLine = (int) (pdfHeight / h_width);
                    // Wrap width in points; it equals the content rect width (565 - 30), so
                    // wrapped lines fit inside the margins.
                    int padding = 535;
                    int halfLine = maxLine - 3;
                    int padding2 = (int) ((pdfHeight - halfLine * h_width) / 2) / 2;
                    // A 30-point margin on each side of a 595 x 842 A4 page, leaving a content
                    // height of 782.
                    Rect contentRect = new Rect(30, 30, 565, 812);
                    // The whole text is laid out once only to find where each line begins and
                    // ends.
                    StaticLayout pdfStaticLayout = StaticLayout.Builder.obtain(builder, 0, builder.length(), textPaint, padding).build();
                    int lineCount = pdfStaticLayout.getLineCount();
                    int layoutHeight = pdfStaticLayout.getHeight();
                    int pdfCount = layoutHeight % contentRect.height() == 0 ? layoutHeight / contentRect.height() : (layoutHeight / contentRect.height()) + 1;
                    // Average line height, rounded up when the division is inexact: height 2400
                    // over 100 lines gives 25, so 782 / 25 = 31 lines fit on a page.
                    int lineHeight = layoutHeight / lineCount == 0 ? layoutHeight / lineCount : (layoutHeight / lineCount) + 1;
                    int lines = contentRect.height() / lineHeight;
                    Log.d(TAG, "export: pdfCount = " + pdfCount + " maxLine -> " + maxLine + "  " + pdfStaticLayout.getHeight() + " >> " + pdfStaticLayout.getLineCount() + " >> " + h_width + " >> " + m_width + " >> " + lines + " >> " + padding2);
                    // One page per block of lines until the text is used up
                    for (int j = 0; j < Integer.MAX_VALUE; j++) {
                        int startLine = j * lines;
                        if (startLine >= pdfStaticLayout.getLineCount() - 1) {
                            startLine = pdfStaticLayout.getLineCount() - 1;
                        }
                        int endLine = (j + 1) * lines - 1;
                        if (endLine >= pdfStaticLayout.getLineCount() - 1) {
                            endLine = pdfStaticLayout.getLineCount() - 1;
                        }
                        int start = pdfStaticLayout.getLineStart(startLine);
                        int end = pdfStaticLayout.getLineEnd(endLine);
                        Log.d(TAG, "export: " + startLine + " -> " + endLine + " >> " + start + " -> " + end);
                        // Page numbers start at 1.
                        PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(595, 842, j + 1)
                                .setContentRect(contentRect).create());
                        CharSequence sequence = builder.subSequence(start, end);
                        StaticLayout pdflayout = StaticLayout.Builder.obtain(sequence, 0, sequence.length(), textPaint, padding).build();
                        pdflayout.draw(page.getCanvas());
                        pdfDocument.finishPage(page);
                        if (end >= builder.length() || start >= builder.length()) {
                            Log.d(TAG, "export: total pageSize is  " + (j + 1));
                            break;
                        }
                    }
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        pdfDocument.writeTo(outputStream);
                    } finally {
                        pdfDocument.close();
                    }
                } else if (type == 3) {
                    // Each srt block holds the 1-based index, the start and end times of the row,
                    // the source text, any translation and any enSubsidiary text, and ends with a
                    // blank line.
                    try (FileWriter fileWriter = new FileWriter(file)) {
                    Log.d(TAG, "export 3: ");
                    int size = list.size();
                    // As with txt, no rows means no share and an empty file.
                    if (size < 1) return;
                    for (int i = 0; i < size; i++) {
                        LiveBean liveBean = list.get(i);
                        fileWriter.write(String.valueOf(i + 1));
                        fileWriter.write("\n");
                        fileWriter.write(DateUtil.stampToDateDetail2(liveBean.getProgressStart()) + " --> " + DateUtil.stampToDateDetail2(liveBean.getProgressEnd()));
                        fileWriter.write("\n");
                        fileWriter.write(liveBean.getSource());
                        if (!TextUtils.isEmpty(liveBean.getTranslation())) {
                            fileWriter.write("\n");
                            fileWriter.write(liveBean.getTranslation());
                        }
                        if (!TextUtils.isEmpty(liveBean.getEnSubsidiary())) {
                            fileWriter.write("\n");
                            fileWriter.write(liveBean.getEnSubsidiary());
                        }
                        fileWriter.write("\n\n");
                    }
                    fileWriter.close();
                    }
                }
                // Reached only after a txt, pdf or srt was written without error.
                shareFile(file);
            } catch (Exception e) {
                Log.d(TAG, "export 3: " + e);
                e.printStackTrace();
                runOnUiThread(() -> ToastUtil.showLong(mContext, R.string.failed));
            }
        });
    }

    /**
     * Called from the export thread; toasts go through runOnUiThread, and the chooser is started
     * from mContext with a new-task flag.
     */
    private void shareFile(File file) {
        if (file != null && file.exists()) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            Uri uri = FileProvider.getUriForFile(mContext, "com.mirevel.baiguotong.provider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A .pdf name is shared as application/pdf and everything else as text/plain.
            shareIntent.setType(file.getName().endsWith(".pdf") ? "application/pdf" : "text/plain");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setFlags on the line above replaced all earlier flags, so the read grant is added
            // again here.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(Intent.createChooser(shareIntent, getString(R.string.分享文件)));
            // A toast also shows where the file was saved.
            runOnUiThread(() -> ToastUtil.showLong(mContext, String.format(getString(R.string.会议记录目录), file.getAbsolutePath())));
        } else {
            runOnUiThread(() -> Toast.makeText(mContext, R.string.分享文件不存在, Toast.LENGTH_LONG).show());
        }
    }

    @Override
    public void finish() {
        // Pending START messages are removed before finishing so the progress loop stops, and then
        // the player is stopped.
        mHandler.removeCallbacksAndMessages(null);
        super.finish();
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping these references after super.onDestroy leaves nothing for the handler or the
        // scroller to touch.
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer = null;
        }
        if (smoothScroller != null) {
            smoothScroller = null;
        }

        // Unregisters from SelectTextEventBus.
        SelectTextEventBus.getDefault().unregister();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down asks text-selection popups to dismiss, and normal dispatch continues
        // either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            SelectTextEventBus.getDefault().dispatch(new SelectTextEvent(
                    "dismissAllPopDelayed"
            ));
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Passed as the callback in setTarget; the body is empty, so whatever AudioPlayer delivers
     * here is ignored.
     */
    @Override
    public void accept(AudioPlayer player) {

    }
}
