package live.bunch.app.club.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AcceptClubInvitationResponse extends GeneratedMessageLite<AcceptClubInvitationResponse, AcceptClubInvitationResponse.Builder> implements MessageLiteOrBuilder {
    private static final AcceptClubInvitationResponse DEFAULT_INSTANCE;
    private static volatile Parser<AcceptClubInvitationResponse> PARSER;
    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;

    public enum Result implements Internal.EnumLite {
        RESULT_OK(0),
        RESULT_CLUB_FULL(1),
        RESULT_NOT_FOUND(2),
        RESULT_NOT_INVITED(3),
        UNRECOGNIZED(-1);
        
        private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public Result findValueByNumber(int number) {
                return Result.forNumber(number);
            }
        };
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static Result forNumber(int number) {
            if (number == 0) {
                return RESULT_OK;
            }
            if (number == 1) {
                return RESULT_CLUB_FULL;
            }
            if (number == 2) {
                return RESULT_NOT_FOUND;
            }
            if (number != 3) {
                return null;
            }
            return RESULT_NOT_INVITED;
        }

        private Result(int value) {
            this.value = value;
        }
    }

    private AcceptClubInvitationResponse() {
    }

    public Result getResult() {
        Result result = Result.forNumber(this.result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AcceptClubInvitationResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"result_"});
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AcceptClubInvitationResponse> cached = PARSER;

                Parser<AcceptClubInvitationResponse> parser = cached;
                if (cached == null) {
                    synchronized (AcceptClubInvitationResponse.class) {
                        Parser<AcceptClubInvitationResponse> current = PARSER;

                        parser = current;
                        if (current == null) {
                            Parser<AcceptClubInvitationResponse> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AcceptClubInvitationResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AcceptClubInvitationResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AcceptClubInvitationResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        AcceptClubInvitationResponse instance = new AcceptClubInvitationResponse();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AcceptClubInvitationResponse.class, instance);
    }
}
