/*
 * Declares the single lookup that returns an instance for a requested class.
 */
package live.bunch.overlay.di

interface Injector {
  fun <T> resolve(clazz: Class<T>): T
}
