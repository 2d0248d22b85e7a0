package live.bunch.core

/** Runs [block] while holding the monitor of [lock]. */
inline fun <R> synchronize(lock: Any, block: () -> R): R = synchronized(lock, block)
