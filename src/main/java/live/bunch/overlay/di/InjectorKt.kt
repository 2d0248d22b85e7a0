/*
 * Holds one process-wide Injector; setGlobalInjector replaces any earlier one, and reading
 * globalInjector before it is set throws IllegalStateException.
 */
@file:JvmName("InjectorKt")

package live.bunch.overlay.di

private var globalInjectorInstance: Injector? = null

fun setGlobalInjector(injector: Injector) {
  globalInjectorInstance = injector
}

internal val globalInjector: Injector get() {
  check(globalInjectorInstance != null) { "Global injector not set. Call setGlobalInjector first." }
  return globalInjectorInstance!!
}

/**
 * The default injector is read at call time, so lazy=true still needs it set.
 */
internal inline fun <reified T : Any> injection(lazy: Boolean=false, injector: Injector=globalInjector): Lazy<T> {
  return if (lazy) { lazy { injector.resolve(T::class.java) } }
         else      { lazyOf(injector.resolve(T::class.java)) }
}
