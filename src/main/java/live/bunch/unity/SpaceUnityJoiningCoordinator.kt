/*
 * Declares no members, so it serves only as a shared type.
 */
package live.bunch.unity

internal interface SpaceUnityJoiningCoordinator
