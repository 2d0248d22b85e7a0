/*
 * Inflates the experience carousel row without attaching it to the parent. It then gives the row's
 * root RecyclerView an ExperienceCarouselLayoutManager and an ExperienceCarouselItemDecoration,
 * and both use the same margin taken from the spacing_s dimension.
 */
package live.bunch.app.fragments.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemActivityExperienceCarouselBinding

class ExperienceCarouselViewFactory(
    private val fragment: SelectActivityFragment
) : (ViewGroup, LayoutInflater) -> ViewBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        val binding = AdapterItemActivityExperienceCarouselBinding.inflate(inflater, parent, false)
        // getDimensionPixelOffset truncates the dimension to whole pixels, so the layout manager
        // and the decoration get the same integer margin.
        val margin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.spacing_s)
        binding.root.layoutManager = ExperienceCarouselLayoutManager(
            margin, binding, fragment.requireContext()
        )
        binding.root.addItemDecoration(ExperienceCarouselItemDecoration(margin))
        return binding
    }

}
