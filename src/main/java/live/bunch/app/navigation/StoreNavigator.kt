/*
 * Opens an app's store listing for the app store view model's navigator. navigateToAppInStore asks
 * the third-party apps repository which store a game belongs to and takes that store's id from the
 * GameAppId, while navigateToBunchAppStorePage uses the store this app itself was installed from.
 * Each store helper first tries a store-specific intent and, if no activity can handle it, sends a
 * web link instead. Any store other than SAMSUNG_STORE and PLAY_STORE opens nothing.
 */
package live.bunch.app.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import live.bunch.core.ActivityProvider
import live.bunch.core.OsContext
import live.bunch.model.GameAppId
import live.bunch.model.InstallStore
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.game.AppStoreViewModel

class StoreNavigator(
    private val activityProvider: ActivityProvider,
    private val osContext: OsContext,
    private val thirdPartyAppsRepository: Lazy<ThirdPartyAppsRepository>,
) : AppStoreViewModel.Navigator {
    /**
     * Pinning the intent to the Play Store package means only that app may open it. On
     * ActivityNotFoundException the same link goes out with no package, so any handler such as a
     * browser can take it. A failure of this second attempt is not caught here.
     */
    private fun navigateToAppIdPlayStore(appId: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=$appId")
                setPackage("com.android.vending")
            }
            activityProvider.requireActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=$appId")
            }
            activityProvider.requireActivity().startActivity(intent)
        }
    }

    /**
     * The custom-scheme link only resolves where the store app is installed. Otherwise
     * ActivityNotFoundException switches to the web page for the same appId.
     */
    private fun navigateToAppIdSamsungStore(appId: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("samsungapps://ProductDetail/$appId")
            }
            activityProvider.requireActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=$appId")
            }
            activityProvider.requireActivity().startActivity(intent)
        }
    }

    /**
     * The repository is Lazy, so it is first built when a game is routed here. If appId has no id
     * for the chosen store, nothing is opened.
     */
    override suspend fun navigateToAppInStore(appId: GameAppId) {
        when (thirdPartyAppsRepository.value.getInstallStoreForGame(appId)) {
            InstallStore.SAMSUNG_STORE -> appId.samsungStoreId?.let { navigateToAppIdSamsungStore(it) }
            InstallStore.PLAY_STORE -> appId.playStoreId?.let { navigateToAppIdPlayStore(it) }
            else -> {}
        }
    }

    override fun navigateToBunchAppStorePage() {
        when (osContext.installStore) {
            InstallStore.SAMSUNG_STORE -> navigateToAppIdSamsungStore("live.bunch.group.video.chat.party.games.samsung")
            InstallStore.PLAY_STORE -> navigateToAppIdPlayStore("live.bunch.group.video.chat.party.games")
            else -> {}
        }
    }
}
