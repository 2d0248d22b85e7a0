/*
 * Returns the present breakout party, or null when the response does not carry one.
 */
package live.bunch.app.space.v1

val JoinSpaceInstanceByGameKeyResponseOrBuilder.presentBreakoutPartyOrNull: PresentBreakOutParty?
    get() = if (hasPresentBreakoutParty()) presentBreakoutParty else null
