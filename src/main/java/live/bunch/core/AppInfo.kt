/*
 * Checks at construction that the app version and artifact version are SemVer 2.0 strings, and
 * joins them into one client version.
 */
package live.bunch.core

import kotlin.text.Regex

data class AppInfo(
    val appVersionName: String,
    val bunchverseVersion: String,
    val bunchverseArtifactVersion: String,
    val buildNumber: String,
    val shortHash: String,
) {
    /**
     * Computed once on first access, for example "1.2.3" and "4.5.6" become "1.2.3-4.5.6".
     */
    val clientAppVersion by lazy { "$appVersionName-$bunchverseArtifactVersion" }

    init {
        val versionRegex =
            Regex("(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(?:-([\\dA-Za-z\\-]+(?:\\.[\\dA-Za-z\\-]+)*))?(?:\\+([\\dA-Za-z\\-]+(?:\\.[\\dA-Za-z\\-]+)*))?")

        // The whole string must match, so "v1.2.3" or "1.2" fails here and require throws
        // IllegalArgumentException.
        require(versionRegex.matchEntire(appVersionName) != null) {
            "Invalid version string [$appVersionName]! Must be a SemVer2.0 string!"
        }
        require(versionRegex.matchEntire(bunchverseArtifactVersion) != null) {
            "Invalid version string [$bunchverseArtifactVersion]! Must be a SemVer2.0 string!"
        }
    }
}
