/*
 * Creates the view binding for one subcategory tab. It inflates the layout against the parent for
 * layout params but does not attach it, leaving that to the list.
 */
package live.bunch.app.fragments.avatar

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.ViewEditorSubcategoryTabBinding

internal object CategoryTabFactory :
    (ViewGroup, LayoutInflater) -> ViewEditorSubcategoryTabBinding {
    override fun invoke(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): ViewEditorSubcategoryTabBinding =
        ViewEditorSubcategoryTabBinding.inflate(layoutInflater, parent, false)
}
