/*
 * Adds a visibility flow to a list section so that hidden sections can be filtered out.
 */
package live.bunch.viewmodel.lists

import kotlinx.coroutines.flow.Flow

interface CollapsableListSectionViewModel<ItemType> : ListSectionViewModel<ItemType> {
    val isVisible: Flow<Boolean>
}
