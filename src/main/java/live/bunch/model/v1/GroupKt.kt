/*
 * Returns a group's ClubId, or null when no club id is set.
 */
package live.bunch.model.v1

public val live.bunch.model.v1.GroupOrBuilder.clubIdOrNull: live.bunch.model.v1.ClubId?
  get() = if (hasClubId()) getClubId() else null
