/*
 * Empty FlatBuffers table type with no fields or builder helpers.
 */
package live.bunch.bunchverse.v1.rewards.show_reward_buttons_event

import com.google.flatbuffers.Table

class ShowRewardButtonsEvent : Table() {

    companion object {
    }
}
