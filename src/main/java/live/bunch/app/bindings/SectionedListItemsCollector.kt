/*
 * Flattens each emitted sectioned content into one list of headers and items and passes it
 * downstream, with a caller-supplied predicate deciding per section whether a header goes first.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.lists.SectionedListContent

internal class SectionedListItemsCollector<SectionViewModel: ListSectionViewModel<Any>>(
    private val collector: FlowCollector<List<SectionedListItem>>,
    private val addSectionHeader: (SectionViewModel) -> Boolean
): FlowCollector<SectionedListContent> {

    /**
     * For example, section A with two items and a header, then section B with one item and no
     * header, yields [Header A, Item, Item, Item]; an empty section without a header adds nothing.
     */
    override suspend fun emit(value: SectionedListContent) = collector.emit(
        value.sections.let { sections ->
            sections.fold(
                initial = mutableListOf<SectionedListItem>(),
            ) { list, section ->
                @Suppress("UNCHECKED_CAST")
                if (addSectionHeader(section.sectionViewModel as SectionViewModel))
                    list += (listOf(SectionedListItem.Header(section.sectionViewModel)))
                list += section.itemViewModels.map(SectionedListItem::Item)
                list
            }
        }
    )
}
