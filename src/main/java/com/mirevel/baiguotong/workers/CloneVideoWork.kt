package com.mirevel.baiguotong.workers

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.mirevel.baiguotong.modules.clone_video.CloneVideoEventBus
import org.greenrobot.eventbus.EventBus

/**
 * The clone-video poll: run after the delay the list screen sets while a video is being made, it
 * tells the screen to ask the server for the latest record again (which schedules the next run
 * while one is still in progress).
 */
class CloneVideoWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        Log.d("onCloneVideoEventBus", "CloneVideoWork-----doWork")
        EventBus.getDefault().post(CloneVideoEventBus())
        return Result.success()
    }
}
