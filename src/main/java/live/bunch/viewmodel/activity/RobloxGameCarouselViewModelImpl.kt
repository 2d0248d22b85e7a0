/*
 * Wraps a flow of game carousel items, supplied by the caller, into a carousel view model.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.lists.DiffableKey

class RobloxGameCarouselViewModelImpl(
    override val carouselItems: Flow<List<SelectActivityViewModel.RobloxGameCarouselItemViewModel>>
) : SelectActivityViewModel.RobloxGameCarouselViewModel {

    /**
     * The key comes from the class name, not the items, so every instance shares it.
     */
    override val diffableKey = DiffableKey(this::class.qualifiedName!!)

}
