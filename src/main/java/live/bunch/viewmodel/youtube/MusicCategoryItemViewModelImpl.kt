/*
 * Category item fixed to MUSIC; it shares the caller's selected-category flow, so tapping it
 * selects MUSIC and deselects sibling items built on that flow.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.MutableSharedFlow
import live.bunch.model.youtube.YouTubeCategoryType
import live.bunch.model.youtube.YouTubeCategoryType.MUSIC
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.MusicCategoryItemViewModel

internal class MusicCategoryItemViewModelImpl(
    selectedCategoryType: MutableSharedFlow<YouTubeCategoryType>,
) : CategoryItemViewModelImpl(
    categoryType = MUSIC,
    selectedCategoryType = selectedCategoryType
), MusicCategoryItemViewModel
