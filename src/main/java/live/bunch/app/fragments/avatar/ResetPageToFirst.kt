/*
 * Jumps a pager straight back to its first page without a scroll animation.
 */
package live.bunch.app.fragments.avatar

import androidx.viewpager2.widget.ViewPager2

internal object ResetPageToFirst : (ViewPager2) -> Unit {
    override fun invoke(viewPager: ViewPager2) {
        viewPager.setCurrentItem(0, false)
    }
}
