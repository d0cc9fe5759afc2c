/*
 * Runs per-minute billing on a Timer. start reads a stored leftover time in milliseconds under key
 * param[1], then schedules a task that repeats about once a minute. Each run resets that value and
 * posts a charge for context id param[0]. stop measures the time since the last start and stores
 * it under the same key, so the next start shortens its first delay. The timer and start time are
 * shared between the two calls, and each call needs at least two params.
 */
package common.velmevel.translate.billing

import android.util.Log
import common.velmevel.translate.extension.toStringRequestBody
import common.velmevel.translate.net.ApiService
import common.velmevel.translate.net.BaseResp
import common.velmevel.util.SPUtil
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class PerMinuteBilling : IBilling {

    private var timer: Timer? = null

    private var TAG = "PMB"

    private var time = System.currentTimeMillis()

    override fun start(vararg param: String) {
        val v: Int = SPUtil.get(param[1], 0)
        time = System.currentTimeMillis()
        timer?.cancel()
        timer = Timer()
        // A stored 20000 ms gives a first delay of 39999 ms, so the first charge lands when the
        // partial minute is done. A stored value of 59999 or more clamps the delay to 0 and clears
        // the stored value.
        var delay = 60000 - 1 - v
        if (delay < 1) {
            delay = 0
            SPUtil.put(param[1], delay)
        }

        timer?.schedule(object : TimerTask() {
            override fun run() {
                // runBlocking keeps the Timer's single thread busy until the request returns, so
                // ticks run one at a time.
                runBlocking(Dispatchers.IO) {
                    // Clears the leftover before charging, so a minute is not counted twice.
                    SPUtil.put(param[1], 0)
                    val map = HashMap<String, String>()
                    map["serviceContextId"] = param[0]
                    map["id"] = System.currentTimeMillis().toString()
                    val resp: BaseResp<String> = ApiService.translateApi.billingPerMinute(map.toStringRequestBody())
                    Log.d("打点计费--->", "start ")
                }
            }
        }, delay.toLong(), 60000 - 1.toLong())
    }

    override fun stop(vararg param: String) {
        // 计费断开  退出 保存时间
        var diff = System.currentTimeMillis() - time
        Log.d(TAG, "stop: diff = $diff")


        val diffRem: Long = diff % 60000
        Log.d(TAG, "stop: diffRem = $diffRem")
        if (diffRem < 60000) {
            // Under one minute, the new time is added to the stored leftover: a stored 20000 plus
            // a diff of 30000 saves 50000. Otherwise the raw diff replaces it.
            if (diff < 60000) {
                diff += SPUtil.get(param[1], 0).toLong()
                SPUtil.put(param[1], diff)

            } else {
                SPUtil.put(param[1], diff)
            }
            Log.d(TAG, "stop:save diff= $diff")
        }
        // Cancelling and dropping the timer stops further charges, and a later start builds a new
        // one.
        timer?.cancel()
        timer = null
    }
}
