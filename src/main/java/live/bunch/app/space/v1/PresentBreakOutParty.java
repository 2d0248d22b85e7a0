package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 * --- Present breakout room party to pulic spatial display ---
 * </pre>
 *
 * Protobuf type {@code live.bunch.app.space.v1.PresentBreakOutParty}
 */
public final class PresentBreakOutParty extends
        GeneratedMessageLite<
                PresentBreakOutParty, PresentBreakOutParty.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.app.space.v1.PresentBreakOutParty)
        MessageLiteOrBuilder {
    private PresentBreakOutParty() {
    }
    public static final int PARTY_DETAILS_FIELD_NUMBER = 1;
    private live.bunch.model.v1.PartyDetails partyDetails_;
    /**
     * <code>.bunch.model.v1.PartyDetails party_details = 1;</code>
     */
    @SuppressWarnings("unused")
    public live.bunch.model.v1.PartyDetails getPartyDetails() {
        return partyDetails_ == null ? live.bunch.model.v1.PartyDetails.getDefaultInstance() : partyDetails_;
    }

    public static final int RTC_PARTY_AUTH_TOKEN_FIELD_NUMBER = 2;
    private live.bunch.model.v1.RTCAuthToken rtcPartyAuthToken_;
    /**
     * <code>.bunch.model.v1.RTCAuthToken rtc_party_auth_token = 2;</code>
     */
    @SuppressWarnings("unused")
    public live.bunch.model.v1.RTCAuthToken getRtcPartyAuthToken() {
        return rtcPartyAuthToken_ == null ? live.bunch.model.v1.RTCAuthToken.getDefaultInstance() : rtcPartyAuthToken_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PresentBreakOutParty();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "partyDetails_",
                            "rtcPartyAuthToken_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002"
                                    + "\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<PresentBreakOutParty> parser = PARSER;
                    if (parser == null) {
                        synchronized (PresentBreakOutParty.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PresentBreakOutParty>(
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
            }
            throw new UnsupportedOperationException();
        }
    }

    // @@protoc_insertion_point(class_scope:live.bunch.app.space.v1.PresentBreakOutParty)
    private static final PresentBreakOutParty DEFAULT_INSTANCE;
    static {
        PresentBreakOutParty defaultInstance = new PresentBreakOutParty();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(PresentBreakOutParty.class, defaultInstance);
    }

    private static volatile Parser<PresentBreakOutParty> PARSER;

    public static PresentBreakOutParty getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     * --- Present breakout room party to pulic spatial display ---
     * </pre>
     *
     * Protobuf type {@code live.bunch.app.space.v1.PresentBreakOutParty}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PresentBreakOutParty, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.app.space.v1.PresentBreakOutParty)
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.app.space.v1.PresentBreakOutParty)
    }
}
