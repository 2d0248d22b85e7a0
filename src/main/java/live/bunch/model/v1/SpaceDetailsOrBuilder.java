package live.bunch.model.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Type: <pre>SpaceDetails</pre>
 */
public interface SpaceDetailsOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * Field: <pre>club_id</pre>
     *
     * <code>.ClubId club_id = 15;</code>
     */
    boolean hasClubId();

    /**
     * Field: <pre>club_id</pre>
     *
     * <code>.ClubId club_id = 15;</code>
     */
    ClubId getClubId();
}
