/*
 * Exception whose fixed message reports that club membership is required.
 */
package live.bunch.network.space

class ClubMembershipRequiredException(): Exception("Club membership required")
