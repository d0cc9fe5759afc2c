/*
 * Opens the app's greenDAO database and keeps existing data when the schema version rises. On
 * upgrade it first runs the inherited handler, then passes a fixed list of DAO classes to
 * MigrationHelper. Any migration failure is logged rather than thrown, so opening the database
 * does not fail on it.
 */
package com.mirevel.baiguotong.modules.im.db;

import android.content.Context;
import android.util.Log;

import com.mirevel.baiguotong.db.greenDao.AddFriendDataDao;
import com.mirevel.baiguotong.db.greenDao.AudioVideoMsgDao;
import com.mirevel.baiguotong.db.greenDao.CallMsgDao;
import com.mirevel.baiguotong.db.greenDao.CallRecordDao;
import com.mirevel.baiguotong.db.greenDao.CollectionDao;
import com.mirevel.baiguotong.db.greenDao.ContactInfoDataDao;
import com.mirevel.baiguotong.db.greenDao.ContactVoIPDao;
import com.mirevel.baiguotong.db.greenDao.DaoMaster;
import com.mirevel.baiguotong.db.greenDao.FriendListDataDao;
import com.mirevel.baiguotong.db.greenDao.GroupMemberInfoDao;
import com.mirevel.baiguotong.db.greenDao.HistoryDao;
import com.mirevel.baiguotong.db.greenDao.LastMsgVoIPDao;
import com.mirevel.baiguotong.db.greenDao.LiveBeanDao;
import com.mirevel.baiguotong.db.greenDao.LiveRecordDao;
import com.mirevel.baiguotong.db.greenDao.MessageVoIPDao;
import com.mirevel.baiguotong.db.greenDao.MsgDataDao;
import com.mirevel.baiguotong.db.greenDao.SpeechHistoryDao;
import com.mirevel.baiguotong.db.greenDao.SupportDataDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {

    /**
     * The name is the database file name handed to the greenDAO helper.
     */
    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The inherited upgrade step runs before the migration below.
        super.onUpgrade(db, oldVersion, newVersion);

        // Migration happens only when the stored version is older than the one requested.
        if (oldVersion < newVersion) {

            try {
                // Each DAO whose table must survive the upgrade has to appear in this list; a
                // table whose DAO is left out is not passed to the migration.
                MigrationHelper.getInstance().migrate(db, AddFriendDataDao.class, CollectionDao.class, HistoryDao.class,
                        ContactInfoDataDao.class, FriendListDataDao.class,GroupMemberInfoDao.class, MsgDataDao.class
                        ,SpeechHistoryDao.class,SupportDataDao.class, CallRecordDao.class, MessageVoIPDao.class, CallMsgDao.class,LiveRecordDao.class,ContactVoIPDao.class, LastMsgVoIPDao.class
                        , LiveBeanDao.class, AudioVideoMsgDao.class);
            } catch (Exception e) {
                // The exception is logged with its stack trace and swallowed, so the upgrade ends
                // normally even when migration fails part way.
                Log.e("MyOpenHelper", "onUpgrade-->" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
