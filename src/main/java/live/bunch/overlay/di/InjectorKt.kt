@file:JvmName("InjectorKt")

package live.bunch.overlay.di

private var globalInjector: Injector? = null

fun setGlobalInjector(injector: Injector) {
  globalInjector = injector
}

internal fun getGlobalInjector(): Injector {
  // Fails fast with a clear message instead of a bare null-pointer error when nothing has been
  // registered yet.
  check(globalInjector != null) { "Global injector not set. Call setGlobalInjector first." }
  return globalInjector!!
}

/**
 * The default injector is read at the call site, so the global one must be set before the call
 * even when lazy is true.
 */
internal inline fun <reified T : Any> injection(lazy: Boolean=false, injector: Injector=getGlobalInjector()): Lazy<T> {
  // With lazy true, resolving waits for first access; otherwise it happens now and the result is
  // wrapped.
  return if (lazy) { lazy { injector.resolve(T::class.java) } }
         else      { lazyOf(injector.resolve(T::class.java)) }
}
