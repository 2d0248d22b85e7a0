package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

/**
 * Maps each action type to whether the knock button shows, emitting one Boolean per upstream
 * value, including repeats.
 */
internal class KnockVisibilityCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException if a value is not a JoinActionType.
        value as JoinActionType

        // Knocking and a pending knock both show the knock button
        val visible = value == JoinActionType.KNOCK || value == JoinActionType.PENDING_KNOCK

        collector.emit(visible)
    }

}
