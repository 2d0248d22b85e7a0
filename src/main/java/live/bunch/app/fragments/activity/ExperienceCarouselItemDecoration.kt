/*
 * Spacing of the experience carousel: a margin before the first experience and after every one.
 */
package live.bunch.app.fragments.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ExperienceCarouselItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) margin else 0
        outRect.right = margin
    }
}
