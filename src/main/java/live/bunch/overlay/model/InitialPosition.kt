/*
 * Optional edge offsets, annotated to stay between -1 and 1, plus centering flags that together
 * describe an initial placement.
 */
package live.bunch.overlay.model

import androidx.annotation.FloatRange

data class InitialPosition(
    @FloatRange(from = -1.0, to = 1.0) val left: Float? = null,
    @FloatRange(from = -1.0, to = 1.0) val top: Float? = null,
    @FloatRange(from = -1.0, to = 1.0) val right: Float? = null,
    @FloatRange(from = -1.0, to = 1.0) val bottom: Float? = null,
    val centerHorizontal: Boolean = false,
    val centerVertical: Boolean = false
) {
    /**
     * True only when no edge offset is set and neither centering flag is on; any single value,
     * even 0, makes it non-empty.
     */
    fun isEmpty(): Boolean {
        return left == null
                && top == null
                && right == null
                && bottom == null
                && centerHorizontal == false
                && centerVertical == false
    }
}
