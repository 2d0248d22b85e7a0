/*
 * Emits true when the action is KNOCK or PENDING_KNOCK.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

class IsKnockCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // with makes the cast action the receiver, so a null action or any other value gives
        // false.
        val convertedValue = with(value as JoinActionType?) {
            this == JoinActionType.KNOCK || this == JoinActionType.PENDING_KNOCK
        }

        collector.emit(convertedValue)
    }

}
