/*
 * Classifies the client's version as needing a mandatory upgrade, offering an optional one, or up
 * to date; each case carries the same nullable latest-version details.
 */
package live.bunch.model

sealed class ClientVersionStatus {
    abstract val latestVersionDetails: ClientVersionDetails?

    data class MandatoryUpgradeAvailable(override val latestVersionDetails: ClientVersionDetails?) :
        ClientVersionStatus()

    data class OptionalUpgradeAvailable(override val latestVersionDetails: ClientVersionDetails?) :
        ClientVersionStatus()

    data class UpToDate(override val latestVersionDetails: ClientVersionDetails?) :
        ClientVersionStatus()
}
