/*
 * Turns a changing list of section view models into one flow of sectioned content, re-emitting the
 * whole content when any section's items change.
 */
package live.bunch.viewmodel.lists

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

private fun <ItemType : Any> ListSectionViewModel<ItemType>.toSection(): Flow<SectionedListContent.Section> {
    return items.map { list ->
        SectionedListContent.Section(this@toSection, list)
    }
}

fun <ItemType : Any> Flow<List<ListSectionViewModel<ItemType>>>.unwrapSectionedList(): Flow<SectionedListContent> {
    return flatMapLatest { list ->
        if (list.isEmpty()) {
            flowOf(SectionedListContent(emptyList()))
        } else {
            // Nothing is emitted until every section's items flow has emitted once, and a new
            // section list drops the previous combination.
            combine(list.map { it.toSection() }) { sections -> SectionedListContent(sections.toList()) }
        }
    }
}
