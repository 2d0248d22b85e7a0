package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every flag to downstream; repeated equal values pass through too.
 */
class IsActionButtonEnabledCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
