package common.velmevel.util

import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

/**
 * Counts events in a sliding window: when eventThreshold events fall within timerLength ms, the
 * callback fires once and the window resets. With defaults, 3 calls inside 60 s fire it.
 */
class EventTrigger(private val eventThreshold: Int = 3, private val timerLength: Long = 60 * 1000, private val onThresholdReached: () -> Unit) {
    private val eventTimes = LinkedList<Long>()
    private val timer = Timer()

    init {
        // Also polls every second from the timer thread, so stale entries are dropped even without
        // new events.
        timer.schedule(object : TimerTask() {
            override fun run() {
                checkQueue()
            }
        }, 0, 1000)
    }

    @Synchronized
    fun triggerEvent() {
        // Get current time
        val currentTime = System.currentTimeMillis()

        // Add current time to event times queue
        eventTimes.add(currentTime)

        // Remove any event times from queue that are older than timerLength milliseconds
        // Check if eventThreshold events are reached within the last timerLength milliseconds
        checkQueue()
    }

    @Synchronized
    private fun checkQueue() {
        val currentTime = System.currentTimeMillis()
        while (!eventTimes.isEmpty()) {
            // Times are appended in order, so the oldest sits at the head and pruning can stop at
            // the first fresh entry.
            if (currentTime - eventTimes.peek() > timerLength) {
                eventTimes.remove()
            } else {
                break
            }
        }

        if (eventTimes.size >= eventThreshold) {
            // Runs while holding the lock, on either the caller's thread or the timer thread.
            onThresholdReached()
            // Clearing prevents repeated firing on every later poll.
            eventTimes.clear()
        }
    }

    fun stop() {
        timer.cancel()
    }
}
