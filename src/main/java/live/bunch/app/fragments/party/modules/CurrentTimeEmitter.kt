package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.core.core
import live.bunch.model.Timestamp
import live.bunch.platform.TimestampProvider
import org.koin.core.component.get

// Emits the current time, then again once a minute.
internal suspend fun FlowCollector<Timestamp>.emitCurrentTime() {
    // Runs until the collecting coroutine is cancelled; delay is the suspension point where
    // cancellation takes effect.
    while (true) {
        // Reads the provider on each pass, so the emitted time is fresh every minute.
        emit(core().get<TimestampProvider>().currentTime)
        delay(60_000)
    }
}
