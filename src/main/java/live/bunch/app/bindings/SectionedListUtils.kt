/*
 * Turns a flow of sectioned content into a flow of flat item lists, where by default no section
 * gets a header.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.lists.SectionedListContent

fun Flow<SectionedListContent>.toSectionedListItems(
    addSectionHeader: (ListSectionViewModel<*>) -> Boolean = { false },
): Flow<List<SectionedListItem>> = flow {
    // Each upstream emission produces one list downstream, in the same order.
    this@toSectionedListItems.collect(SectionedListItemsCollector(this, addSectionHeader))
}
