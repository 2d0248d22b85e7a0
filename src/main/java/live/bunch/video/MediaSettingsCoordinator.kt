/*
 * Declares an empty interface, so implementers inherit no members or required behaviour.
 */
package live.bunch.video

interface MediaSettingsCoordinator
