/*
 * Wraps the single nullable string column returned for the latest dismissed changelog version.
 */
package live.bunch.storage.db

public data class GetLatestDismissedChangelogVersion(
    public val latest_dismissed_changelog_version: String?,
) {
    public override fun toString(): String = """
  |GetLatestDismissedChangelogVersion [
  |  latest_dismissed_changelog_version: $latest_dismissed_changelog_version
  |]
  """.trimMargin()
}
