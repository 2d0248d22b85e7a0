/*
 * Turns each upstream join action into a visibility flag that is true only for IN_SAME_PARTY, and
 * emits that flag downstream.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

internal class HereVisibilityCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Smart-casts value; a non-JoinActionType value throws ClassCastException.
        value as JoinActionType

        val visible = value == JoinActionType.IN_SAME_PARTY

        collector.emit(visible)
    }

}
