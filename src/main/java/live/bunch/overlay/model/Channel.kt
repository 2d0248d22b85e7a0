/*
 * Read-only view of a named channel with one local member and remote members keyed by id;
 * listeners hear of adds, removals and member changes.
 */
package live.bunch.overlay.model

interface Channel {
    val name: String
    val uid: Int
    val localMember: ChannelMember
    val remoteMembers: Map<Int, ChannelMember>

    fun addOnChangeListener(l: OnChangeListener)

    fun removeOnChangeListener(l: OnChangeListener)

    abstract class OnChangeListener {
        open fun onAddRemoteMember(channel: Channel, member: ChannelMember) {}

        open fun onRemoveRemoteMember(channel: Channel, member: ChannelMember) {}

        open fun onUpdateMember(channel: Channel, old: ChannelMember, member: ChannelMember) {}
    }
}
