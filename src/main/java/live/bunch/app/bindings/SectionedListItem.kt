/*
 * Wraps section view models and item view models in one sealed type, so a flat list can mix
 * headers and items and still be diffed by key.
 */
package live.bunch.app.bindings

import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.lists.ListSectionViewModel

sealed class SectionedListItem: Diffable {
    data class Header<out SectionType: ListSectionViewModel<Any>>(
        val sectionViewModel: SectionType
    ): SectionedListItem() {
        /**
         * Uses the wrapped view model's key when it is Diffable; otherwise falls back to this data
         * class's hashCode, so equal wrappers share a key.
         */
        override val diffableKey: DiffableKey
            get() = (sectionViewModel as? Diffable)?.diffableKey ?: DiffableKey(hashCode().toString())
    }

    data class Item<out ItemType: Any>(
        val itemViewModel: ItemType,
    ): SectionedListItem() {
        override val diffableKey: DiffableKey
            get() = (itemViewModel as? Diffable)?.diffableKey ?: DiffableKey(hashCode().toString())
    }
}
