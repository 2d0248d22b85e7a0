/*
 * Exception carrying a fixed message, with no cause or extra fields.
 */
package live.bunch.network.clubs

class ClubInvitationInvalidTokenException :
    Exception("Club invitation invalid token")
