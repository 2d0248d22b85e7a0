/*
 * Forwards each value to a Boolean collector, casting it to Boolean on the way.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.FlowCollector

class IsProfilePictureVisibleCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Boolean value throws here, before the inner collector sees it.
        return collector.emit(value as Boolean)
    }
}
