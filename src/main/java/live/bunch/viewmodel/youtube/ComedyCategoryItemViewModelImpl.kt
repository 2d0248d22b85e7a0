/*
 * Category item fixed to COMEDY; it shares the caller's selected-category flow, so tapping it
 * selects COMEDY and deselects sibling items built on that flow.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.MutableSharedFlow
import live.bunch.model.youtube.YouTubeCategoryType
import live.bunch.model.youtube.YouTubeCategoryType.COMEDY
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.ComedyCategoryItemViewModel

internal class ComedyCategoryItemViewModelImpl(
    selectedCategoryType: MutableSharedFlow<YouTubeCategoryType>,
) : CategoryItemViewModelImpl(
    categoryType = COMEDY,
    selectedCategoryType = selectedCategoryType
), ComedyCategoryItemViewModel
