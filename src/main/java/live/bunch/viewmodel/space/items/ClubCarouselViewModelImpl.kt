/*
 * Exposes a supplied flow of club carousel items as the explore module's carousel view model and
 * gives it a list-diffing key.
 */
package live.bunch.viewmodel.space.items

import kotlinx.coroutines.flow.Flow

import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.ExploreModuleViewModel

class ClubCarouselViewModelImpl(
    override val carouselItems: Flow<List<ExploreModuleViewModel.ClubCarouselItemViewModel>>,
) : ExploreModuleViewModel.ClubCarouselViewModel {

    /**
     * The key is the class's qualified name, so every instance of this class shares the same key.
     */
    override val diffableKey = DiffableKey(ClubCarouselViewModelImpl::class.qualifiedName!!)
}
