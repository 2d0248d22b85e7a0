/*
 * Supplies the banner, title and description for one chosen activity, either a game or an
 * experience, and reports whether the user picked public or private mode. Each display flow is
 * built lazily on first access. Games read the games repository's details for their key.
 * Experiences read one shared flow that finds the matching joinable space. Dependencies are
 * injected from the Koin scope passed in.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.model.URL
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class PublicOrPrivateActivityModeViewModelImpl(
    override val scope: Scope,
    private val activity: PublicOrPrivateActivityModeViewModel.Activity,
) : PublicOrPrivateActivityModeViewModel, KoinScopeComponent {

    private val spaceRepository: SpaceRepository by inject()
    private val gamesRepository: GamesRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val resultProducer: NavigationResultProducer<PublicOrPrivateActivityModeViewModel.ActivityMode> by inject()

    /**
     * Shared with replay 1 so that the experience branches of all three properties reuse one
     * upstream subscription. WhileSubscribed stops that subscription when no collectors remain.
     * For a Game this is a single-null flow, but only the Experience branches read it.
     */
    private val spaceDetails by lazy {
        if (activity !is PublicOrPrivateActivityModeViewModel.Activity.Experience) flowOf(null)
        else spaceRepository.getJoinableSpaces().map {
            // Emits null when no joinable space has this activity's spaceId.
            it.firstOrNull { it.id == activity.spaceId }
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
    }
    override val bannerUrl: Flow<URL?> by lazy {
        when (activity) {
            is PublicOrPrivateActivityModeViewModel.Activity.Game -> gamesRepository.gameDetails(activity.key)
                .map { gameDetails ->
                    gameDetails?.let {
                        // Falls back to the game's icon URL when no banner is set, and gives null
                        // when the details are null.
                        it.bannerUrl ?: it.icon?.url
                    }
                }

            is PublicOrPrivateActivityModeViewModel.Activity.Experience -> spaceDetails.map {
                it?.let {
                    // No message carries an experience banner, so the thumbnail stands for it;
                    // null when the space has no experience details.
                    it.experienceDetails?.thumbnailUrl
                }
            }
        }
    }

    override val title by lazy {
        when (activity) {
            is PublicOrPrivateActivityModeViewModel.Activity.Game -> gamesRepository.gameDetails(activity.key).map {
                it?.title?.title
            }

            is PublicOrPrivateActivityModeViewModel.Activity.Experience -> spaceDetails.map { spaceDetails ->
                spaceDetails?.let {
                    it.name?.rawValue
                }
            }
        }
    }
    override val description by lazy {
        when (activity) {
            is PublicOrPrivateActivityModeViewModel.Activity.Game -> gamesRepository.gameDetails(activity.key).map {
                it?.subtitle?.subtitle
            }

            is PublicOrPrivateActivityModeViewModel.Activity.Experience -> spaceDetails.map { spaceDetails ->
                spaceDetails?.let {
                    it.description
                }
            }
        }
    }

    /**
     * Sends the chosen mode back as the navigation result.
     */
    override fun onPrivateModeTapped() {
        resultProducer.produce(PublicOrPrivateActivityModeViewModel.ActivityMode.PRIVATE)
    }

    override fun onPublicModeTapped() {
        resultProducer.produce(PublicOrPrivateActivityModeViewModel.ActivityMode.PUBLIC)
    }
}
