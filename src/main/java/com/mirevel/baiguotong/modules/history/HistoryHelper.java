/*
 * Keeps a translation history table and a collection table in step through greenDAO, and mirrors
 * each table in an in-memory list that is reloaded after every write. getInstance builds one
 * shared instance and registers it with BaseHelper; onDetach clears it and nulls the static, so
 * the next getInstance builds a fresh one. Rows in both tables are matched by the triple fromCode,
 * toCode and sourceText. Inserting a history row copies whether that triple is collected, and
 * deleting a collection clears the flag on matching history rows. Each table is trimmed to 200
 * rows after an insert, and history changes are posted as a HistoryEvent on the default EventBus.
 */
package com.mirevel.baiguotong.modules.history;

import android.util.Log;

import com.google.gson.Gson;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.db.greenDao.CollectionDao;
import com.mirevel.baiguotong.db.greenDao.HistoryDao;
import com.mirevel.baiguotong.modules.data.event.HistoryEvent;
import com.mirevel.baiguotong.modules.im.db.BaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class HistoryHelper extends BaseHelper {

    /**
     * Shared instance; null until the first getInstance call and again after onDetach.
     */
    private static HistoryHelper mHelper;
    private HistoryDao mHistoryDao;
    private CollectionDao mCollectionDao;
    /**
     * Cached history rows, newest first because queryHistory orders by descending Id; the trimming
     * loops rely on the last element being the oldest row.
     */
    private List<History> historyData = new ArrayList<>();
    /**
     * Cached collection rows in loadAll order; insertCollection removes index 0 when the table
     * grows past 200 rows.
     */
    private List<Collection> collectionData = new ArrayList<>();

    public HistoryHelper() {
        mHistoryDao = BaiGuoTongApplication.getInstance().getDaoSession().getHistoryDao();
        mCollectionDao = BaiGuoTongApplication.getInstance().getDaoSession().getCollectionDao();
        // Both caches are filled here, so the getters return database contents as soon as
        // getInstance returns.
        queryHistory();
        queryCollection();
    }

    public static HistoryHelper getInstance() {
        if (mHelper == null) {
            mHelper = new HistoryHelper();
            BaseHelper.add(mHelper);
        }
        return mHelper;
    }

    @Override
    public void onDetach() {
        // Nulling the static lets getInstance create a new helper with fresh DAOs after this one
        // is detached.
        mHelper = null;
        mHistoryDao = null;
        mCollectionDao = null;
        historyData.clear();
        collectionData.clear();
    }

    public void queryHistory() {
        historyData = mHistoryDao.queryBuilder().orderDesc(HistoryDao.Properties.Id).list();
    }

    public void insertHistory(History data) {
        // The collection flag is set from a database lookup on the matching triple before the row
        // is stored or compared.
        data.setCollection(checkCollection(data));
        Log.v("liuchen66", "history = " + new Gson().toJson(data));
        // hasHistory queries the database, not the cache, so a matching row counts even if the
        // cache is stale.
        boolean hasHistory = hasHistory(data);
        if (hasHistory) {
            //有历史记录走更新操作
            upDateHistory(data);
        } else {
            // Only reached when no row with the same triple exists, so this path does not add
            // duplicates.
            mHistoryDao.insert(data);
        }
        // Reloading first makes the size check count the row just added and puts the oldest row at
        // the tail.
        queryHistory();
        // The number of rows to delete is taken once, because delHistory reloads historyData
        // after each delete.
        if (historyData.size() > 200) {
            // 列表按ID降序，删除最旧的记录
            int excess = historyData.size() - 200;
            for (int i = 0; i < excess; i++) {
                // Example: with 203 rows excess is 3, and each pass deletes the current last row,
                // so the three lowest Ids go; every delete also posts its own event.
                delHistory(historyData.get(historyData.size() - 1));
            }
            // delHistory has already reloaded, but the list is read again before the final post.
            queryHistory();
        }
        postEvent();
    }

    /**
     * Inserts without the hasHistory check, so the same triple can be stored more than once;
     * trimming and posting work as in the other overload.
     */
    public void insertHistory(History data, Boolean isModel) {
        data.setCollection(checkCollection(data));
        Log.v("liuchen66", "history " + " isModel= " + new Gson().toJson(data));
        mHistoryDao.insert(data);
        queryHistory();
        if (historyData.size() > 200) {
            // 列表按ID降序，删除最旧的记录
            int excess = historyData.size() - 200;
            for (int i = 0; i < excess; i++) {
                delHistory(historyData.get(historyData.size() - 1));
            }
            queryHistory();
        }
        postEvent();
    }

    public void delHistory(History data) {
        // greenDAO deletes the entity by its primary key; the reload and post after it mean a trim
        // loop posts once per removed row.
        mHistoryDao.delete(data);
        queryHistory();
        postEvent();
    }

    private void postEvent() {
        HistoryEvent result = new HistoryEvent();
        // The event carries the cached list object itself, not a copy.
        result.setData(historyData);
        EventBus.getDefault().post(result);
    }


    /**
     * 修改主界面历史记录的收藏状态
     */
    public void upDateHistory(History data) {
        // Set only when at least one cached row matched, so no event is posted for an unknown
        // triple.
        boolean isPost = false;
        for (History history : historyData) {
            // Every cached row with the same triple is updated, not just the first, so duplicates
            // stored by the two-argument insert all get the new flag.
            if (data.getFromCode().equals(history.getFromCode()) && data.getToCode().equals(history.getToCode()) && data.getSourceText().equals(history.getSourceText())) {
                history.setCollection(data.isCollection);
                upDateHistoryByIX(history);
                isPost = true;
            }
        }
        if (isPost) {
            postEvent();
        }

        // Runs even when no history row matched, copying the text and audio caches into matching
        // collection rows.
        updateCollection(data);
    }

    private void updateCollection(History data) {
        for (Collection history : collectionData) {
            if (data.getFromCode().equals(history.getFromCode()) && data.getToCode().equals(history.getToCode()) && data.getSourceText().equals(history.getSourceText())) {

                // The match already requires equal sourceText, so this write leaves it unchanged;
                // only the two cache fields really change.
                history.setSourceText(data.getSourceText());
                history.setSourceCache(data.getSourceCache());
                history.setTargetCache(data.getTargetCache());
                upDateCollectionyByIX(history);
            }
        }
    }

    /**
     * 更新TTS音频缓存
     */
    public void upDateHistoryCache(History data) {
        // Like upDateHistory, but copies only the source and target audio caches and leaves the
        // collection flag alone.
        boolean isPost = false;
        for (History history : historyData) {
            if (data.getFromCode().equals(history.getFromCode()) && data.getToCode().equals(history.getToCode()) && data.getSourceText().equals(history.getSourceText())) {
                history.setSourceCache(data.getSourceCache());
                history.setTargetCache(data.getTargetCache());
                upDateHistoryByIX(history);
                isPost = true;
                Log.v("liuchen66", "update success");
            }
        }
        // The collection rows are synced before the event, so listeners see history already
        // updated in the database.
        updateCollectionCache(data);
        if (isPost) {
            postEvent();
        }

    }

    private void upDateHistoryByIX(History history) {
        // greenDAO updates the row by its primary key, so the entity must already be stored with
        // an Id.
        mHistoryDao.update(history);
    }

    private void upDateCollectionyByIX(Collection history) {
        mCollectionDao.update(history);
    }

    private void updateCollectionCache(History data) {

        for (Collection history : collectionData) {
            if (data.getFromCode().equals(history.getFromCode()) && data.getToCode().equals(history.getToCode()) && data.getSourceText().equals(history.getSourceText())) {
                history.setSourceCache(data.getSourceCache());
                history.setTargetCache(data.getTargetCache());
                upDateCollectionyByIX(history);
                Log.v("liuchen66", "update success");
            }
        }

    }

    /**
     * Replaces the cache with a fresh list from the database rather than editing it.
     */
    public void queryCollection() {
        collectionData = mCollectionDao.loadAll();
    }

    /**
     * Stores a collection row unless its triple is already present, then trims the table to 200
     * rows.
     */
    public void insertCollection(Collection data) {

        try {
            boolean hasCollection = hasCollection(data);
            if (hasCollection) {
                // Duplicate triples are ignored silently; the cache is not reloaded in this case.
                return;
            }
            mCollectionDao.insert(data);
            queryCollection();
            // Example: at 202 rows excess is 2, so two passes each delete the row at index 0 of
            // the reloaded list.
            if (collectionData.size() > 200) {
                int excess = collectionData.size() - 200;
                for (int i = 0; i < excess; i++) {
                    // Each delCollection reloads collectionData, so the first row in load order
                    // is removed on every pass.
                    delCollection(collectionData.get(0));
                }
                queryCollection();
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so callers get no error and the cache may be
            // left as it was.
            e.printStackTrace();
        }

    }

    /*
     *从收藏页面取消收藏后同步更新历史记录
     */
    private void upDateHistoryFromCollect(Collection data) {
        // Clears the collection flag on every cached history row whose triple matches, persists
        // each one, and posts an event only if one matched.
        boolean isPost = false;
        for (History history : historyData) {
            if (data.getFromCode().equals(history.getFromCode()) && data.getToCode().equals(history.getToCode()) && data.getSourceText().equals(history.getSourceText())) {
                history.setCollection(false);
                upDateHistoryByIX(history);
                isPost = true;
            }
        }
        if (isPost) {
            postEvent();
        }

    }

    public void delCollection(Collection data) {
        // Deletes by the triple, not by Id, so every collection row with that triple is removed;
        // entities already loaded in memory stay attached.
        mCollectionDao.queryBuilder()
                .where(CollectionDao.Properties.FromCode.eq(data.getFromCode()),
                        CollectionDao.Properties.ToCode.eq(data.getToCode()),
                        CollectionDao.Properties.SourceText.eq(data.getSourceText()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        queryCollection();
        // Uses the argument, so matching history rows lose their flag even if no collection row
        // was deleted.
        upDateHistoryFromCollect(data);
    }


    private boolean checkCollection(History data) {
        // Returns true when any collection row has the same triple; insertHistory stores this as
        // the history row's flag.
        QueryBuilder<Collection> queryBuilder = mCollectionDao.queryBuilder();
        queryBuilder.where(CollectionDao.Properties.FromCode.eq(data.getFromCode()),
                CollectionDao.Properties.ToCode.eq(data.getToCode()),
                CollectionDao.Properties.SourceText.eq(data.getSourceText()));
        List<Collection> collection = queryBuilder.list();
        return collection.size() > 0;
    }

    private boolean hasHistory(History data) {
        QueryBuilder<History> queryBuilder = mHistoryDao.queryBuilder();
        // Logs each property descriptor next to the value it is compared with, then runs the same
        // triple query as the other lookups.
        Log.d("hasHistory--->", "FromCode===" + HistoryDao.Properties.FromCode + ";;;" + data.getFromCode());
        Log.d("hasHistory--->", "ToCode===" + HistoryDao.Properties.ToCode + ";;;" + data.getToCode());
        Log.d("hasHistory--->", "SourceText===" + HistoryDao.Properties.SourceText + ";;;" + data.getSourceText());
        queryBuilder.where(HistoryDao.Properties.FromCode.eq(data.getFromCode()),
                HistoryDao.Properties.ToCode.eq(data.getToCode()),
                HistoryDao.Properties.SourceText.eq(data.getSourceText()));
        List<History> collection = queryBuilder.list();
        return collection.size() > 0;
    }

    private boolean hasCollection(Collection data) {
        // Same triple test as checkCollection, but for a Collection argument; insertCollection
        // uses it to skip duplicates.
        QueryBuilder<Collection> queryBuilder = mCollectionDao.queryBuilder();
        queryBuilder.where(CollectionDao.Properties.FromCode.eq(data.getFromCode()),
                CollectionDao.Properties.ToCode.eq(data.getToCode()),
                CollectionDao.Properties.SourceText.eq(data.getSourceText()));
        List<Collection> collection = queryBuilder.list();
        return collection.size() > 0;
    }

    public void updateAudioData(String fromName, String sourceText, byte[] data) {
        // Matches on FromName and SourceText instead of the code triple, and changes database rows
        // only: historyData is not reloaded and no event is posted.
        QueryBuilder<History> queryBuilder = mHistoryDao.queryBuilder();
        queryBuilder.where(HistoryDao.Properties.FromName.eq(fromName),
                HistoryDao.Properties.SourceText.eq(sourceText));
        List<History> history = queryBuilder.list();
        for (History message : history) {
            message.setSourceCache(data);
            upDateHistoryByIX(message);
        }
    }

    public void updateCollectionTargetAudioData(String toCode, String sourceText, byte[] data) {
        QueryBuilder<Collection> queryBuilder = mCollectionDao.queryBuilder();
        // Matches the sourceText argument against the stored TargetText and sets the target cache
        // on each matching collection row; collectionData is not reloaded.
        queryBuilder.where(CollectionDao.Properties.ToCode.eq(toCode),
                CollectionDao.Properties.TargetText.eq(sourceText));
        List<Collection> collection = queryBuilder.list();
        for (Collection message : collection) {
            message.setTargetCache(data);
            upDateCollectionyByIX(message);
        }
    }

    public void updateSourceAudioData(String fromName, String languageCode, String sourceText, byte[] data) {
        // Sets the source audio cache and its TTS language code on each history row matching
        // FromName and SourceText, without reloading the cache or posting.
        QueryBuilder<History> queryBuilder = mHistoryDao.queryBuilder();
        queryBuilder.where(HistoryDao.Properties.FromName.eq(fromName),
                HistoryDao.Properties.SourceText.eq(sourceText));
        List<History> collection = queryBuilder.list();
        for (History history : collection) {
            //刷新历史记录
            history.setSourceCache(data);
            history.setSourceTtsCode(languageCode);
            upDateHistoryByIX(history);
        }
    }

    public void updateTargetAudioData(String toName, String languageCode, String sourceText, byte[] data) {
        QueryBuilder<History> queryBuilder = mHistoryDao.queryBuilder();
        // Target-side counterpart: matches ToName against the stored TargetText and records the
        // target cache and TTS code.
        queryBuilder.where(HistoryDao.Properties.ToName.eq(toName),
                HistoryDao.Properties.TargetText.eq(sourceText));
        List<History> collection = queryBuilder.list();
        for (History history : collection) {
            //刷新历史记录
            history.setTargetCache(data);
            history.setTargetTtsCode(languageCode);
            upDateHistoryByIX(history);
        }
    }

    public List<Collection> getCollectionData() {
        // Returns the live cached list; it is replaced, not updated, on the next reload.
        return collectionData;
    }


    public List<History> getHistoryData() {
        // Returns the live cached list, the same object passed in the most recent HistoryEvent.
        return historyData;
    }

}
