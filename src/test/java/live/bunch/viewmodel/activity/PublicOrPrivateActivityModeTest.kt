/*
 * Builds PublicOrPrivateActivityModeViewModelImpl for the chess game from a private Koin
 * application. It checks that the banner shows the game's banner URL, or the icon when there is
 * none. It also checks that the title and description come from the game's title and subtitle, and
 * that a private-mode tap produces ActivityMode.PRIVATE. The details come from a MutableStateFlow,
 * so setting a new value changes what the view model emits next.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import live.bunch.model.GameAppId
import live.bunch.model.GameDetails
import live.bunch.model.GameIcon
import live.bunch.model.GameKey
import live.bunch.model.GameSubtitle
import live.bunch.model.GameTitle
import live.bunch.model.PlayerLimit
import live.bunch.model.URL
import live.bunch.repository.games.GamesRepository
import live.bunch.viewmodel.activity.PublicOrPrivateActivityModeViewModel.ActivityMode
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class PublicOrPrivateActivityModeTest {

    /**
     * Chess details in which only the banner varies. The title, subtitle and icon are the values
     * the assertions expect.
     */
    private fun game(banner: URL?) = GameDetails(
        gameKey = GameKey("chess"), publishingStatus = null, integrationStatus = null,
        title = GameTitle("Chess"), subtitle = GameSubtitle("Two players"), icon = GameIcon(URL("icon")),
        minPlayers = PlayerLimit(2), maxPlayers = PlayerLimit(2), parentGame = null,
        appId = GameAppId(null, null, null), deepLink = null, isAgreementSigned = true, webGameUrl = null,
        bannerUrl = banner,
    )

    @Test
    fun `a game shows its banner, else its icon, and the tapped mode is the result`() = runTest {
        // Every GamesRepository call returns this same state flow, whatever game is asked for.
        val details = MutableStateFlow<GameDetails?>(game(URL("banner")))
        val produced = mutableListOf<Any?>()
        val koin = koinApplication {
            modules(module {
                single<GamesRepository> { fake { _, _ -> details } }
                // Only produce calls are recorded; the trailing Unit is the answer to every call.
                single<NavigationResultProducer<ActivityMode>> { fake { name, args -> if (name == "produce") produced += args[0]; Unit } }
            })
        }.koin
        val viewModel = PublicOrPrivateActivityModeViewModelImpl(
            koin.scopeRegistry.rootScope,
            PublicOrPrivateActivityModeViewModel.Activity.Game(GameKey("chess")),
        )

        assertEquals(URL("banner"), viewModel.bannerUrl.first())
        // With no banner, the icon URL is shown instead.
        details.value = game(null)
        assertEquals(URL("icon"), viewModel.bannerUrl.first())
        assertEquals("Chess", viewModel.title.first())
        assertEquals("Two players", viewModel.description.first())
        // A single tap, so produced holds a single PRIVATE.
        viewModel.onPrivateModeTapped()
        assertEquals(listOf<Any?>(ActivityMode.PRIVATE), produced)
    }
}
