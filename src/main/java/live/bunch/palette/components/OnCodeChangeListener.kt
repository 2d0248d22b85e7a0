/*
 * A single callback that takes no arguments and returns nothing, signalling a code change.
 */
package live.bunch.palette.components

interface OnCodeChangeListener {
    fun onCodeChanged()
}
