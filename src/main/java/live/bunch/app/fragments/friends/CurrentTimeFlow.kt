/*
 * Builds a repeating current-time stream for flow builders, reading the clock from the core Koin
 * container.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.core.core
import live.bunch.model.Timestamp
import live.bunch.platform.TimestampProvider
import org.koin.core.component.get

// Emits the current time once a minute, forever.
internal suspend fun FlowCollector<Timestamp>.emitCurrentTimes() {

        while (true) {

            // The provider is resolved on every pass, so each tick uses whatever the container
            // holds at that moment.
            val currentTimeProvider = core().get<TimestampProvider>()
            val nowTimestamp = currentTimeProvider.currentTime

            emit(nowTimestamp)

            // Waiting after the emit sends the first time at once; delay is cancellable, which
            // ends the loop.
            delay(60_000)
        }
    }
