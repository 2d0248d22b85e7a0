/*
 * Holds no state beyond the view model reference; each invocation passes the portal request data
 * unchanged to the view model's join-portal handler.
 */
package live.bunch.viewmodel.party

import live.bunch.model.space.JoinPortalRequestData

/**
 * Adapts [PartyRoomViewModelImpl.onUnityJoinPortalRequested] to a suspending callback.
 */
internal class PartyRoomJoinPortalHandler internal constructor(private val viewModel: PartyRoomViewModelImpl) :
    suspend (JoinPortalRequestData) -> Unit {

    override suspend fun invoke(data: JoinPortalRequestData) {
        viewModel.onUnityJoinPortalRequested(data)
    }
}
