/*
 * Maps home-party presence and participant count to the exit button state.
 */
package live.bunch.viewmodel.party

internal fun exitButtonState(
    hasHomeParty: Boolean,
    participantCount: Int
): TopBarViewModel.ExitButtonState = if (hasHomeParty && participantCount > 1) {
    // Needs two or more participants, so a participant count of exactly one gives NORMAL.
    TopBarViewModel.ExitButtonState.ACTIVE_HOME_PARTY
} else {
    TopBarViewModel.ExitButtonState.NORMAL
}
