/*
 * Has no members; the metrics wrapper both implements it and wraps one.
 */
package live.bunch.viewmodel.native_browser

interface NativeBrowserViewModel {
}
