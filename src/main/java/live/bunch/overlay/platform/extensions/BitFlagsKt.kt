/*
 * Sets flags with or, clears them with and-not, and tests them. hasFlag needs every bit of flag,
 * so 6.hasFlag(3) is false because 6 and 3 is 2.
 */
package live.bunch.overlay.platform.extensions

import kotlin.experimental.and
import kotlin.experimental.inv
import kotlin.experimental.or

fun Byte.plusFlag(flag: Byte) =
    (this or flag)

fun Byte.minusFlag(flag: Byte) =
    (this and flag.inv())

fun Byte.hasFlag(flag: Byte) =
    (this and flag) == flag

fun Int.plusFlag(flag: Int) =
    (this or flag)

fun Int.minusFlag(flag: Int) =
    (this and flag.inv())

fun Int.hasFlag(flag: Int) =
    (this and flag) == flag
