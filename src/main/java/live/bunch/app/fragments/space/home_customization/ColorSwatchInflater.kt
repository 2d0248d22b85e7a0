/*
 * Inflates the color swatch layout into its binding; the parent supplies layout parameters, but
 * false leaves attaching the view to the caller.
 */
package live.bunch.app.fragments.space.home_customization

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.ViewColorSwatchBinding

object ColorSwatchInflater : (ViewGroup, LayoutInflater) -> ViewColorSwatchBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) = ViewColorSwatchBinding.inflate(inflater, parent, false)
}
