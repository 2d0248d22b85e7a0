/*
 * Declares a flow reporting whether video was dropped for an SDK handoff.
 */
package live.bunch.video

import kotlinx.coroutines.flow.Flow

interface VideoSpacePartyJoiningCoordinator {
    val isDisconnectedDueToSdkHandoff: Flow<Boolean>
}
