/*
 * Supplies an endless flow that reads the time from the core's TimestampProvider on each pass.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import live.bunch.core.core
import live.bunch.model.Timestamp
import live.bunch.platform.TimestampProvider
import org.koin.core.component.get

// Emits the current time once a minute
internal fun clubDetailsCurrentTime(): Flow<Timestamp> = flow {
    while (true) {
        emit(core().get<TimestampProvider>().currentTime)
        // Delay is in milliseconds, so 60000 is one minute; the loop ends only when the collector
        // cancels at this suspension point.
        delay(60000)
    }
}
