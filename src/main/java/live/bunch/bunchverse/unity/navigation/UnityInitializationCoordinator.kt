/*
 * Contract for starting Unity and reporting the user's opt-in choice.
 */
package live.bunch.bunchverse.unity.navigation

interface UnityInitializationCoordinator {
    fun initializeUnity()
    suspend fun setIsOptedIn(isOptedIn : Boolean)
}
