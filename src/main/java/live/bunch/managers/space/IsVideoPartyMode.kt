/*
 * True only when the current party details exist and are in video mode; the previous value is
 * ignored.
 */
package live.bunch.managers.space

import live.bunch.model.PartyDetails
import live.bunch.model.PartyMode
import live.bunch.repository.utils.CurrentAndPreviousTuple

private object IsVideoPartyMode : (CurrentAndPreviousTuple<PartyDetails>) -> Boolean {
    override fun invoke(it: CurrentAndPreviousTuple<PartyDetails>) =
        it.current?.partyMode == PartyMode.VIDEO
}
