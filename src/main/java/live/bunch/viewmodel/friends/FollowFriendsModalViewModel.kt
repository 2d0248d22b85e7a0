/*
 * Defines the modal that offers to knock on or join another user's party, exposing its state as
 * flows for the UI to collect, and a navigator that opens it.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.ProfilePicture
import live.bunch.model.URL
import live.bunch.model.space.SpaceInstanceId

interface FollowFriendsModalViewModel {
    /**
     * This is the action the modal's button offers, as emitted by actionType.
     */
    enum class ActionType { KNOCK, PENDING_KNOCK, JOIN }

    /**
     * It is sealed, so a when over it can be exhaustive; only the variants that carry a name
     * supply text for display.
     */
    sealed class Destination {
        data object Unknown : Destination()
        data object YourHome : Destination()
        data object TheirHome : Destination()
        data class SomeoneElsesHome(val ownerDisplayName: String) : Destination()
        data class PublicSpace(val spaceName: String) : Destination()
        data class PublicGameSpace(val gameName: String) : Destination()
        data class PublicExperienceSpace(val experienceName: String) : Destination()
    }

    fun onKnockTapped()
    fun onJoinTapped()

    /**
     * A Flow of the display name of the user whose party you may want to join
     */
    val displayName: Flow<String>
    val profilePicture: Flow<ProfilePicture>
    val actionType: Flow<ActionType>
    val spaceIconUrl: Flow<URL?>
    val isActionButtonLoading: Flow<Boolean>

    /**
     * A Flow of the Destination one could join
     */
    val destination: Flow<Destination>

    interface Navigator {
        // A space instance is always required, but the party id may be null.
        suspend fun navigateToFollowFriendsModal(userId: AccountId, destinationSpaceInstanceId: SpaceInstanceId, destinationPartyId: PartyId?)
    }
}
