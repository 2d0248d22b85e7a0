/*
 * Wraps a given flow of carousel items as one list entry. Its diffable key is the class's
 * qualified name, so every instance has the same key.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.lists.DiffableKey

internal class GameCarouselViewModelImpl(
    override val carouselItems: Flow<List<SelectActivityViewModel.GameCarouselItemViewModel>>,
) : SelectActivityViewModel.GameCarouselViewModel {
    override val diffableKey: DiffableKey = DiffableKey(GameCarouselViewModelImpl::class.qualifiedName!!)
}
