/*
 * Turns a stream of untyped subcategory indices into pairs, one emission per upstream value, each
 * holding the fixed active category and its subcategory at that index.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.avatar_editor.categories.AbstractCategoryViewModelImpl

// Maps each upstream subcategory index to the active category paired with that subcategory.
class OnScreenViewedFlow(
  private val upstream: Flow<Any?>,
  private val activeCategory: AbstractCategoryViewModelImpl
) : Flow<Pair<AbstractCategoryViewModelImpl, AvatarEditorViewModel.SubCategoryViewModel>> {

  override suspend fun collect(
    collector: FlowCollector<Pair<AbstractCategoryViewModelImpl, AvatarEditorViewModel.SubCategoryViewModel>>
  ) {
    upstream.collect {
      // Each value must be a Number, since a null or any other type fails the cast; a Double such
      // as 1.9 truncates to index 1.
      collector.emit(Pair(activeCategory, activeCategory.subcategories[(it as Number).toInt()]))
    }
  }
}
