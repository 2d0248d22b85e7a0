package live.bunch.app.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Registers the row layout of the sectioned-list items whose view model is an [ItemType]; [bind]
 * gets the item's view model, not the [SectionedListItem.Item] around it.
 */
inline fun <reified ItemType : Any, BindingType : ViewBinding> StandardRecyclerViewAdapter.addSectionItemType(
    noinline inflate: (ViewGroup, LayoutInflater) -> BindingType,
    noinline bind: (ItemType, BindingType) -> Unit,
) = addViewType<SectionedListItem.Item<ItemType>, BindingType>(
    predicate = { it is SectionedListItem.Item<*> && it.itemViewModel is ItemType },
    createViewBinding = inflate,
    bindView = { item, binding -> bind(item.itemViewModel, binding) },
)

/**
 * Registers the header layout of the sections whose view model is a [SectionType]; [bind] gets the
 * section's view model.
 */
inline fun <reified SectionType : Any, BindingType : ViewBinding> StandardRecyclerViewAdapter.addSectionHeaderType(
    noinline inflate: (ViewGroup, LayoutInflater) -> BindingType,
    noinline bind: (SectionType, BindingType) -> Unit,
) = addViewType<SectionedListItem.Header<*>, BindingType>(
    predicate = { it is SectionedListItem.Header<*> && it.sectionViewModel is SectionType },
    createViewBinding = inflate,
    bindView = { header, binding -> bind(header.sectionViewModel as SectionType, binding) },
)
