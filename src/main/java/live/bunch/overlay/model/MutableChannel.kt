/*
 * Writable channel that stores members and, right after each change is applied, tells every
 * registered listener in registration order.
 */
package live.bunch.overlay.model

class MutableChannel(
    override val name: String,
    override val uid: Int,
    localMember: ChannelMember
) : Channel {
    /**
     * Every assignment fires onUpdateMember with the previous and new value, even when they are
     * equal; updateLocalMember relies on this to notify.
     */
    private var _localMember: ChannelMember = localMember
        set(value) {
            val old = field
            field = value
            listeners.forEach { it.onUpdateMember(this, old, value) }
        }
    private val _remoteMembers = mutableMapOf<Int, ChannelMember>()
    private val listeners = mutableListOf<Channel.OnChangeListener>()

    override val localMember: ChannelMember
        get() = _localMember

    override val remoteMembers: Map<Int, ChannelMember>
        get() = _remoteMembers

    /**
     * An id already present is overwritten, yet listeners still get onAddRemoteMember rather than
     * an update.
     */
    fun addRemoteMember(id: Int, member: ChannelMember) {
        _remoteMembers[id] = member
        listeners.forEach { it.onAddRemoteMember(this, member) }
    }

    fun removeRemoteMember(id: Int) {
        // Unknown ids are ignored, so no removal event fires.
        _remoteMembers[id]?.let {
            _remoteMembers.remove(id)
            listeners.forEach { listener -> listener.onRemoveRemoteMember(this, it) }
        }
    }

    /**
     * The updater runs only for a known id; listeners receive the stored old value and its
     * replacement.
     */
    fun updateRemoteMember(id: Int, updater: ChannelMember.() -> ChannelMember) {
        _remoteMembers[id]?.let {
            val member = it.updater()
            _remoteMembers[id] = member
            listeners.forEach { listener -> listener.onUpdateMember(this, it, member) }
        }
    }

    fun updateLocalMember(updater: ChannelMember.() -> ChannelMember) {
        _localMember = _localMember.updater()
    }

    override fun addOnChangeListener(l: Channel.OnChangeListener) {
        listeners.add(l)
    }

    override fun removeOnChangeListener(l: Channel.OnChangeListener) {
        listeners.remove(l)
    }
}
