/*
 * Holds the experience carousel as a single list row wrapping the items flow it is given.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.lists.DiffableKey

internal class ExperienceCarouselViewModelImpl(
    override val carouselItems: Flow<List<SelectActivityViewModel.ExperienceCarouselItemViewModel>>
) : SelectActivityViewModel.ExperienceCarouselViewModel {

    /**
     * Every instance gets the same key, so a list differ treats any rebuilt carousel as the same
     * row.
     */
    override val diffableKey: DiffableKey = DiffableKey(ExperienceCarouselViewModelImpl::class.qualifiedName!!)
}
