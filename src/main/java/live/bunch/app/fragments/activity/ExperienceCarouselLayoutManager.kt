/*
 * Horizontal layout of the experience carousel: each experience gets the width at which two of them
 * and the margins around them (see ExperienceCarouselItemDecoration) fill the carousel. It serves
 * the carousel of the binding it is made for.
 */
package live.bunch.app.fragments.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import live.bunch.unicorn.databinding.AdapterItemActivityExperienceCarouselBinding

internal class ExperienceCarouselLayoutManager(
    private val margin: Int,
    binding: AdapterItemActivityExperienceCarouselBinding,
    context: Context,
) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // This manager's width is the carousel's, known from the measure pass on.
        lp.width = (width - 3 * margin) / 2
        return super.checkLayoutParams(lp)
    }
}
