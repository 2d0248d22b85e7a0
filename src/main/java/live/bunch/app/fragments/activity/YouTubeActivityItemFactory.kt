/*
 * Inflates the shared other-activity carousel item layout for the YouTube entry, so it can serve
 * as a view binding factory.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.unicorn.databinding.AdapterItemActivityOtherActivityCarouselItemBinding

internal object YouTubeActivityItemFactory : (ViewGroup, LayoutInflater) -> AdapterItemActivityOtherActivityCarouselItemBinding {
  override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemActivityOtherActivityCarouselItemBinding {
    // Passing false lets the parent supply layout params while leaving the view unattached.
    return AdapterItemActivityOtherActivityCarouselItemBinding.inflate(inflater, parent, false)
  }
}
