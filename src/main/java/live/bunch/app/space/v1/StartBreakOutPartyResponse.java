package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.RTCAuthToken;
import live.bunch.model.v1.SpaceDetails;
import live.bunch.model.v1.SpaceInstanceDetails;

/**
 * Start breakout party service response
 */
public final class StartBreakOutPartyResponse extends
        GeneratedMessageLite<StartBreakOutPartyResponse, StartBreakOutPartyResponse.Builder> implements
        MessageLiteOrBuilder {
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int SPACE_DETAILS_FIELD_NUMBER = 2;
    public static final int SPACE_INSTANCE_DETAILS_FIELD_NUMBER = 3;
    public static final int RTC_SPACE_INSTANCE_AUTH_TOKEN_FIELD_NUMBER = 4;
    public static final int PRESENT_BREAKOUT_PARTY_FIELD_NUMBER = 5;
    private static final StartBreakOutPartyResponse DEFAULT_INSTANCE;
    private static volatile Parser<StartBreakOutPartyResponse> PARSER;
    private int result_;
    private SpaceDetails spaceDetails_;
    private SpaceInstanceDetails spaceInstanceDetails_;
    private RTCAuthToken rtcSpaceInstanceAuthToken_;
    private PresentBreakOutParty presentBreakoutParty_;

    private StartBreakOutPartyResponse() {
    }

    public static StartBreakOutPartyResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * status result
     */
    public Result getResult() {
        Result result = Result.forNumber(this.result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    /**
     * space details
     */
    public live.bunch.model.v1.SpaceDetails getSpaceDetails() {
        live.bunch.model.v1.SpaceDetails spaceDetails = this.spaceDetails_;
        return spaceDetails == null ? live.bunch.model.v1.SpaceDetails.getDefaultInstance() : spaceDetails;
    }

    /**
     * space instance details
     */
    public live.bunch.model.v1.SpaceInstanceDetails getSpaceInstanceDetails() {
        live.bunch.model.v1.SpaceInstanceDetails spaceInstanceDetails = this.spaceInstanceDetails_;
        return spaceInstanceDetails == null ? live.bunch.model.v1.SpaceInstanceDetails.getDefaultInstance() : spaceInstanceDetails;
    }

    /**
     * auth token for the RTC service to connect to the space instance
     */
    public RTCAuthToken getRtcSpaceInstanceAuthToken() {
        RTCAuthToken rtcAuthToken = this.rtcSpaceInstanceAuthToken_;
        return rtcAuthToken == null ? RTCAuthToken.getDefaultInstance() : rtcAuthToken;
    }

    /**
     * present breakout party
     */
    public boolean hasPresentBreakoutParty() {
        return this.presentBreakoutParty_ != null;
    }

    public PresentBreakOutParty getPresentBreakoutParty() {
        PresentBreakOutParty presentBreakOutParty = this.presentBreakoutParty_;
        return presentBreakOutParty == null ? PresentBreakOutParty.getDefaultInstance() : presentBreakOutParty;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                         Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StartBreakOutPartyResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"result_",
                        "spaceDetails_", "spaceInstanceDetails_",
                        "rtcSpaceInstanceAuthToken_", "presentBreakoutParty_"};
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\t\u0003\t\u0004\t\u0005\t",
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StartBreakOutPartyResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (StartBreakOutPartyResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public enum Result implements Internal.EnumLite {
        RESULT_OK(0),
        UNRECOGNIZED(-1);

        private final static Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
            @Override
            public Result findValueByNumber(int i) {
                return Result.forNumber(i);
            }
        };
        private final int value;

        Result(int value2) {
            this.value = value2;
        }

        public static Result forNumber(int i) {
            if (i != 0) {
                return null;
            }
            return RESULT_OK;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Start breakout party service response
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<StartBreakOutPartyResponse, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new StartBreakOutPartyResponse();
        GeneratedMessageLite.registerDefaultInstance(StartBreakOutPartyResponse.class, DEFAULT_INSTANCE);
    }
}
