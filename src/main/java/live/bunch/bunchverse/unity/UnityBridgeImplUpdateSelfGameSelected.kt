/*
 * Builds the self-game-selected request, carrying a single flag for showing the game console.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.space.update_self_game_selected.Request as R

internal class UnityBridgeImplUpdateSelfGameSelected(private val showGameConsole: Boolean) :
    (FlatBufferBuilder) -> Int {
    /**
     * The flag is a scalar written inside the table, so nothing precedes it.
     */
    override fun invoke(builder: FlatBufferBuilder): Int =
        R.createRequest(
            builder = builder,
            showGameConsole = showGameConsole
        )
}
