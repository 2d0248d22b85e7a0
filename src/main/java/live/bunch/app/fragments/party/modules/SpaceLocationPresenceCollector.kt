/*
 * Forwards each received value downstream as true when it is non-null and false when it is null.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

class SpaceLocationPresenceCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value != null)
    }
}
