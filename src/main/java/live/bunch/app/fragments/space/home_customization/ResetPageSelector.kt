/*
 * Moves the pager to its first page at once, without a smooth-scroll animation.
 */
package live.bunch.app.fragments.space.home_customization

import androidx.viewpager2.widget.ViewPager2

internal object ResetPageSelector : (ViewPager2) -> Unit {
    override fun invoke(pager: ViewPager2) {
        pager.setCurrentItem(0, false)
    }
}
