/*
 * Builds coroutine flows that describe the participants of the current space: profiles, avatars
 * and blocked statuses, merged into bridge data holders. The repositories are injected lazily
 * through Koin. Each per-participant helper holds back emissions until every requested participant
 * has data. observeParticipantsWithAvatars chains profiles into avatars and blocked statuses, and
 * restarts that inner combination whenever the profile set changes.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.bunchverse.unity.BridgeAvatarDataHolder
import live.bunch.bunchverse.unity.BridgeSpaceParticipantDataHolder
import live.bunch.model.AccountId
import live.bunch.model.AccountType
import live.bunch.model.UserProfile
import live.bunch.model.space.MediaStatus
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceInstanceParticipant
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SpaceCoordinatorHelper : KoinComponent {
    private val avatarRepository: AvatarRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val blockRepository: BlockRepository by inject()

    /**
     * Nulls and consecutive equal spaces are dropped, so collectors react only when the current
     * space changes to a different non-null value.
     */
    fun distinctCurrentSpace(): Flow<Space> =
        spaceRepository.currentSpace
            .filterNotNull()
            .distinctUntilChanged()

    // Emits only once a blocked status is known for every participant
    fun blockedStatusesForSpace(participants: List<SpaceInstanceParticipant>): Flow<Map<AccountId, Boolean>> =
        if (participants.isEmpty())
            /**
             * An empty list gets its own single empty emission rather than going through combine.
             */
            flowOf(emptyMap())
        else
            combine(participants.map {
                blockRepository.isAccountBlocked(it.accountId)
                    .filterNotNull()
                    .map { blocked ->
                        it.accountId to blocked
                    }
            }) { it.toMap() }
                .filter {
                    // Duplicate account ids collapse in toMap, so this size check then never
                    // passes. For example, two entries for one account give a map of size 1
                    // against a list of size 2.
                    it.size == participants.size
                }

    // Emits only once a profile is loaded for every participant
    fun userProfilesForSpace(participants: List<AccountId>): Flow<Set<UserProfile>> =
        if (participants.isEmpty())
            flowOf(emptySet())
        else
            combine(participants.map {
                // combine waits until each profile flow has emitted a non-null value, and it
                // re-emits whenever any profile changes. Equal profiles collapse in the set, which
                // makes the size check fail.
                userProfileRepository.profile(it).filterNotNull()
            }) { it.toSet() }.filter { it.size == participants.size }

    // Emits only once an avatar is available for every participant
    fun avatarsForSpace(participants: List<SpaceInstanceParticipant>): Flow<Set<BridgeAvatarDataHolder>> =
        if (participants.isEmpty())
            /**
             * Otherwise, map entries with a null avatar are discarded, and the set is passed on
             * only once its size equals the number of requested participants.
             */
            flowOf(emptySet())
        else
            avatarRepository.avatars(participants.map { it.accountId })
                .map { avatarsMap ->
                    avatarsMap.mapNotNull { (key, value) ->
                        value
                            ?.let { BridgeAvatarDataHolder(key, it.appearance) }
                    }.toSet()
                }.filter { it.size == participants.size }

    fun observeParticipantsWithAvatars(space: Space): Flow<List<BridgeSpaceParticipantDataHolder>> =
        space.spaceInstanceDetails.participants.map {
            it.accountId
        }.let { userProfilesForSpace(it) }
            .flatMapLatest { userProfiles ->
                val participantsMap =
                    userProfiles.filter { it.accountType == AccountType.REGISTERED }.associateBy { it.id }
                // Avatars are requested only for participants with a registered profile, while
                // blocked statuses are requested for all participants. The combined flow therefore
                // waits for both.
                val participants = space.spaceInstanceDetails.participants

                if (participants.isEmpty())
                    flowOf(emptyList())
                else
                    avatarsForSpace(participants.filter { participantsMap[it.accountId] != null })
                        .combine(
                            flow = blockedStatusesForSpace(participants)
                        ) { avatars, blockedStatus ->
                            avatars.map {
                                // first cannot miss here, because every avatar belongs to an
                                // account in participantsMap, which is built from userProfiles.
                                // The media status is fixed for every holder, and a missing
                                // blocked entry counts as not blocked.
                                BridgeSpaceParticipantDataHolder(
                                    accountId = it.accountId,
                                    appearance = it.appearance,
                                    displayName = userProfiles.first { profile -> profile.id == it.accountId }.displayName,
                                    mediaStatus = MediaStatus(false, true, false),
                                    isBlocked = blockedStatus[it.accountId] ?: false,
                                )
                            }
                        }
            }
}
