/*
 * The start-breakout button shows only outside a party when breakouts are enabled.
 */
package live.bunch.viewmodel.party

import live.bunch.model.space.Space

private fun isStartBreakoutPartyButtonVisible(isInParty: Boolean, space: Space?): Boolean {
    // A null space or null details makes the comparison with true fail, giving false.
    return !isInParty
            && space?.spaceDetails?.isBreakoutPartyEnabled == true
}
