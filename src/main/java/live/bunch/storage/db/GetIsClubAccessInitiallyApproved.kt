/*
 * Holds one nullable flag, so a NULL column stays distinct from false.
 */
package live.bunch.storage.db

public data class GetIsClubAccessInitiallyApproved(
  public val is_club_access_initially_approved: Boolean?,
)
