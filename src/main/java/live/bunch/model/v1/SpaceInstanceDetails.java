package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.util.List;

/**
 * Type: <pre>SpaceInstanceDetails</pre>
 *
 * Protobuf type {@code SpaceInstanceDetails}
 */
public final class SpaceInstanceDetails extends
        GeneratedMessageLite<
                SpaceInstanceDetails, SpaceInstanceDetails.Builder> implements
        MessageLiteOrBuilder {
    private SpaceInstanceDetails() {
        participants_ = emptyProtobufList();
        breakoutParties_ = emptyProtobufList();
        breakoutPartyDetails_ = emptyProtobufList();
        status_ = 0;
    }

    public static final int ID_FIELD_NUMBER = 1;
    private SpaceInstanceId id_;
    /**
     * Field: <pre>id</pre>
     *
     * <code>.SpaceInstanceId id = 1;</code>
     */
    public SpaceInstanceId getId() {
        return id_ == null ? SpaceInstanceId.getDefaultInstance() : id_;
    }

    public static final int SPACE_ID_FIELD_NUMBER = 2;
    private SpaceId spaceId_;
    /**
     * Field: <pre>space_id</pre>
     *
     * <code>.SpaceId space_id = 2;</code>
     */
    public SpaceId getSpaceId() {
        return spaceId_ == null ? SpaceId.getDefaultInstance() : spaceId_;
    }

    public static final int CODE_FIELD_NUMBER = 3;
    private SpaceInstanceCode code_;
    /**
     * Field: <pre>code</pre>
     *
     * <code>.SpaceInstanceCode code = 3;</code>
     */
    public SpaceInstanceCode getCode() {
        return code_ == null ? SpaceInstanceCode.getDefaultInstance() : code_;
    }

    public static final int PARTICIPANTS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<SpaceInstanceParticipant> participants_;
    /**
     * Field: <pre>participants</pre>
     *
     * <code>repeated .SpaceInstanceParticipant participants = 4;</code>
     */
    public List<SpaceInstanceParticipant> getParticipantsList() {
        return participants_;
    }

    public static final int CREATED_FIELD_NUMBER = 5;
    private Timestamp created_;
    /**
     * Field: <pre>created</pre>
     *
     * <code>.Timestamp created = 5;</code>
     */
    public Timestamp getCreated() {
        return created_ == null ? Timestamp.getDefaultInstance() : created_;
    }

    public static final int PRIVACY_MODE_FIELD_NUMBER = 6;
    private SpaceInstancePrivacyMode privacyMode_;
    /**
     * Field: <pre>privacy_mode</pre>
     *
     * <code>.SpaceInstancePrivacyMode privacy_mode = 6 [deprecated = true];</code>
     */
    @java.lang.Deprecated
    public SpaceInstancePrivacyMode getPrivacyMode() {
        return privacyMode_ == null ? SpaceInstancePrivacyMode.getDefaultInstance() : privacyMode_;
    }

    public static final int STATUS_FIELD_NUMBER = 7;
    private int status_;
    /**
     * Field: <pre>status</pre>
     *
     * <code>.SpaceInstanceStatus status = 7;</code>
     */
    public SpaceInstanceStatus getStatus() {
        SpaceInstanceStatus result = SpaceInstanceStatus.forNumber(status_);
        return result == null ? SpaceInstanceStatus.UNRECOGNIZED : result;
    }

    public static final int BREAKOUT_PARTIES_FIELD_NUMBER = 8;
    private Internal.ProtobufList<PartyId> breakoutParties_;
    /**
     * Field: <pre>breakout_parties</pre>
     *
     * <code>repeated .PartyId breakout_parties = 8;</code>
     */
    public List<PartyId> getBreakoutPartiesList() {
        return breakoutParties_;
    }

    public static final int BREAKOUT_PARTY_DETAILS_FIELD_NUMBER = 9;
    private Internal.ProtobufList<BreakoutPartyDetails> breakoutPartyDetails_;

    /**
     * Type: <pre>SpaceInstanceDetails</pre>
     *
     * Protobuf type {@code SpaceInstanceDetails}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SpaceInstanceDetails, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SpaceInstanceDetails();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "id_",
                        "spaceId_",
                        "code_",
                        "participants_", SpaceInstanceParticipant.class,
                        "created_",
                        "privacyMode_",
                        "status_",
                        "breakoutParties_", PartyId.class,
                        "breakoutPartyDetails_", BreakoutPartyDetails.class,
                };
                java.lang.String info =
                                    "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0003\u0000\u0001\t\u0002\t\u0003" +
                                            "\t\u0004\u001b\u0005\t\u0006\t\u0007\f\b\u001b\t\u001b";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SpaceInstanceDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (SpaceInstanceDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final SpaceInstanceDetails DEFAULT_INSTANCE;
    static {
        SpaceInstanceDetails defaultInstance = new SpaceInstanceDetails();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SpaceInstanceDetails.class, defaultInstance);
    }

    public static SpaceInstanceDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SpaceInstanceDetails> PARSER;

}
