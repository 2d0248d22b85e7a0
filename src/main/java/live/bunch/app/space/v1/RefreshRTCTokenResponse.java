package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RefreshRTCTokenResponse extends
        GeneratedMessageLite<
                RefreshRTCTokenResponse, RefreshRTCTokenResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.app.space.v1.RefreshRTCTokenResponse)
        MessageLiteOrBuilder {
    private RefreshRTCTokenResponse() {
    }
    /**
     * Protobuf enum {@code live.bunch.app.space.v1.RefreshRTCTokenResponse.Result}
     */
    public enum Result implements Internal.EnumLite {
        /**
         * <code>RESULT_UNSPECIFIED = 0;</code>
         */
        RESULT_UNSPECIFIED(0),
        UNRECOGNIZED(-1),

        ;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Result forNumber(int value) {
            switch (value) {
                case 0: return RESULT_UNSPECIFIED;
                default: return null;
            }
        }

        private static final Internal.EnumLiteMap<
                Result> internalValueMap =
                new Internal.EnumLiteMap<Result>() {
                    @Override
                    public Result findValueByNumber(int number) {
                        return Result.forNumber(number);
                    }
                };

        private final int value;

        Result(int value) {
            this.value = value;
        }

    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;
    /**
     * <code>.bunch.app.space.v1.RefreshRTCTokenResponse.Result result = 1;</code>
     * @return The result.
     */
    @SuppressWarnings("unused")
    public Result getResult() {
        Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public static final int RTC_AUTH_TOKEN_FIELD_NUMBER = 2;
    private live.bunch.model.v1.RTCAuthToken rtcAuthToken_;
    /**
     * <code>.bunch.model.v1.RTCAuthToken rtc_auth_token = 2;</code>
     */
    @SuppressWarnings("unused")
    public live.bunch.model.v1.RTCAuthToken getRtcAuthToken() {
        return rtcAuthToken_ == null ? live.bunch.model.v1.RTCAuthToken.getDefaultInstance() : rtcAuthToken_;
    }

    public static final int RTC_PARTY_AUTH_TOKEN_FIELD_NUMBER = 3;
    private live.bunch.model.v1.RTCAuthToken rtcPartyAuthToken_;
    /**
     * <code>.bunch.model.v1.RTCAuthToken rtc_party_auth_token = 3;</code>
     */
    @SuppressWarnings("unused")
    public boolean hasRtcPartyAuthToken() {
        return rtcPartyAuthToken_ != null;
    }
    /**
     * <code>.bunch.model.v1.RTCAuthToken rtc_party_auth_token = 3;</code>
     */
    @SuppressWarnings("unused")
    public live.bunch.model.v1.RTCAuthToken getRtcPartyAuthToken() {
        return rtcPartyAuthToken_ == null ? live.bunch.model.v1.RTCAuthToken.getDefaultInstance() : rtcPartyAuthToken_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RefreshRTCTokenResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "result_",
                        "rtcAuthToken_",
                        "rtcPartyAuthToken_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002"
                                + "\t\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RefreshRTCTokenResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (RefreshRTCTokenResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RefreshRTCTokenResponse>(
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

    // @@protoc_insertion_point(class_scope:live.bunch.app.space.v1.RefreshRTCTokenResponse)
    private static final RefreshRTCTokenResponse DEFAULT_INSTANCE;
    static {
        RefreshRTCTokenResponse defaultInstance = new RefreshRTCTokenResponse();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(RefreshRTCTokenResponse.class, defaultInstance);
    }

    private static volatile Parser<RefreshRTCTokenResponse> PARSER;

    @SuppressWarnings("unused")
    public static RefreshRTCTokenResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code live.bunch.app.space.v1.RefreshRTCTokenResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RefreshRTCTokenResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.app.space.v1.RefreshRTCTokenResponse)
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.app.space.v1.RefreshRTCTokenResponse)
    }
}
