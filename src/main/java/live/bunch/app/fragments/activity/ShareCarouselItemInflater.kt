/*
 * Inflates the same carousel item layout as the karaoke inflater, for the share entry, and acts as
 * a (ViewGroup, LayoutInflater) factory function.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemActivityOtherActivityCarouselItemBinding

internal object ShareCarouselItemInflater :
    (ViewGroup, LayoutInflater) -> AdapterItemActivityOtherActivityCarouselItemBinding {

    override operator fun invoke(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): AdapterItemActivityOtherActivityCarouselItemBinding =
        AdapterItemActivityOtherActivityCarouselItemBinding.inflate(
            inflater,
            parent,
            false
        )
}
