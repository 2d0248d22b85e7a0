/*
 * Contract for deciding whether to show the clubs approval discovery flow.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow

interface ClubsAccessUserFlow {
    val shouldShowApprovalDiscoveryFlow: Flow<Boolean>
    suspend fun markApprovalDiscovered()
}
