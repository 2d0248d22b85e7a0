/*
 * Exception for an unmatched party code: the code is stored privately and the message is fixed.
 */
package live.bunch.network.party

import live.bunch.model.ShareCode

class PartyCodeNotFoundException(
    private val partyCode: ShareCode.PartyCode,
) : Exception("Party not found")
