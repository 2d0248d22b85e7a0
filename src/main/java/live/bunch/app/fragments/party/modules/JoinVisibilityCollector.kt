/*
 * Turns each upstream join action into a flag that is true only for JOIN, and emits it to the
 * wrapped collector.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

internal class JoinVisibilityCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Smart-casts value; other types throw ClassCastException.
        value as JoinActionType

        val visible = value == JoinActionType.JOIN

        collector.emit(visible)
    }

}
