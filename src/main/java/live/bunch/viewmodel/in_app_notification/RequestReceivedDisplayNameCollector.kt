package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

// Passes each upstream value on to the wrapped collector as a display name.
class RequestReceivedDisplayNameCollector<T>(
    internal val collector: FlowCollector<String?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null passes through; any value that is not a String throws ClassCastException and stops
        // collection.
        collector.emit(value as String?)
    }
}
