/*
 * The space-derived flows and the start-party rule the top bar reads, built from the mapping flows
 * beside it.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceDetails
import live.bunch.viewmodel.loading.LoadingScreenState

internal fun Flow<Space?>.currentSpaceDetailsFlow(): Flow<SpaceDetails?> = TopBarSpaceDetailsFlow(this)

internal fun Flow<SpaceDetails?>.spaceNameFlow(): Flow<String?> = TopBarSpaceNameFlow(this)

internal fun Flow<Space?>.spaceParticipantCountFlow(): Flow<Int> = TopBarSpaceParticipantCountFlow(this)

internal fun Flow<Space?>.breakoutPartyParticipantCountFlow(): Flow<Int> = TopBarParticipantCountFlow(this)

// The room of a home space is its party, so it counts the party's participants.
internal fun Flow<Space?>.roomParticipantCountFlow(): Flow<Int> = TopBarParticipantCountFlow(this)

internal fun Flow<Space?>.breakoutPartyActiveFlow(): Flow<Boolean> = TopBarBreakoutEnabledFlow(this)

internal fun Flow<SpaceDetails?>.homeSpaceFlow(): Flow<Boolean> = IsHomeSpaceFlow(this)

internal fun Flow<SpaceDetails?>.sdkSpaceFlow(): Flow<Boolean> = IsIntegratedGameFlow(this)

internal fun Flow<Space?>.spaceLockedFlow(): Flow<Boolean> = IsSpaceLockedFlow(TopBarBreakoutPartyLockedFlow(this))

// Only the owner's home party can be locked, so the button follows isHomeSpace.
internal fun Flow<Boolean>.lockButtonVisibleFlow(): Flow<Boolean> = HomeSpaceFlow(this)

// The space name and counts stay hidden while the loading screen covers the space.
internal fun Flow<Boolean>.contextInfoVisibleFlow(): Flow<Boolean> = ContextInfoVisibleFlow(TopBarNegatedFlow(this))

// The progress shows until the boot reaches Ready.
internal fun Flow<LoadingScreenState>.loadingProgressVisibleFlow(): Flow<Boolean> =
    LoadingProgressVisibleFlow(map { it !is LoadingScreenState.Ready })

/**
 * A party can be started once the loading screen is gone, in a space that allows breakout parties.
 */
internal fun startBreakoutPartyButtonVisible(isLoadingScreenVisible: Boolean, space: Space?): Boolean =
    !isLoadingScreenVisible && space?.spaceDetails?.isBreakoutPartyEnabled == true
