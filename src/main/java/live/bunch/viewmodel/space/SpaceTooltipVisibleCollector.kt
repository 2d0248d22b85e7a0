/*
 * Forwards each value downstream as a Boolean; a value that is not a Boolean throws when emitted.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

class SpaceTooltipVisibleCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as Boolean))
    }
}
