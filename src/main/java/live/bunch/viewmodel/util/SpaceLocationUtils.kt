package live.bunch.viewmodel.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceLocation
import live.bunch.model.space.SpaceType
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.profile.UserProfileRepository

/**
 * A function that, given an [AccountRepository], [UserProfileRepository], a flow of [SpaceDetails]
 * and a flow of [PartyDetails], vends a flow of [SpaceLocation]. Spaces associated with an integrated
 * game give a [SpaceLocation.SdkSpace]; otherwise [SpaceType.PUBLIC], [SpaceType.GAME] and [SpaceType.CLUB]
 * spaces give a [SpaceLocation.PublicSpace]. Home spaces use the party details to determine whether
 * the home is the user's own, the only party participant's, or another user's home.
 */
fun partySpaceLocation(
    accountRepository: AccountRepository,
    userProfileRepository: UserProfileRepository,
    spaceDetailsFlow: Flow<SpaceDetails?>,
    partyDetailsFlow: Flow<PartyDetails?>
): Flow<SpaceLocation?> =
    combine(
        accountRepository.identity,
        spaceDetailsFlow,
        partyDetailsFlow
    ) { selfAccountId, spaceDetails, partyDetails ->
        Triple(selfAccountId, spaceDetails, partyDetails)
    }.flatMapLatest { (selfAccountId, spaceDetails, partyDetails) ->
        if (spaceDetails == null) {
            return@flatMapLatest flowOf(null)
        }
        // Even non-home spaces give null without party details, so this location waits until both
        // inputs have emitted a non-null value.
        if (partyDetails == null) {
            return@flatMapLatest flowOf(null)
        }
        // Checked before the space type, so an integrated-game space reports SdkSpace whatever its
        // type, including HOME.
        if (spaceDetails.isAssociatedWithIntegratedGame) {
            return@flatMapLatest flowOf(SpaceLocation.SdkSpace(spaceDetails.name.rawValue))
        }
        // The when is exhaustive over SpaceType; adding a type forces a new branch here and in
        // friendSpaceLocation.
        return@flatMapLatest when (spaceDetails.spaceType) {
            SpaceType.PUBLIC, SpaceType.GAME, SpaceType.CLUB -> flowOf(
                SpaceLocation.PublicSpace(
                    spaceDetails.name.rawValue
                )
            )

            SpaceType.HOME -> {
                val ownerAccountId: AccountId? = spaceDetails.ownerId
                // A home with no known owner cannot be classified, so no location is emitted.
                if (ownerAccountId == null) {
                    flowOf(null)
                } else if (ownerAccountId == selfAccountId) {
                    flowOf(SpaceLocation.YourHome)
                } else if (partyDetails.participants.size == 1 && ownerAccountId == partyDetails.participants[0].accountId) {
                    flowOf(SpaceLocation.TheirHome)
                } else {
                    // Falls through to a live profile lookup; flatMapLatest cancels it as soon as
                    // identity or the space changes, so a stale name is never emitted. A missing
                    // profile still yields UsersHome, with a null display name.
                    userProfileRepository.profile(ownerAccountId).map { profile ->
                        SpaceLocation.UsersHome(profile?.displayName)
                    }
                }
            }
        }
    }

/**
 * A function that, given an [AccountRepository], [UserProfileRepository], a flow of [SpaceDetails]
 * and an [AccountId], vends a flow of [SpaceLocation]. Spaces associated with an integrated game give
 * a [SpaceLocation.SdkSpace]; otherwise [SpaceType.PUBLIC], [SpaceType.GAME] and [SpaceType.CLUB] spaces
 * give a [SpaceLocation.PublicSpace]. Home spaces use the [AccountRepository] and [otherAccountId] to
 * determine whether the home is the user's own, the other account's, or another user's home.
 */
fun friendSpaceLocation(
    accountRepository: AccountRepository,
    userProfileRepository: UserProfileRepository,
    spaceDetailsFlow: Flow<SpaceDetails?>,
    otherAccountId: AccountId
): Flow<SpaceLocation?> =
    combine(
        accountRepository.identity,
        spaceDetailsFlow
    ) { selfAccountId, spaceDetails ->
        selfAccountId to spaceDetails
    }.flatMapLatest { (selfAccountId, spaceDetails) ->
        if (spaceDetails == null) {
            return@flatMapLatest flowOf(null)
        }
        if (spaceDetails.isAssociatedWithIntegratedGame) {
            return@flatMapLatest flowOf(SpaceLocation.SdkSpace(spaceDetails.name.rawValue))
        }
        return@flatMapLatest when (spaceDetails.spaceType) {
            SpaceType.PUBLIC, SpaceType.GAME, SpaceType.CLUB -> flowOf(
                SpaceLocation.PublicSpace(
                    spaceDetails.name.rawValue
                )
            )

            SpaceType.HOME -> {
                val ownerAccountId: AccountId? = spaceDetails.ownerId
                when {
                    ownerAccountId == null -> flowOf(null)
                    ownerAccountId == selfAccountId -> flowOf(SpaceLocation.YourHome)
                    // Self is matched first, so viewing one's own account as the other still gives
                    // YourHome.
                    ownerAccountId == otherAccountId -> flowOf(SpaceLocation.TheirHome)
                    else -> userProfileRepository.profile(ownerAccountId).map { profile ->
                        SpaceLocation.UsersHome(profile?.displayName)
                    }
                }
            }
        }
    }
