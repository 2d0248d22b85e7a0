/*
 * Declares a member-less interface implemented by UnityBunchAuthTokenCoordinatorImpl.
 */
package live.bunch.unity

interface UnityBunchAuthTokenCoordinator
