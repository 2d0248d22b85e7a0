/*
 * Turns one joinable space into a carousel entry. Its name and thumbnail URL are single-value
 * flows, and a tap sends a JoinExperience result carrying that space.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.URL
import live.bunch.model.space.SpaceDetails
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ExperienceCarouselItemViewModelImpl(
    override val scope: Scope,
    private val space: SpaceDetails
) : SelectActivityViewModel.ExperienceCarouselItemViewModel, KoinScopeComponent {

    /**
     * Resolved lazily from the passed-in Koin scope, so nothing is looked up until the first tap.
     */
    private val resultProducer: NavigationResultProducer<SelectActivityViewModel.Result> by inject()

    override val name: Flow<String> = flowOf(space.name.rawValue)
    /**
     * Null when the space has no experience details; the section only builds items for spaces that
     * have them.
     */
    override val iconUrl: Flow<URL?> = flowOf(space.experienceDetails?.thumbnailUrl)

    override fun onItemTapped() {
        resultProducer.produce(SelectActivityViewModel.Result.JoinExperience(spaceDetails = space))
    }
}
