/*
 * Declares a member-less interface named UnityDeSyncCoordinator, usable only as a type.
 */
package live.bunch.unity

interface UnityDeSyncCoordinator
