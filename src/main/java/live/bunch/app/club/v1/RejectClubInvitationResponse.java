package live.bunch.app.club.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RejectClubInvitationResponse extends
        GeneratedMessageLite<
                RejectClubInvitationResponse, RejectClubInvitationResponse.Builder>
        implements
        MessageLiteOrBuilder {
    private RejectClubInvitationResponse() {
    }

    public enum Result
            implements Internal.EnumLite {
        RESULT_OK(0),
        RESULT_NOT_FOUND(1),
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

        public static Result forNumber(int value) {
            switch (value) {
                case 0:
                    return RESULT_OK;
                case 1:
                    return RESULT_NOT_FOUND;
                default:
                    return null;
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

        private Result(int value) {
            this.value = value;
        }

    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;

    public Result getResult() {
        Result result = Result.forNumber(result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "result_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new RejectClubInvitationResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RejectClubInvitationResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (RejectClubInvitationResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RejectClubInvitationResponse>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final RejectClubInvitationResponse DEFAULT_INSTANCE;

    static {
        RejectClubInvitationResponse defaultInstance = new RejectClubInvitationResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RejectClubInvitationResponse.class, defaultInstance);
    }

    public static RejectClubInvitationResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RejectClubInvitationResponse> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RejectClubInvitationResponse, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
