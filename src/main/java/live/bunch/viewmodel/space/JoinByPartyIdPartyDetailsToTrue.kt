/*
 * A singleton predicate that returns true for every PartyDetails argument given.
 */
package live.bunch.viewmodel.space

import live.bunch.model.PartyDetails

internal object JoinByPartyIdPartyDetailsToTrue : (PartyDetails) -> Boolean by { true }
