package live.bunch.viewmodel.party.modules.my_party.sections

import live.bunch.model.PartyDetails
import live.bunch.model.PartyStatus

// Orders the current party first, then unlocked parties, then active ones
internal fun rankParties(currentParty: PartyDetails?, partyDetailsList: Array<PartyDetails?>) : List<PartyDetails> {
    // Null entries are dropped. Keys are false-first, so a matching id sorts first. The sort is
    // stable, so ties keep input order.
    return partyDetailsList.filterNotNull()
        .sortedWith(compareBy(
            { it.id != currentParty?.id },
            { it.privacyMode.isLocked },
            { it.status != PartyStatus.ACTIVE }
        ))
}
