/*
 * Contains two separate checks. The first builds OtherActivitiesSectionViewModelImpl from a
 * private Koin application. It checks that the Watch YouTube item is visible only while the
 * experiment's variant is enabled, the search field is not focused and no term is typed, and that
 * tapping the item produces WatchYouTube. The second checks that GamesLaunchedBiMap.withDiff
 * leaves the map it is called on unchanged.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import live.bunch.model.AccountId
import live.bunch.model.ExperimentId
import live.bunch.model.GameKey
import live.bunch.model.GameLaunched
import live.bunch.model.LaunchedGameProfile
import live.bunch.model.Timestamp
import live.bunch.model.Variant
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.profile.GamesLaunchedBiMap
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class OtherActivitiesTest {

    @Test
    fun `Watch YouTube shows only with its experiment on and no search under way, and tapping it picks YouTube`() = runBlocking {
        // The variant value that every AbTestingRepository call reports; it stays null until the
        // test sets it.
        val experiment = MutableStateFlow<String?>(null)
        val picked = mutableListOf<Any?>()
        val koin = koinApplication {
            modules(module {
                // Whatever experiment id is asked for, the answer pairs it with the current value,
                // so the section sees each change to experiment.
                single<AbTestingRepository> { fake { _, args -> experiment.map { Variant(args[0] as ExperimentId, it, null) } } }
                single<FeatureDiscoveryRepository> { fake { _, _ -> flowOf(false) } }
                // Every call records its first argument; a tapped item is expected to pass its
                // result here.
                single<NavigationResultProducer<SelectActivityViewModel.Result>> { fake { _, args -> picked += args[0] } }
            })
        }.koin
        val focused = MutableStateFlow(false)
        val term = MutableStateFlow("")
        // Focus and search term are passed in as flows, so the test can change them and read
        // isVisible again.
        val section = OtherActivitiesSectionViewModelImpl(koin.scopeRegistry.rootScope, focused, term)

        // With no variant value the section is hidden.
        assertEquals(false, section.isVisible.first())
        experiment.value = "enabled"
        assertEquals(true, section.isVisible.first())
        focused.value = true
        // A focused search field hides the section even with the experiment enabled.
        assertEquals(false, section.isVisible.first())
        focused.value = false
        term.value = "chess"
        // A typed term hides it as well, even with focus gone.
        assertEquals(false, section.isVisible.first())

        // The items still hold the one YouTube item while the section is hidden.
        val youTube = section.items.first().single() as SelectActivityViewModel.YouTubeActivityItemViewModel
        assertEquals(true, youTube.isNewBadgeVisible.first())
        youTube.onItemTapped()
        assertEquals(listOf(SelectActivityViewModel.Result.WatchYouTube), picked)
    }

    @Test
    fun `a game's players read before a friend list change stay as they were`() {
        val chess = GameKey("chess")
        fun played(id: String) = LaunchedGameProfile(AccountId(id), listOf(GameLaunched(chess, Timestamp(1))))
        // Only alice has played chess in the first map.
        val before = GamesLaunchedBiMap().withDiff(setOf(played("alice")), emptySet())
        // Adds bob and removes alice. The first map is left as it was, so before still answers
        // alice and after answers bob.
        val after = before.withDiff(setOf(played("bob")), setOf(AccountId("alice")))
        assertEquals(setOf(AccountId("alice")), before.accountIds(chess))
        assertEquals(setOf(AccountId("bob")), after.accountIds(chess))
    }
}
