/*
 * Adds nullable accessors for the source and destination party ids. Each returns null when its
 * field is unset, instead of the default message.
 */
package live.bunch.app.session.v2

import live.bunch.model.v1.PartyId

val FollowToSpaceInstanceOrBuilder.sourcePartyIdOrNull: PartyId?
    get() = if (hasSourcePartyId()) sourcePartyId else null

val FollowToSpaceInstanceOrBuilder.destinationPartyIdOrNull: PartyId?
    get() = if (hasDestinationPartyId()) destinationPartyId else null
