/*
 * Answers whether third-party apps and games are installed, picks the store a game should be
 * installed from, and polls a game's installation while it downloads. On Android, the WhatsApp and
 * game checks read one cached list of installed packages. On iOS, each game gets its own cached
 * URL-open check, created lazily per GameDetails. Both caches expire after fifteen minutes and
 * fetch on a shared executor. downloadStatus forces the relevant cache to refetch before each
 * re-read so polling can see a change.
 */
package live.bunch.repository.third_party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import live.bunch.core.OsContext
import live.bunch.core.isAndroid
import live.bunch.core.isIOS
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.GameAppId
import live.bunch.model.GameDetails
import live.bunch.model.InstallStore
import live.bunch.network.DeepLinkSchemeConfig
import live.bunch.platform.TimestampProvider
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.utils.LazyMap
import live.bunch.repository.third_party.ThirdPartyAppsRepository.DownloadStatus
import live.bunch.repository.utils.ValueCache
import live.bunch.repository.utils.sendInAppEvent

class ThirdPartyAppsRepositoryImpl(
    private val osContext: OsContext,
    private val deepLinkSchemeConfig: DeepLinkSchemeConfig,
    timestampProvider: TimestampProvider,
    private val scope: CoroutineScope,
    asyncExecutorProvider: AsyncExecutorProvider,
    inAppNotificationHandler: InAppNotificationHandler
) : ThirdPartyAppsRepository {

    /**
     * Single executor shared by every cache here, so all install checks report failures through
     * the same in-app event handler.
     */
    private val checkInstallStatus = asyncExecutorProvider.newExecutor(
        label = "CheckInstallStatus",
        errorHandler = inAppNotificationHandler.sendInAppEvent()
    )

    /**
     * Shared Android package list; readers treat a null list as "not installed".
     */
    private val installedAndroidApps = ValueCache(
        timestampProvider = timestampProvider,
        expiry = INSTALLATION_STATUSES_STALE_DURATION,
        scope = scope,
        asyncExecutor = checkInstallStatus
    ) { osContext.installedPackagesAndroid() }

    /**
     * One cache per game; a game without a deep link URL counts as not installed and canOpenUrl is
     * never called for it.
     */
    private val iosInstallationStatuses = LazyMap<GameDetails, ValueCache<Boolean>> {
        ValueCache(
            timestampProvider = timestampProvider,
            expiry = INSTALLATION_STATUSES_STALE_DURATION,
            scope = scope,
            asyncExecutor = checkInstallStatus
        ) { it.deepLink?.url?.let { osContext.canOpenUrl(it.path) } ?: false }
    }

    override fun isSnapchatInstalled(): Boolean = osContext.canOpenUrl(deepLinkSchemeConfig.snapchat)

    /**
     * Android re-evaluates on every package-list update and suppresses repeats; iOS checks once at
     * call time and emits a single value that never updates.
     */
    override fun isWhatsappInstalled(): Flow<Boolean> = if (osContext.isAndroid) {
            installedAndroidApps.value
                .map { it?.contains("com.whatsapp") == true }
                .distinctUntilChanged()
        } else {
            flowOf(osContext.canOpenUrl(deepLinkSchemeConfig.whatsapp))
        }

    override fun isFacebookInstalled(): Boolean = osContext.canOpenUrl(deepLinkSchemeConfig.facebook)

    override fun isSMSAppInstalled(): Boolean = osContext.canOpenUrl(deepLinkSchemeConfig.sms)

    override fun isFBMessengerInstalled(): Boolean = osContext.canOpenUrl(deepLinkSchemeConfig.fbmessenger)

    override fun isTiktokInstalled(): Boolean = osContext.canOpenUrl(deepLinkSchemeConfig.tiktok)

    override val isGameInstallationCheckRestricted: Boolean
        get() = osContext.isCanOpenUrlRestricted

    /**
     * The Play Store id is added whenever present; the Samsung id only when that store is
     * available and the id is non-empty. For playStoreId "a" and samsungStoreId "", the result is
     * ["a"].
     */
    private fun GameAppId.validAndroidAppIds(): List<String> = buildList {
        playStoreId?.let(::add)
        if (osContext.isSamsungStoreAvailable) {
            samsungStoreId?.takeIf { it.isNotEmpty() }?.let { add(it) }
        }
    }

    /**
     * Flows are built once per GameDetails and reused. On Android a game counts as installed if
     * any of its valid ids appears in the package list.
     */
    private val installationStatuses: LazyMap<GameDetails, Flow<Boolean?>> = LazyMap { gameDetails ->
        if (osContext.isAndroid) {
            installedAndroidApps.value.map { androidApps ->
                gameDetails.appId.validAndroidAppIds().any { androidApps?.contains(it) == true }
            }
        } else {
            iosInstallationStatuses[gameDetails].value
        }
    }

    /**
     * Drops repeated values so collectors only see real status changes.
     */
    override fun isGameInstalled(gameDetails: GameDetails) = installationStatuses[gameDetails].distinctUntilChanged()

    override suspend fun getInstallStoreForGame(gameAppId: GameAppId): InstallStore {
        // Non-Android devices always get the App Store, and Android without the Samsung store
        // always gets the Play Store.
        return if (osContext.isAndroid.not()) {
            InstallStore.APP_STORE
        } else if (osContext.isSamsungStoreAvailable.not()) {
            InstallStore.PLAY_STORE
        } else {
            // Takes the package list's current value once; a null list makes the check below fall
            // through to the Samsung store if it has an id.
            val installedAndroidApp = installedAndroidApps.value.firstOrNull()

            // Prefer the Samsung store unless the Play Store build is already installed
            if (installedAndroidApp?.contains(gameAppId.playStoreId) != true && gameAppId.samsungStoreId != null) {
                InstallStore.SAMSUNG_STORE
            } else {
                InstallStore.PLAY_STORE
            }
        }
    }

    /**
     * Emits the current status and stops once it is DOWNLOADED. Otherwise it re-checks every three
     * seconds until DOWNLOADED or the timeout, which ends the flow with TIMEOUT.
     */
    override fun downloadStatus(gameDetails: GameDetails, timeout: Duration) = flow {
        try {
            withTimeout(timeout) {
                var result = isGameInstalled(gameDetails)
                    .map { isDownloaded ->
                        when (isDownloaded) {
                            true -> DownloadStatus.DOWNLOADED
                            // An unknown (null) status is reported as still downloading.
                            false, null -> DownloadStatus.DOWNLOADING
                        }
                    }
                    .first()
                emit(result)
                if (result == DownloadStatus.DOWNLOADED) return@withTimeout

                delay(DOWNLOAD_CHECK_INTERVAL)

                while (true) {
                    // Forcing a refetch stops the fifteen-minute expiry from returning the same
                    // cached answer on every poll.
                    if (osContext.isIOS) {
                        iosInstallationStatuses[gameDetails].forceFetch()
                    } else {
                        installedAndroidApps.forceFetch()
                    }

                    result = isGameInstalled(gameDetails)
                        .map { isDownloaded ->
                            when (isDownloaded) {
                                true -> DownloadStatus.DOWNLOADED
                                false, null -> DownloadStatus.DOWNLOADING
                            }
                        }
                        .first()
                    emit(result)
                    if (result == DownloadStatus.DOWNLOADED) break

                    delay(DOWNLOAD_CHECK_INTERVAL)
                }
            }
        } catch (timeout: TimeoutCancellationException) {
            // Emitted outside withTimeout, so it is always the last value after a timeout.
            emit(DownloadStatus.TIMEOUT)
        }
    }

    private companion object {
        private val DOWNLOAD_CHECK_INTERVAL = 3.toDuration(DurationUnit.SECONDS)
        private val INSTALLATION_STATUSES_STALE_DURATION = 15.toDuration(DurationUnit.MINUTES)
    }
}
