/*
 * Models the four outcomes of a client version check as a sealed hierarchy, so a `when` over it is
 * exhaustive, and each outcome carries optional latest-version details.
 */
package live.bunch.model

sealed class CheckClientVersionResult {
    /**
     * Declared abstract so callers can read the details without matching on the subtype; it is
     * nullable in every outcome.
     */
    abstract val latestVersionDetails: ClientAppVersionDetails?

    data class MandatoryUpgradeAvailable(override val latestVersionDetails: ClientAppVersionDetails?) : CheckClientVersionResult()
    data class OptionalUpgradeAvailable(override val latestVersionDetails: ClientAppVersionDetails?) : CheckClientVersionResult()
    data class UpToDate(override val latestVersionDetails: ClientAppVersionDetails?) : CheckClientVersionResult()
    data class ReleaseCandidate(override val latestVersionDetails: ClientAppVersionDetails?) : CheckClientVersionResult()
}
