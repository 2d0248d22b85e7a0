package live.bunch.platform

/**
 * Controls whether the screen is kept on, preventing it from locking automatically.
 */
interface ScreenLockHelper {
    /**
     * Passing true keeps the screen on and false releases it.
     */
    fun preventAutomaticScreenLock(isActive: Boolean)
}
