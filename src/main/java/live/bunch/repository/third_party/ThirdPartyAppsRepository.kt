/*
 * Declares the contract for checking whether games and social or messaging apps are installed,
 * choosing the store a game installs from, and reporting a game download's status as downloading,
 * downloaded or timed out within a given duration.
 */
package live.bunch.repository.third_party

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow

import live.bunch.model.GameAppId
import live.bunch.model.GameDetails
import live.bunch.model.InstallStore

interface ThirdPartyAppsRepository {

    enum class DownloadStatus {
        DOWNLOADING, DOWNLOADED, TIMEOUT
    }

    val isGameInstallationCheckRestricted: Boolean
    /**
     * The game and WhatsApp checks return flows, while the other app checks return a single
     * Boolean.
     */
    fun isGameInstalled(gameDetails: GameDetails): Flow<Boolean?>
    suspend fun getInstallStoreForGame(gameAppId: GameAppId): InstallStore
    fun isTiktokInstalled(): Boolean
    fun isWhatsappInstalled(): Flow<Boolean>
    fun isSMSAppInstalled(): Boolean
    fun isSnapchatInstalled(): Boolean
    fun downloadStatus(gameDetails: GameDetails, timeout: Duration): Flow<DownloadStatus>
    fun isFacebookInstalled(): Boolean
    fun isFBMessengerInstalled(): Boolean
}
