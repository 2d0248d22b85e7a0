/*
 * Decorates a party modal Navigator: each navigation to the party modal is first reported to the
 * forward navigation tracker under the fixed name "PartyModal", then delegated with identical
 * arguments.
 */
package live.bunch.viewmodel.party

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.AccountId
import live.bunch.model.PartyId

internal class PartyModalViewModelWithMetricsNavigator(
    private val original: PartyModalViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : PartyModalViewModel.Navigator {
    override fun navigateToPartyModal(
        modalType: PartyModalType,
        partyId: PartyId,
        accountId: AccountId?,
    ) {
        // Tracking runs before delegation, so the event is recorded even if the original navigator
        // throws.
        forwardNavigationTracker.navigatingTo("PartyModal")

        original.navigateToPartyModal(
            modalType = modalType,
            partyId = partyId,
            accountId = accountId,
        )
    }
}
