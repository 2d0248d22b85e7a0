/*
 * Forwards, for each upstream value, true when it is a non-null SpaceLocation and false when it is
 * null.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceLocation

internal class HasLocationCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val has = (value as SpaceLocation?) != null
        collector.emit(has)
    }
}
