/*
 * Filters the nulls out of a set of party details and sorts the rest with a chain of boolean keys,
 * so the parties can be shown in a fixed order.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import live.bunch.model.PartyDetails
import live.bunch.model.PartyStatus

internal fun rankParties(currentParty: PartyDetails?, vararg partyDetailsList: PartyDetails?): List<PartyDetails> {
    // compareBy sorts false before true, so each key moves the matching parties up. sortedWith is
    // stable, so parties that tie on all four keys keep their argument order.
    return partyDetailsList.filterNotNull().sortedWith(
        compareBy<PartyDetails>(
            // If party details match the currentParty show first
            { (it.id != currentParty?.id) },
            // Then parties that have an activity selected come before those without one
            { (it.selectedActivity == null) },
            // If ranking is still tied, order by whether or not it is locked
            { (it.privacyMode.isLocked) },
            // If all of the above factors result in a tie, compare by active status
            // so that active parties are shown first
            { it.status != PartyStatus.ACTIVE }
        )
    )
}
