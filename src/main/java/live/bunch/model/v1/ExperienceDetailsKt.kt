/*
 * Returns null instead of a default ThumbnailUrl when the thumbnail URL is unset.
 */
package live.bunch.model.v1

public val live.bunch.model.v1.ExperienceDetailsOrBuilder.experienceThumbnailUrlOrNull: live.bunch.model.v1.ThumbnailUrl?
  get() = if (hasExperienceThumbnailUrl()) getExperienceThumbnailUrl() else null
