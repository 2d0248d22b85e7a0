package live.bunch.app.fragments.activity

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.activity.SelectActivityViewModel

/**
 * Filter predicate returning true only for list items holding [SelectActivityViewModel.NoResultsItemViewModel].
 */
object NoResultsItemFilter : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean {
        // Anything that is not a sectioned list item, including headers, is rejected rather than
        // cast.
        val item = value as? SectionedListItem.Item<*> ?: return false
        return item.itemViewModel is SelectActivityViewModel.NoResultsItemViewModel
    }
}
