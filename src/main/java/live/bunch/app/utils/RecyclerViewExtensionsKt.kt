/*
 * Adds a scroll listener that calls hideKeyboard when the user begins dragging the list, and
 * ignores the settling and idle states.
 */
package live.bunch.app.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.dismissKeyboardWhenScrolling() {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                hideKeyboard()
            }
        }
    })
}
