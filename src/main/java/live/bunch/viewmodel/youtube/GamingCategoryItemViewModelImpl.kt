/*
 * Category item fixed to GAMING; it shares the caller's selected-category flow, so tapping it
 * selects GAMING and deselects sibling items built on that flow.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.MutableSharedFlow
import live.bunch.model.youtube.YouTubeCategoryType
import live.bunch.model.youtube.YouTubeCategoryType.GAMING
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.GamingCategoryItemViewModel

internal class GamingCategoryItemViewModelImpl(
    selectedCategoryType: MutableSharedFlow<YouTubeCategoryType>,
) : CategoryItemViewModelImpl(
    categoryType = GAMING,
    selectedCategoryType = selectedCategoryType
), GamingCategoryItemViewModel
