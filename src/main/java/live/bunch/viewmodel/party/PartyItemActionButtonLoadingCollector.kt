/*
 * Forwards each upstream value, cast to Boolean, straight to the wrapped collector, so a
 * non-Boolean value fails emit.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class PartyItemActionButtonLoadingCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T,
    ) {
        collector.emit(
            value = value as Boolean,
        )
    }
}
