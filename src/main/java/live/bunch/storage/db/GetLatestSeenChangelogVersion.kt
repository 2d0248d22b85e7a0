/*
 * Wraps the single nullable string column returned for the latest seen changelog version.
 */
package live.bunch.storage.db

public data class GetLatestSeenChangelogVersion(
    public val latest_seen_changelog_version: String?,
) {
    public override fun toString(): String = """
  |GetLatestSeenChangelogVersion [
  |  latest_seen_changelog_version: $latest_seen_changelog_version
  |]
  """.trimMargin()
}
