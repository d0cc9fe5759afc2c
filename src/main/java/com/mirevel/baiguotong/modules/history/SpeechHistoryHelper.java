/*
 * Keeps an in-memory copy of the whole speech history table, reloaded through greenDAO after each
 * write, and posts that list on the default EventBus so listeners see the change. Writes go
 * through insertSpeechHistory, which updates a stored entry when all seven compared fields already
 * match a row, inserts otherwise, then trims the table to 200 entries. One shared instance is
 * built lazily by getInstance and handed to add; onDetach drops it and clears both cached lists,
 * so the next getInstance builds and loads a fresh helper.
 */
package com.mirevel.baiguotong.modules.history;

import android.util.Log;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.SpeechHistoryDao;
import com.mirevel.baiguotong.modules.im.db.BaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class SpeechHistoryHelper extends BaseHelper {

    private SpeechHistoryDao mSpeechHistoryDao;
    /**
     * Table contents as of the last querySpeechHistory; each successful reload replaces the
     * reference, so a list fetched earlier keeps the older snapshot.
     */
    private List<SpeechHistory> speechHistoryData;
    /**
     * Result of the last getSpeechHistoryByUserId call, kept so a failed query hands back the
     * previous result instead of null.
     */
    private List<SpeechHistory> speechHistoryDataByUserId;
    private static SpeechHistoryHelper mHelper;

    public SpeechHistoryHelper() {
        speechHistoryData = new ArrayList<>();
        speechHistoryDataByUserId = new ArrayList<>();
        mSpeechHistoryDao = BaiGuoTongApplication.getInstance().getDaoSession().getSpeechHistoryDao();
        // Loading here means getSpeechHistoryData is already filled when getInstance returns.
        querySpeechHistory();
    }

    public static SpeechHistoryHelper getInstance() {
        if (mHelper == null) {
            mHelper = new SpeechHistoryHelper();
            // add runs only when a new instance is built, so each instance is passed to it once.
            add(mHelper);
        }
        return mHelper;
    }


    @Override
    public void onDetach() {
        // Clearing mHelper makes the next getInstance build a new helper; the DAO is dropped as
        // well, so this instance cannot run queries or writes after detaching.
        mHelper = null;
        mSpeechHistoryDao = null;
        speechHistoryData.clear();
        speechHistoryDataByUserId.clear();
    }


    public void querySpeechHistory() {
        try {
            // If loadAll throws, the previous list stays in place, so the log line and callers see
            // the older contents.
            speechHistoryData = mSpeechHistoryDao.loadAll();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        Log.v("caiji", "speechHistoryData =" + speechHistoryData.size());
    }

    public List<SpeechHistory> getSpeechHistoryByUserId(String userId) {
        try {
            // Filters on UserId alone; if the query throws, the list from the last successful
            // call, possibly for another user, is returned.
            speechHistoryDataByUserId = mSpeechHistoryDao.queryBuilder().where(SpeechHistoryDao.Properties.UserId.eq(userId))
                    .list();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return speechHistoryDataByUserId;
    }

    public void insertSpeechHistory(SpeechHistory speechHistory) {
        if (hasSpeechHistory(speechHistory)) {
            upDateSpeechHistory(speechHistory);
        } else {
            mSpeechHistoryDao.insertOrReplace(speechHistory);
        }
        querySpeechHistory();
        // Keep at most 200 entries, dropping the oldest ones
        if (speechHistoryData.size() > 200) {
            // The excess is counted once, and each delete reloads speechHistoryData, so index 0 is the next oldest.
            // Loading order, not a timestamp, decides what counts as oldest here.
            int excess = speechHistoryData.size() - 200;
            // For example 203 entries give an excess of 3, so three deletes run and 200 remain,
            // and each delete also posts the list.
            for (int i = 0; i < excess; i++) {
                delSpeechHistory(speechHistoryData.get(0));
            }
            querySpeechHistory();
        }
        // Posted after every insert, whether or not trimming ran.
        EventBus.getDefault().post(speechHistoryData);
    }


    public void delSpeechHistory(SpeechHistory speechHistory) {
        // greenDAO deletes the row matching this entity's key; the reload and post follow.
        mSpeechHistoryDao.delete(speechHistory);
        querySpeechHistory();
        EventBus.getDefault().post(speechHistoryData);
    }

    public void clearSpeechHistory() {
        mSpeechHistoryDao.deleteAll();
        querySpeechHistory();
        EventBus.getDefault().post(speechHistoryData);
    }

    public void clearSpeechHistoryByUserId(String userId) {
        // Deletes in SQL without detaching entities greenDAO has already loaded for this user; the
        // reload below rebuilds the list from the table.
        mSpeechHistoryDao
                .queryBuilder()
                .where(SpeechHistoryDao.Properties.UserId
                        .eq(userId)).buildDelete().executeDeleteWithoutDetachingEntities();
        querySpeechHistory();
        EventBus.getDefault().post(speechHistoryData);
    }

    public void upDateSpeechHistory(SpeechHistory speechHistory) {
        boolean isUpdate = false;
        for (SpeechHistory history : speechHistoryData) {
            // Matches against the cached list, so it must be current; the argument's user id,
            // languages, timestamp and texts must be non-null because equals is called on them.
            if (speechHistory.getType() == history.getType() &&
                    speechHistory.getUserId().equals(history.getUserId()) &&
                    speechHistory.getFromLanData().equals(history.getFromLanData()) &&
                    speechHistory.getToLanData().equals(history.getToLanData()) &&
                    speechHistory.getTimeStamp().equals(history.getTimeStamp()) &&
                    speechHistory.getSourceText().equals(history.getSourceText()) &&
                    speechHistory.getTargetText().equals(history.getTargetText())) {
                // Writes back the cached matching entity, not the argument, and the loop keeps
                // going, so every match is updated.
                upDateSpeechHistoryByIX(history);
                isUpdate = true;
            }
        }
        // Nothing is posted when no entry matched, and the list is not reloaded here.
        if (isUpdate) {
            EventBus.getDefault().post(speechHistoryData);
        }
    }

    private boolean hasSpeechHistory(SpeechHistory speechHistory) {
        QueryBuilder<SpeechHistory> builder = mSpeechHistoryDao.queryBuilder();
        builder.where(SpeechHistoryDao.Properties.Type.eq(speechHistory.getType()),
                SpeechHistoryDao.Properties.UserId.eq(speechHistory.getUserId()),
                SpeechHistoryDao.Properties.FromLanData.eq(speechHistory.getFromLanData()),
                SpeechHistoryDao.Properties.ToLanData.eq(speechHistory.getToLanData()),
                SpeechHistoryDao.Properties.TimeStamp.eq(speechHistory.getTimeStamp()),
                SpeechHistoryDao.Properties.SourceText.eq(speechHistory.getSourceText()),
                SpeechHistoryDao.Properties.TargetText.eq(speechHistory.getTargetText()));
        List<SpeechHistory> list = builder.list();

        // Any number of matching rows, duplicates included, counts as an existing entry.
        return list.size() > 0;
    }

    private void upDateSpeechHistoryByIX(SpeechHistory speechHistory) {
        mSpeechHistoryDao.update(speechHistory);
    }

    public List<SpeechHistory> getSpeechHistoryData() {
        return speechHistoryData;
    }

}
