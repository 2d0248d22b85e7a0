package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow

import live.bunch.viewmodel.profile.DiffableProfilePicture

/**
 * Per-participant values as flows, so rows update as profiles change.
 */
interface PartyItemParticipantViewModel {
    val displayName: Flow<String>
    val profilePicture: Flow<DiffableProfilePicture>
    val isCurrentUser: Flow<Boolean>
    val isGuest: Flow<Boolean>

    /**
     * One participant's name as the name lines show it; a null name is shown as someone.
     */
    data class ParticipantNameInformation(val displayName: String?, val isGuest: Boolean, val isCurrentUser: Boolean)
}
