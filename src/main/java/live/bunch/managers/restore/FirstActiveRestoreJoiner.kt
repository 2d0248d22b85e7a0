package live.bunch.managers.restore

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

import amplitude.ampli.SpacesSpaceEntered

import live.bunch.model.clubs.ClubInvitationTokenDetails
import live.bunch.network.requireSuccess

/**
 * Resolves the club of the pending invitation token. If that club is among the carousel clubs,
 * the running restore job is cancelled and its space is joined; otherwise the invitation token
 * is cleared from the restore context.
 */
internal suspend fun RestoreCoordinatorImpl.joinClubFromInvitationOrRestore(
    context: RestoreContext,
    restoreJobRef: Ref.ObjectRef<Job?>,
) {
    // requireSuccess runs before the cast, so a failed lookup stops here without a join.
    val result = clubsRepository.detailsForInvitationToken(
        context.clubInvitationToken!!
    ).requireSuccess().result

    result as ClubInvitationTokenDetails
    val clubId = result.clubId

    // Only the first carousel emission is used, so later changes to the list are not seen.
    val clubs = clubsRepository
        .clubDetailsForCarousel()
        .first()

    // Only join when the invited club is one of the user's carousel clubs
    if (clubs.any { it.id == clubId }) {
        // The running restore is cancelled first, so it cannot act alongside the join.
        restoreJobRef.element?.cancel()
        joinClubSpaceFromDeepLink(clubId)
    } else {
        // Clearing the token stops an invitation that cannot be joined from being handled again.
        restoreContext.emit(restoreContext.value.copy(
            clubInvitationToken = null
        ))
    }
}

/**
 * Delays unless this is a cold boot, then restores with the FOREGROUNDED entry.
 */
internal suspend fun RestoreCoordinatorImpl.restoreAfterActiveDelay(isColdBootActive: Boolean) {
    // A cold boot restores at once; otherwise restore waits RESTORE_DELAY first.
    if (!isColdBootActive) {
        delay(RestoreCoordinatorImpl.RESTORE_DELAY.inWholeMilliseconds)
    }
    restore(enteredVia = SpacesSpaceEntered.EnteredVia.FOREGROUNDED)
}
