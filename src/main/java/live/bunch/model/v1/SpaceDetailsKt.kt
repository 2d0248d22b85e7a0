/*
 * Returns a space's ClubId, or null when the clubId field is unset.
 */
package live.bunch.model.v1

public val live.bunch.model.v1.SpaceDetailsOrBuilder.clubIdOrNull: live.bunch.model.v1.ClubId?
  get() = if (hasClubId()) getClubId() else null
