/*
 * Wraps a supplied flow of carousel items as a list section with a fixed diff key.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.lists.DiffableKey

class InstantGameCarouselViewModelImpl(
    override val carouselItems: Flow<List<SelectActivityViewModel.InstantGameCarouselItemViewModel>>,
) : SelectActivityViewModel.InstantGameCarouselViewModel {

    /**
     * Every instance shares this key.
     */
    override val diffableKey: DiffableKey =
        DiffableKey(InstantGameCarouselViewModelImpl::class.qualifiedName!!)
}
