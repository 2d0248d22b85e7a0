package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AccountStatusUpdate;

public final class UpdateStatusResponse extends GeneratedMessageLite<UpdateStatusResponse, UpdateStatusResponse.Builder> implements MessageLiteOrBuilder {
    public static final int FAILED_MODERATION_FIELDS_FIELD_NUMBER = 2;
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int STATUS_UPDATE_FIELD_NUMBER = 3;
    private static final UpdateStatusResponse DEFAULT_INSTANCE = new UpdateStatusResponse();
    private static final Internal.ListAdapter.Converter<Integer, ModeratedField> failedModerationFields_converter_ = new Internal.ListAdapter.Converter<Integer, ModeratedField>() {
        @Override
        public ModeratedField convert(Integer from) {
            ModeratedField result = ModeratedField.forNumber(from.intValue());
            return result == null ? ModeratedField.UNRECOGNIZED : result;
        }
    };
    private static volatile Parser<UpdateStatusResponse> PARSER = null;
    private Internal.IntList failedModerationFields_ = emptyIntList();
    private int failedModerationFieldsMemoizedSerializedSize;
    private int result_;
    private AccountStatusUpdate statusUpdate_;

    static {
        GeneratedMessageLite.registerDefaultInstance(UpdateStatusResponse.class, DEFAULT_INSTANCE);
    }

    private UpdateStatusResponse() {
    }

    public enum Result implements Internal.EnumLite {
        RESULT_OK(0),
        RESULT_FAILED_MODERATION(1),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap<Result>() {
            @Override
            public Result findValueByNumber(int number) {
                return Result.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static Result forNumber(int value2) {
            if (value2 == 0) {
                return RESULT_OK;
            }
            if (value2 != 1) {
                return null;
            }
            return RESULT_FAILED_MODERATION;
        }

        Result(int value2) {
            this.value = value2;
        }
    }

    public Result getResult() {
        Result result = Result.forNumber(this.result_);
        return result == null ? Result.UNRECOGNIZED : result;
    }

    public enum ModeratedField implements Internal.EnumLite {
        MODERATED_FIELD_UNSPECIFIED(0),
        MODERATED_FIELD_MESSAGE(1),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap<ModeratedField> internalValueMap = new Internal.EnumLiteMap<ModeratedField>() {
            @Override
            public ModeratedField findValueByNumber(int number) {
                return ModeratedField.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ModeratedField forNumber(int value2) {
            if (value2 == 0) {
                return MODERATED_FIELD_UNSPECIFIED;
            }
            if (value2 != 1) {
                return null;
            }
            return MODERATED_FIELD_MESSAGE;
        }

        ModeratedField(int value2) {
            this.value = value2;
        }
    }

    public AccountStatusUpdate getStatusUpdate() {
        AccountStatusUpdate accountStatusUpdate = this.statusUpdate_;
        return accountStatusUpdate == null ? AccountStatusUpdate.getDefaultInstance() : accountStatusUpdate;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateStatusResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"result_", "failedModerationFields_", "statusUpdate_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\f\u0002,\u0003\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateStatusResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateStatusResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static UpdateStatusResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateStatusResponse, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UpdateStatusResponse.DEFAULT_INSTANCE);
        }
    }
}
