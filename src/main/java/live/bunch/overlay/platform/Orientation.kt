/*
 * Maps configuration orientation codes to an enum; any code other than 1 or 2 becomes UNDEFINED.
 */
package live.bunch.overlay.platform

enum class Orientation(val value: Int) {
    UNDEFINED(0),
    PORTRAIT(1),
    LANDSCAPE(2),
    ;
    companion object {
        fun fromValue(v: Int) = if (v == 1) PORTRAIT else if(v == 2) LANDSCAPE else UNDEFINED
    }
}
