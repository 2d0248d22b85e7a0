/*
 * Exposes a section's items as a flow of whole lists; covariant ItemType lets sections be widened.
 */
package live.bunch.viewmodel.lists

import kotlinx.coroutines.flow.Flow

interface ListSectionViewModel<out ItemType> {
    val items: Flow<List<ItemType>>
}
