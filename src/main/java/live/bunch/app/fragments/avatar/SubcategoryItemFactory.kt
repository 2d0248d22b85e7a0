/*
 * Inflates the view binding for one subcategory page, using the parent for layout params while
 * leaving attachment to the list that hosts it.
 */
package live.bunch.app.fragments.avatar

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSubcategoryBinding

internal object SubcategoryItemFactory :
    (ViewGroup, LayoutInflater) -> AdapterItemAvatarEditorSubcategoryBinding {
    override fun invoke(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): AdapterItemAvatarEditorSubcategoryBinding =
        AdapterItemAvatarEditorSubcategoryBinding.inflate(inflater, parent, false)
}
