/*
 * Declares a per-account presence source: presence(accountId) returns a Flow of Presence
 * snapshots, each holding a nullable space instance, party and game, and the Flow may also emit
 * null.
 */
package live.bunch.viewmodel.presence

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.PartyDetails
import live.bunch.model.space.SpaceInstanceId

/** Provides access to a users activity. */
interface UserPresenceHelper {
    data class Presence(
        val spaceInstanceId: SpaceInstanceId?,
        val partyDetails: PartyDetails?,
        val gameKey: GameKey?,
    )

    fun presence(accountId: AccountId): Flow<Presence?>
}
