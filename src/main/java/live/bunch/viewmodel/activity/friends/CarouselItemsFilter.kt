/*
 * Builds the carousel's item list; only when actions are wanted and the query is blank does it put
 * the update-status item first and the add-friends item last, around the friend items.
 */
package live.bunch.viewmodel.activity.friends

import live.bunch.viewmodel.activity.SelectActivityViewModel.ItemViewModel

internal fun carouselItemsFilter(
    impl: YourFriendsCarouselViewModelImpl,
    carouselItemViewModels: List<ItemViewModel>,
    query: String,
    includeActions: Boolean
): List<ItemViewModel> =
    if (includeActions && query.isBlank()) {
        buildList {
            (impl.updateStatusItemViewModel)
                .let(::add)
            addAll(carouselItemViewModels)
            (impl.addFriendsItemViewModel)
                .let(::add)
        }
    } else {
        carouselItemViewModels
    }
