/*
 * Predicate over current and previous PartyDetails that is true only when the current details
 * exist and their partyMode is VIDEO; a null current yields false.
 */
package live.bunch.managers.space

import live.bunch.model.PartyDetails
import live.bunch.model.PartyMode
import live.bunch.repository.utils.CurrentAndPreviousTuple

internal object SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive2Predicate :
        Function1<CurrentAndPreviousTuple<PartyDetails>, Boolean> {
    override fun invoke(it: CurrentAndPreviousTuple<PartyDetails>): Boolean = it.current?.partyMode == PartyMode.VIDEO
}
