package velmevel.offline.translate

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

// Runs the tasks received from the channel one after another
internal class OfflineTtsStartCoroutineRunTasksClosure(
    private val channel: Channel<suspend () -> Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The loop ends when the channel is closed; an exception from a task is printed
            // and the loop goes on with the next task.
            for (task in channel) {
                try {
                    task.invoke()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
