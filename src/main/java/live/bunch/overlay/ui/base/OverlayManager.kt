/*
 * Holds top-level float constants for overlay margins and for fling velocity and friction.
 */
package live.bunch.overlay.ui.base

const val MARGIN_TOP = 30f

const val MARGIN_RIGHT = -40f

const val MARGIN_LEFT = -40f

const val MARGIN_TOP_FULLSCREEN = -40f

const val MARGIN_BOTTOM = 0f

const val FLING_MIN_VELOCITY = 200f

const val FLING_FRICTION = 1f
