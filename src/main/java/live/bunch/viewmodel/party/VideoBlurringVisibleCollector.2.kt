package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class VideoBlurringVisibleCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values are cast to Boolean before forwarding; a null or non-Boolean value throws here.
        collector.emit(value as Boolean)
    }
}
