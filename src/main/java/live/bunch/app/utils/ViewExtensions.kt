package live.bunch.app.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.view.children
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Posts a keyboard request only while this view holds focus; otherwise it does nothing.
 */
private fun View.showTheKeyboardNow() {
    // only try to show the keyboard if the app currently has focus
    // otherwise the keyboard will slide up in an empty space until a focus change occurs
    if (isFocused) {
        // Posted so the request runs on a later UI-thread turn, after the current focus change has
        // been handled.
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/**
 * Focuses on the view and shows the soft keyboard.
 * If the window currently does not have focus, it waits until the window gains focus.
 */
fun View.focusAndShowKeyboard() {
    // If this request fails, isFocused stays false and no keyboard is shown.
    requestFocus()
    if (this.hasWindowFocus()) {
        this.showTheKeyboardNow()
    } else {
        this.viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    this@focusAndShowKeyboard.showTheKeyboardNow()
                    // The listener removes itself only after focus is gained; until then it stays
                    // registered.
                    this@focusAndShowKeyboard.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}

/**
 * Removes the keyboard
 */
fun View.hideKeyboard() {
    // A detached view has no window token, so there is nothing to hide.
    val token = windowToken ?: return
    val context = context ?: return
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
        token,
        0
    )
}

fun View.isKeyboardOpen(): Boolean {
    val r = Rect()
    this.getWindowVisibleDisplayFrame(r)
    val screenHeight = rootView.height
    val keypadHeight = screenHeight - r.bottom
    // The keyboard counts as open when the hidden strip exceeds 15% of root height, e.g. root
    // 2000, visible bottom 1500: 500 > 300.
    return keypadHeight > screenHeight * 0.15
}

fun View.isKeyboardOpenFlow(): Flow<Boolean> = channelFlow {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // trySend does not suspend; this runs on the UI thread inside layout callbacks.
        channel.trySend(isKeyboardOpen())
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    // Emits the current state at once instead of waiting for the next layout pass.
    listener.onGlobalLayout()
    awaitClose { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
}.distinctUntilChanged()

/**
 * If this view is attached to a parent [ViewGroup], remove this view from it's parent.
 */
fun View.deparent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * Transfers this view to layout parent [newParent] if not already a child.
 * If the previous parent is a different [ViewGroup], this view is removed from it's current parent.
 * When added to the parent, [layoutParams] are used for the view's layout parameters.
 */
fun View.transferTo(newParent: ViewGroup, layoutParams: ViewGroup.LayoutParams) {
    if (parent != newParent) {
        deparent()
        newParent.addView(this, layoutParams)
    }
    // Runs even when already a child, so an existing child is also moved to the top of the
    // z-order.
    newParent.bringChildToFront(this)
}

fun String.ellipsized(maxLength: Int): String {
    return if (length > maxLength) {
        // Result is exactly maxLength characters, e.g. "abcdef" with 4 gives "abc…"; maxLength
        // must be at least 1.
        substring(0, maxLength - 1) + "…"
    } else {
        this
    }
}

/**
 * Returns this View recursively if it matches the predicate, otherwise returns null.
 * If this view is a [ViewGroup], progagates recursively through children.
 */
fun View.viewMatching(predicate: (View) -> Boolean): View? {
    // Depth-first and parent before children; the first match found is returned.
    if (predicate(this)) return this
    if (this is ViewGroup) {
        children.forEach {
            val match = it.viewMatching(predicate)
            if (match != null) {
                return match
            }
        }
    }
    return null
}
