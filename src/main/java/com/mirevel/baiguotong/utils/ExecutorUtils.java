/*
 * Holds one app-wide thread pool, built when the class loads, which callers share through
 * getInstance.
 */
package com.mirevel.baiguotong.utils;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorUtils {
    private Context mContext;
    private ExecutorService globalThreadPool;
    private ExecutorUtils() {
        // Runs 20 core threads. Up to 10 more start only once the 10-slot queue is full, and they
        // exit after 30 s idle. When all 30 threads are busy and the queue is full, the oldest
        // queued task is silently dropped.
        globalThreadPool = new ThreadPoolExecutor(20, 30, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(10), new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public void execute(Runnable runnable){
        globalThreadPool.execute(runnable);
    }

    private static ExecutorUtils model = new ExecutorUtils();
    public static ExecutorUtils getInstance(){
        return model;
    }

    public void clear(){

    }
    public ExecutorService getGlobalThreadPool() {
        return globalThreadPool;
    }

    public void init(Context context){
        mContext = context;
    }


}
