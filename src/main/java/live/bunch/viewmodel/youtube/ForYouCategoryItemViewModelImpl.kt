/*
 * Category item fixed to FOR_YOU; passing the same flow to every sibling item keeps exactly one
 * category showing as selected after any tap.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.MutableSharedFlow
import live.bunch.model.youtube.YouTubeCategoryType
import live.bunch.model.youtube.YouTubeCategoryType.FOR_YOU
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.ForYouCategoryItemViewModel

internal class ForYouCategoryItemViewModelImpl(
    selectedCategoryType: MutableSharedFlow<YouTubeCategoryType>,
) : CategoryItemViewModelImpl(
    categoryType = FOR_YOU,
    selectedCategoryType = selectedCategoryType
), ForYouCategoryItemViewModel
