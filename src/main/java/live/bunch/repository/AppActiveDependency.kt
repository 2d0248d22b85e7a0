package live.bunch.repository

/**
 * if an action is dependent on the app transitioning to active for the first time that should be implemented here
 */
interface AppActiveDependency {
    /**
     * Meant to run once, on the first transition to active, and not on later ones.
     */
    fun onAppFirstBecameActive()
}
