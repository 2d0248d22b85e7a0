/*
 * Category item fixed to MOVIES; its selection state comes only from the shared flow it is given,
 * compared against MOVIES on each emission.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.MutableSharedFlow
import live.bunch.model.youtube.YouTubeCategoryType
import live.bunch.model.youtube.YouTubeCategoryType.MOVIES
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.MoviesCategoryItemViewModel

internal class MoviesCategoryItemViewModelImpl(
    selectedCategoryType: MutableSharedFlow<YouTubeCategoryType>,
) : CategoryItemViewModelImpl(
    categoryType = MOVIES,
    selectedCategoryType = selectedCategoryType
), MoviesCategoryItemViewModel
