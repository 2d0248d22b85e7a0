/*
 * Horizontal layout of the experience carousel: each experience gets the width at which two of them
 * and the margins around them (see ExperienceCarouselItemDecoration) fill the carousel.
 */
package live.bunch.app.fragments.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import live.bunch.unicorn.databinding.AdapterItemActivityExperienceCarouselBinding

internal class ExperienceCarouselLayoutManager(
    private val margin: Int,
    private val binding: AdapterItemActivityExperienceCarouselBinding,
    context: Context,
) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        lp.width = (binding.root.width - 3 * margin) / 2
        return super.checkLayoutParams(lp)
    }
}
