/*
 * Inflates the selectable item layout used for subcategory rows into its binding; the parent gives
 * layout parameters, but the view stays unattached.
 */
package live.bunch.app.fragments.space.home_customization

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemSpaceEditorSelectableItemBinding

object SubcategoryItemInflater : (ViewGroup, LayoutInflater) -> AdapterItemSpaceEditorSelectableItemBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) = AdapterItemSpaceEditorSelectableItemBinding.inflate(inflater, parent, false)
}
