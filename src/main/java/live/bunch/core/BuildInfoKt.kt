/*
 * Returns a fixed BuildInfo, compiled into a JVM class named BuildInfoKt.
 */
@file:JvmName("BuildInfoKt")

package live.bunch.core

fun buildInfo(): BuildInfo = BuildInfo("5eef079 (w/ uncommitted changes)", "5358863675")
