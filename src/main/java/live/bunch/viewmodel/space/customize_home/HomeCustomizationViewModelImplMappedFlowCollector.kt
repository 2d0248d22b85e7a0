package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

/**
 * A non-Number value throws ClassCastException, and null throws as well.
 */
class HomeCustomizationViewModelImplMappedFlowCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    /**
     * The value is truncated by toInt first, so 0.5 maps to false, 1.9 to true and any negative
     * count to false.
     */
    override suspend fun emit(value: T) {
        // Emits whether the upstream count is at least one.
        collector.emit((value as Number).toInt() >= 1)
    }
}
