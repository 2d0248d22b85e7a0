/*
 * Turns a list of collapsable sections into a flow of the ones that are currently visible. It is
 * offered both as a plain function and as a list extension that delegates to it.
 */
@file:JvmName("CollapsableListSectionViewModelKt")

package live.bunch.viewmodel.lists

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

// Emits, in order, only those sections whose visibility flow currently reports true.
fun <ItemType, SectionType : CollapsableListSectionViewModel<ItemType>>
        collapseSections(sections: List<SectionType>): Flow<List<SectionType>> =
    if (sections.isEmpty()) flowOf(emptyList<SectionType>()) else combine(sections.map { section ->
        section.isVisible.map {
            // Pairing each flag with its section tells the combine block which section it belongs
            // to: if A, B and C report true, false, true, the result is [A, C].
            Pair(section, it)
        }
    }) { sectionsWithData ->
        sectionsWithData.filter {
            it.second
        }.map {
            it.first
        }
    }

/**
 * The distinct JVM name keeps this extension from clashing with the same-signature top-level
 * function.
 */
@JvmName("collapseSectionsOf")
fun <ItemType, SectionType : CollapsableListSectionViewModel<ItemType>> List<SectionType>.collapseSections(): Flow<List<SectionType>> =
    collapseSections(this)
