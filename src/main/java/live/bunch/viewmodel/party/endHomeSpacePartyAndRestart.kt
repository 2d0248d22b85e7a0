package live.bunch.viewmodel.party

import amplitude.ampli.PartiesPartyExited
import live.bunch.network.requireSuccess

/**
 * Ends the current home space party and starts the home space again.
 */
internal suspend fun TopBarViewModelImpl.endHomeSpacePartyAndRestart() {
    // The exit reason is recorded before the calls, so it is already set when the party ends, even
    // if a later step throws.
    partyStatusTracker.setPartyExitReason(PartiesPartyExited.ExitedVia.OWNER_ENDED_PARTY)

    // Ending must finish before the home space restarts; a failure here throws and skips the
    // restart.
    spaceRepository.endOrLeaveHomeParty().requireSuccess()
    spaceRepository.startHomeSpace().requireSuccess()
}
