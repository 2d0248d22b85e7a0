/*
 * Holds the latest client version status pushed in through onClientVersionStatusUpdated and
 * compares its version with the seen and dismissed versions kept in storage. The status flows
 * through LatestVersionDetailsFlow to become latestChangelogVersion, which both Boolean flows
 * combine with a storage flow. The two setters write the current latest version into storage.
 * Clearing the identity wipes that storage.
 */
package live.bunch.repository.changelog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import live.bunch.model.AccountId
import live.bunch.model.ClientVersionDetails
import live.bunch.model.ClientVersionStatus
import live.bunch.repository.ClientVersionStatusListener
import live.bunch.repository.IdentityListener
import live.bunch.storage.changelog.ChangelogStorage

class ChangelogRepositoryImpl(
    private val storage: ChangelogStorage,
    private val scope: CoroutineScope,
) : ChangelogRepository,
    IdentityListener,
    ClientVersionStatusListener {

    /**
     * Starts null until the first status update; while it is null, both Boolean flows report true
     * and both setters do nothing.
     */
    private val clientVersionStatus = MutableStateFlow<ClientVersionStatus?>(null)

    val latestChangelogVersion: Flow<ClientVersionDetails?> = LatestVersionDetailsFlow(
        upstream = clientVersionStatus
    )

    /**
     * Each access builds a new combined flow. It emits only after both sources have emitted. With
     * latest version 5 and last seen 4 it emits false.
     */
    override val hasSeenLatestChangelog: Flow<Boolean>
        get() = latestChangelogVersion.combine(
            storage.latestSeenChangelogVersion,
        ) { latestVersion, lastSeen ->
            latestVersion == null || lastSeen == latestVersion.version
        }

    /**
     * Same rule as the seen flow, checked against the dismissed version.
     */
    override val hasDismissedLatestChangelog: Flow<Boolean>
        get() = latestChangelogVersion.combine(
            storage.latestDismissedChangelogVersion,
        ) { latestVersion, lastSeen ->
            latestVersion == null || lastSeen == latestVersion.version
        }

    override fun onClientVersionStatusUpdated(clientVersionStatus: ClientVersionStatus) {
        this.clientVersionStatus.value = clientVersionStatus
    }

    override suspend fun setHasSeenLatestChangelog() {
        // Does nothing if the status, its details or the version is null.
        clientVersionStatus.value?.latestVersionDetails?.version?.let {
            storage.setLatestSeenChangelogVersion(it)
        }
    }

    override suspend fun setHasDismissedLatestChangelog() {
        clientVersionStatus.value?.latestVersionDetails?.version?.let {
            storage.setLatestDismissedChangelogVersion(it)
        }
    }

    // remove local data on identity clear
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // Storage is cleared in a separate coroutine, so it may finish after this returns. Only a
        // null account clears it, and fromLocalAuth is ignored.
        scope.launch {
            if (accountId == null) {
                storage.clearStorage()
            }
        }
    }
}
