/*
 * Keeps one process-wide greenDAO DaoSession over the lx_common.db SQLite database. getInstance
 * creates the holder lazily, and setupDataBase must run before getDaoSession, which returns null
 * until then.
 */
package com.mirevel.baiguotong.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mirevel.baiguotong.db.greenDao.DaoMaster;
import com.mirevel.baiguotong.db.greenDao.DaoSession;

public class DaoSessionUtil {

    private static volatile DaoSessionUtil mInstance;
    private DaoSession mDaoSession;

    private DaoSessionUtil(){}

    public static DaoSessionUtil getInstance(){

        if (mInstance == null){
            synchronized (DaoSessionUtil.class){
                // Rechecked under the lock so that two racing threads create only one instance;
                // volatile makes the new instance visible to other threads.
                if (mInstance == null){
                    mInstance = new DaoSessionUtil();
                }
            }
        }
        return mInstance;
    }

    public void setupDataBase(Context context){

        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // which discards stored rows.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context,"lx_common.db",null);
        SQLiteDatabase db = helper.getWritableDatabase();
        mDaoSession = new DaoMaster(db).newSession();

    }

    public DaoSession getDaoSession(){
        return mDaoSession;
    }

}
