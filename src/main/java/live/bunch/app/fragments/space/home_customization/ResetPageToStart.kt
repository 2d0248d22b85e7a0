/*
 * Jumps a pager back to its first page without the smooth-scroll animation.
 */
package live.bunch.app.fragments.space.home_customization

import androidx.viewpager2.widget.ViewPager2

internal object ResetPageToStart : (ViewPager2) -> Unit {

    override fun invoke(
        pager: ViewPager2
    ) = pager.setCurrentItem(0, false)
}
