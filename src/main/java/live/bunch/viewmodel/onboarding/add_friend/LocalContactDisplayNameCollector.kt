/*
 * Passes each String emitted upstream to the wrapped downstream collector without changing it.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.FlowCollector

/** Forwards each display name into [collector]. */
class LocalContactDisplayNameCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {
    /**
     * The suspending call waits until downstream has handled the value before the source can emit
     * another.
     */
    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
