/*
 * Keeps a list's first visible item across instance-state saves and across explicit save and
 * restore calls, storing it in a Bundle next to the superclass state.
 */
package live.bunch.palette.components

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class PersistentScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlingSafeRecyclerView(context, attrs, defStyleAttr) {

  /**
   * Pending position for restoreScrollPosition. It is reset to 0 after use, so a second restore
   * with no save in between scrolls to the top.
   */
  private var initialItemPosition: Int = 0

  override fun onSaveInstanceState(): Parcelable {
    return Bundle().apply {
      putParcelable("super", super.onSaveInstanceState())
      (layoutManager as? LinearLayoutManager)?.run {
        putInt("firstVisibleItem", findFirstVisibleItemPosition())
      }
    }
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    val bundle = (state as? Bundle) ?: return
    super.onRestoreInstanceState(bundle.getParcelable<Parcelable>("super"))
    // A missing firstVisibleItem key reads as 0.
    initialItemPosition = bundle.getInt("firstVisibleItem")
  }

  fun saveScrollPosition() {
    (layoutManager as? LinearLayoutManager)?.let {
      initialItemPosition = it.findFirstVisibleItemPosition()
    }
  }

  fun restoreScrollPosition() {
    layoutManager?.scrollToPosition(initialItemPosition)
    initialItemPosition = 0
  }
}
