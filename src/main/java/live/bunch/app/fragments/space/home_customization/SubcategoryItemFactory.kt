/*
 * Inflates a subcategory row binding inside the given parent. Passing false leaves attaching the
 * view to the caller, which adds it itself.
 */
package live.bunch.app.fragments.space.home_customization

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemSpaceEditorSubcategoryBinding

internal object SubcategoryItemFactory : (ViewGroup, LayoutInflater) -> AdapterItemSpaceEditorSubcategoryBinding {

    override fun invoke(
        parent: ViewGroup,
        inflater: LayoutInflater
    ) = AdapterItemSpaceEditorSubcategoryBinding.inflate(inflater, parent, false)

}
