package live.bunch.model.space

import live.bunch.model.URL

/**
 * Represents a space's experience details.
 *
 * @property minCapacity The minimum required number of users to play the experiences of the space.
 * @property thumbnailUrl The thumbnail URL of the space experiences.
 * @property experienceCategory The category of the space experiences.
 */
public class ExperienceDetails(
  public val minCapacity: Int,
  public val thumbnailUrl: URL?,
  public val experienceCategory: ExperienceCategory
) {

  /**
   * Equality covers capacity, thumbnail and category; two details with no thumbnail are equal on
   * that field.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is ExperienceDetails) {
      return false
    }

    if (minCapacity != other.minCapacity) {
      return false
    }

    if (thumbnailUrl != other.thumbnailUrl) {
      return false
    }

    if (experienceCategory != other.experienceCategory) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // Example: minCapacity 2, no thumbnail gives 2*31 + 0 = 62, then 62*31 plus the category hash.
    var result = minCapacity.hashCode()

    // A null thumbnail hashes as 0, so null and absent match consistently with equals.
    result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
    result = 31 * result + experienceCategory.hashCode()

    return result
  }

  override fun toString(): String {
    return "ExperienceDetails(minCapacity=$minCapacity, " +
        "thumbnailUrl=$thumbnailUrl, " +
        "experienceCategory=$experienceCategory)"
  }
}
