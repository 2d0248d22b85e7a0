/*
 * Pairs each section's view model with a fixed list of its item view models, in section order.
 */
package live.bunch.viewmodel.lists

data class SectionedListContent(
    val sections: List<Section>
) {
    data class Section(
        val sectionViewModel: ListSectionViewModel<Any>,
        val itemViewModels: List<Any>
    )
}
