/*
 * Passes each Int emitted upstream to the wrapped downstream collector without changing it.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.FlowCollector

/** Forwards each bunch friend count into [collector]. */
class LocalContactBunchFriendCountCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Int> {
    /**
     * The suspending call waits until downstream has handled the value before the source can emit
     * another.
     */
    override suspend fun emit(value: Int) {
        collector.emit(value)
    }
}
