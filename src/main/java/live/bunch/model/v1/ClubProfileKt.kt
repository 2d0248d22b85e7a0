/*
 * Returns null instead of a default ClubDescription when the description is unset.
 */
package live.bunch.model.v1

public val live.bunch.model.v1.ClubProfileOrBuilder.descriptionOrNull: live.bunch.model.v1.ClubDescription?
  get() = if (hasDescription()) getDescription() else null
