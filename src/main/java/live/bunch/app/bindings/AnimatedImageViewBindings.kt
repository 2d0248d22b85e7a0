/*
 * Passes each value from the flow to setAnimate through bindProperty, under the "animate" key.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow
import live.bunch.palette.components.AnimatedImageView

fun AnimatedImageView.bindAnimate(animateFlow: Flow<Boolean>) {
    bindProperty<AnimatedImageView, Boolean>("animate", animateFlow) { animate ->
        this.animate = animate
    }
}
