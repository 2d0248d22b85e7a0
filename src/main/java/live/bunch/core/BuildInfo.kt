/*
 * Carries a git short commit hash and a build number as strings.
 */
package live.bunch.core

data class BuildInfo(
    val gitShortCommitHash: String,
    val githubBuildNumber: String,
)
