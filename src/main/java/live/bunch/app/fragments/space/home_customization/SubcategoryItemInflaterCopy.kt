/*
 * Inflates the same selectable item layout as SubcategoryItemInflater; the parent gives layout
 * parameters, and attaching the view is left to the caller.
 */
package live.bunch.app.fragments.space.home_customization

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemSpaceEditorSelectableItemBinding

object SubcategoryItemInflaterCopy : (ViewGroup, LayoutInflater) -> AdapterItemSpaceEditorSelectableItemBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) = AdapterItemSpaceEditorSelectableItemBinding.inflate(inflater, parent, false)
}
