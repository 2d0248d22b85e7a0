/*
 * Category item fixed to SPORTS; its diff key is the enum name SPORTS, and tapping it emits SPORTS
 * into the flow shared with its siblings.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.MutableSharedFlow
import live.bunch.model.youtube.YouTubeCategoryType
import live.bunch.model.youtube.YouTubeCategoryType.SPORTS
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.SportsCategoryItemViewModel

internal class SportsCategoryItemViewModelImpl(
    selectedCategoryType: MutableSharedFlow<YouTubeCategoryType>,
) : CategoryItemViewModelImpl(
    categoryType = SPORTS,
    selectedCategoryType = selectedCategoryType
), SportsCategoryItemViewModel
