/*
 * Declares the single start entry point for audio focus coordination.
 */
package live.bunch.audio

interface AudioFocusCoordinator {
  fun start()
}
