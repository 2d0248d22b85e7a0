/*
 * Read-only accessors implemented by FollowToSpaceInstance and by its Builder, which forwards each
 * call to the message it wraps.
 */
package live.bunch.app.session.v2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Only the two party IDs offer presence checks; their getters return PartyId's default instance
 * when unset.
 */
public interface FollowToSpaceInstanceOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return Whether the sourcePartyId field is set.
     */
    boolean hasSourcePartyId();

    /**
     * @return The sourcePartyId.
     */
    live.bunch.model.v1.PartyId getSourcePartyId();

    /**
     * @return Whether the destinationPartyId field is set.
     */
    boolean hasDestinationPartyId();

    /**
     * @return The destinationPartyId.
     */
    live.bunch.model.v1.PartyId getDestinationPartyId();
}
