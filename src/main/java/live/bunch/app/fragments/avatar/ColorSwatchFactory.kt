/*
 * Inflates the view binding for a single color swatch, using the parent only for layout params and
 * leaving attachment to the list.
 */
package live.bunch.app.fragments.avatar

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.ViewColorSwatchBinding

internal object ColorSwatchFactory :
    (ViewGroup, LayoutInflater) -> ViewColorSwatchBinding {
    override fun invoke(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): ViewColorSwatchBinding {
        return ViewColorSwatchBinding.inflate(inflater, parent, false)
    }
}
