/*
 * Moves a ViewPager2 back to its first page without animation.
 */
package live.bunch.app.fragments.avatar

import androidx.viewpager2.widget.ViewPager2

private object PagesResetter : (ViewPager2) -> Unit {

    override fun invoke(pages: ViewPager2) = pages.setCurrentItem(0, false)

}
