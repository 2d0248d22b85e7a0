/*
 * Callback that receives each updated current Space, which may be null.
 */
package live.bunch.repository.party

import live.bunch.model.space.Space

interface CurrentSpaceListener {
    fun onCurrentSpaceUpdated(space: Space?)
}
