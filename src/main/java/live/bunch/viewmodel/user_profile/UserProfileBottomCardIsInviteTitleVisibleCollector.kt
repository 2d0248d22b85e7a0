package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class UserProfileBottomCardIsInviteTitleVisibleCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    /**
     * A null upstream value is treated as false, so collection continues for the downstream
     * collector.
     */
    override suspend fun emit(value: T) {
        collector.emit(value == true)
    }
}
