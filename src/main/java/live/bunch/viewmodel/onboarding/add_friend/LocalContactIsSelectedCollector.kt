/*
 * Passes each Boolean emitted upstream to the wrapped downstream collector without changing it.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.FlowCollector

/** Forwards each selection state into [collector]. */
class LocalContactIsSelectedCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    /**
     * The suspending call waits until downstream has handled the value before the source can emit
     * another.
     */
    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
