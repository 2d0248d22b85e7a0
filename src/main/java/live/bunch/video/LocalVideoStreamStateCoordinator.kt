/*
 * Declares an internal marker interface that has no members.
 */
package live.bunch.video

internal interface LocalVideoStreamStateCoordinator
