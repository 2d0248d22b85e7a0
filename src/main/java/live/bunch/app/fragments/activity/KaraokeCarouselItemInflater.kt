/*
 * Inflates the shared carousel item layout for the karaoke entry; the object is itself a
 * (ViewGroup, LayoutInflater) function, so it can be passed directly as an item factory.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemActivityOtherActivityCarouselItemBinding

internal object KaraokeCarouselItemInflater :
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
