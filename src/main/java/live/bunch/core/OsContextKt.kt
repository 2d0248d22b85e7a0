/*
 * Adds platform checks that compare OsContext.os; Java calls them through OsContextKt.
 */
@file:JvmName("OsContextKt")

package live.bunch.core

val OsContext.isAndroid get() = os == "Android"

val OsContext.isIOS get() = os == "iOS"
