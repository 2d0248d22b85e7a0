/*
 * Declares a member-less interface, so implementations need no methods.
 */
package live.bunch.video.spatial

interface SpatialAudioCoordinator
