/*
 * Drives a clock flow: the extension emits the current timestamp, waits one minute, and repeats
 * until its collector is cancelled.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.core.core
import live.bunch.model.Timestamp
import live.bunch.platform.TimestampProvider
import org.koin.core.component.get

// Emits the current time once a minute, forever.
internal suspend fun FlowCollector<Timestamp>.emitCurrentTime() {
    while (true) {
        // The provider is fetched from Koin on each tick, not once.
        val timestampProvider: TimestampProvider = core().get()
        val currentTime = timestampProvider.currentTime
        emit(currentTime)
        // delay is cancellable, so cancellation ends the loop here.
        delay(60_000L)
    }
}
