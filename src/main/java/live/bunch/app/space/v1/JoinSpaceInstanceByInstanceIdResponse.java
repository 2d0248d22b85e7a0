package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

import live.bunch.model.v1.PartyDetails;
import live.bunch.model.v1.RTCAuthToken;
import live.bunch.model.v1.SpaceDetails;
import live.bunch.model.v1.SpaceInstanceDetails;

public final class JoinSpaceInstanceByInstanceIdResponse extends
    com.google.protobuf.GeneratedMessageLite<
        JoinSpaceInstanceByInstanceIdResponse,
        JoinSpaceInstanceByInstanceIdResponse.Builder> implements
    MessageLiteOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int SPACE_DETAILS_FIELD_NUMBER = 2;
    public static final int SPACE_INSTANCE_DETAILS_FIELD_NUMBER = 3;
    public static final int RTC_SPACE_INSTANCE_AUTH_TOKEN_FIELD_NUMBER = 4;
    public static final int PRESENT_BREAKOUT_PARTY_FIELD_NUMBER = 5;
    public static final int PARTY_DETAILS_FIELD_NUMBER = 6;
    private static final JoinSpaceInstanceByInstanceIdResponse DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<JoinSpaceInstanceByInstanceIdResponse>
        PARSER;
    private int result_;
    private SpaceDetails spaceDetails_;
    private SpaceInstanceDetails spaceInstanceDetails_;
    private RTCAuthToken rtcSpaceInstanceAuthToken_;
    private PresentBreakOutParty presentBreakoutParty_;
    private com.google.protobuf.Internal.ProtobufList<PartyDetails> partyDetails_
        = emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new JoinSpaceInstanceByInstanceIdResponse();
        GeneratedMessageLite.registerDefaultInstance(
            JoinSpaceInstanceByInstanceIdResponse.class, DEFAULT_INSTANCE);
    }

    private JoinSpaceInstanceByInstanceIdResponse() {
    }

    public static JoinSpaceInstanceByInstanceIdResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Result getResult() {
        Result result = Result.forNumber(this.result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public SpaceDetails getSpaceDetails() {
        return this.spaceDetails_ == null
            ? SpaceDetails.getDefaultInstance()
            : this.spaceDetails_;
    }

    public SpaceInstanceDetails getSpaceInstanceDetails() {
        return this.spaceInstanceDetails_ == null
            ? SpaceInstanceDetails.getDefaultInstance()
            : this.spaceInstanceDetails_;
    }

    public RTCAuthToken getRtcSpaceInstanceAuthToken() {
        return this.rtcSpaceInstanceAuthToken_ == null
            ? RTCAuthToken.getDefaultInstance()
            : this.rtcSpaceInstanceAuthToken_;
    }

    public boolean hasPresentBreakoutParty() {
        return this.presentBreakoutParty_ != null;
    }

    public PresentBreakOutParty getPresentBreakoutParty() {
        return this.presentBreakoutParty_ == null
            ? PresentBreakOutParty.getDefaultInstance()
            : this.presentBreakoutParty_;
    }

    public List<PartyDetails> getPartyDetailsList() {
        return this.partyDetails_;
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0,
        Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new JoinSpaceInstanceByInstanceIdResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                    "result_",
                    "spaceDetails_",
                    "spaceInstanceDetails_",
                    "rtcSpaceInstanceAuthToken_",
                    "presentBreakoutParty_",
                    "partyDetails_",
                    PartyDetails.class,
                };
                String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\f\u0002\t\u0003\t\u0004\t\u0005\t"
                    + "\u0006\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<JoinSpaceInstanceByInstanceIdResponse> parser
                    = PARSER;
                if (parser == null) {
                    synchronized (JoinSpaceInstanceByInstanceIdResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser
                                = new DefaultInstanceBasedParser<
                                JoinSpaceInstanceByInstanceIdResponse>(
                                DEFAULT_INSTANCE);
                            PARSER = parser;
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            JoinSpaceInstanceByInstanceIdResponse,
            Builder> implements
        MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public enum Result implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>RESULT_OK = 0;</code>
         */
        RESULT_OK(0),
        /**
         * <code>RESULT_NOT_FOUND = 1;</code>
         */
        RESULT_NOT_FOUND(1),
        /**
         * <code>RESULT_SPACE_INSTANCE_FULL = 2;</code>
         */
        RESULT_SPACE_INSTANCE_FULL(2),
        /**
         * <code>RESULT_LOCKED = 3;</code>
         */
        RESULT_LOCKED(3),
        /**
         * <code>RESULT_SIMULATION_VERSION_IS_LOWER = 4;</code>
         */
        RESULT_SIMULATION_VERSION_IS_LOWER(4),
        /**
         * <code>RESULT_SIMULATION_VERSION_IS_HIGHER = 5;</code>
         */
        RESULT_SIMULATION_VERSION_IS_HIGHER(5),
        /**
         * <code>RESULT_CLIENT_UPGRADE_REQUIRED = 6;</code>
         */
        RESULT_CLIENT_UPGRADE_REQUIRED(6),
        /**
         * <code>RESULT_CLUB_MEMBERSHIP_REQUIRED = 7;</code>
         */
        RESULT_CLUB_MEMBERSHIP_REQUIRED(7),
        UNRECOGNIZED(-1),
        ;

        private static final com.google.protobuf.Internal.EnumLiteMap<Result>
            internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Result>() {
                @Override
                public Result findValueByNumber(int number) {
                    return Result.forNumber(number);
                }
            };
        private final int value;

        Result(int value) {
            this.value = value;
        }

        public static Result forNumber(int value) {
            switch (value) {
                case 0:
                    return RESULT_OK;
                case 1:
                    return RESULT_NOT_FOUND;
                case 2:
                    return RESULT_SPACE_INSTANCE_FULL;
                case 3:
                    return RESULT_LOCKED;
                case 4:
                    return RESULT_SIMULATION_VERSION_IS_LOWER;
                case 5:
                    return RESULT_SIMULATION_VERSION_IS_HIGHER;
                case 6:
                    return RESULT_CLIENT_UPGRADE_REQUIRED;
                case 7:
                    return RESULT_CLUB_MEMBERSHIP_REQUIRED;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }
}
