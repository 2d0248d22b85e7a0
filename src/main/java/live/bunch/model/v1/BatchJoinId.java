package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BatchJoinId extends GeneratedMessageLite<BatchJoinId, BatchJoinId.Builder> implements MessageLiteOrBuilder {
    private static final BatchJoinId DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<BatchJoinId> PARSER;
    private String id_ = "";

    private BatchJoinId() {
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BatchJoinId, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BatchJoinId.DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            copyOnWrite();
            ((BatchJoinId) this.instance).setId(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<BatchJoinId> parser = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BatchJoinId();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"id_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (BatchJoinId.class) {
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

    static {
        BatchJoinId batchJoinId = new BatchJoinId();
        DEFAULT_INSTANCE = batchJoinId;
        GeneratedMessageLite.registerDefaultInstance(BatchJoinId.class, batchJoinId);
    }
}
