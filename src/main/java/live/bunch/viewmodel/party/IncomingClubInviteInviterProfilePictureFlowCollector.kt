/*
 * Casts every upstream value to ProfilePicture and emits it downstream; since T accepts anything,
 * a mismatched or null value throws only at runtime.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class IncomingClubInviteInviterProfilePictureFlowCollector<T>(
    private val collector: FlowCollector<ProfilePicture>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value as ProfilePicture)
}
