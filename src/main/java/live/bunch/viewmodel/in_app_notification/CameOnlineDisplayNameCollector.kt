package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

// Passes each upstream value on to the wrapped collector as a display name.
class CameOnlineDisplayNameCollector<T>(
    internal val collector: FlowCollector<String?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked in type but checked at runtime: a non-String, non-null value throws
        // ClassCastException here.
        collector.emit(value as String?)
    }
}
