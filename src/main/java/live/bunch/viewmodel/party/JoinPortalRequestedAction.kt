/*
 * Joins the portal's destination space through the space instance joiner, tagged as entered via
 * portal and carrying the given batch join details.
 */
package live.bunch.viewmodel.party

import amplitude.ampli.SpacesSpaceEntered

import live.bunch.model.space.BatchJoinDetails
import live.bunch.model.space.JoinPortalRequestData
import live.bunch.network.requireSuccess

internal class JoinPortalRequestedAction(
    private val viewModel: PartyRoomViewModelImpl,
    private val data: JoinPortalRequestData,
    private val batchJoinDetails: BatchJoinDetails
) {

    suspend operator fun invoke() {
        // Only the destination space id is read from the request data.
        viewModel.spaceInstanceJoiner
            .joinBySpaceId(data.destinationSpaceId, null, SpacesSpaceEntered.EnteredVia.PORTAL, batchJoinDetails)
            .requireSuccess()
    }
}
