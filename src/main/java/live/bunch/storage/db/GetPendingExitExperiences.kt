/*
 * Holds one experience space name, which may be null.
 */
package live.bunch.storage.db

data class GetPendingExitExperiences(
    val experience_space_name: String?,
)
