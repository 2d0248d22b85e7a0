package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BatchJoinDetails extends GeneratedMessageLite<BatchJoinDetails, BatchJoinDetails.Builder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_COUNT_FIELD_NUMBER = 2;
    private static final BatchJoinDetails DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<BatchJoinDetails> PARSER;
    private int accountCount_;
    private BatchJoinId id_;

    private BatchJoinDetails() {
    }

    private void setId(BatchJoinId value) {
        value.getClass();
        this.id_ = value;
    }

    private void setAccountCount(int value) {
        this.accountCount_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BatchJoinDetails, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(BatchJoinDetails.DEFAULT_INSTANCE);
        }

        public Builder setId(BatchJoinId value) {
            copyOnWrite();
            ((BatchJoinDetails) this.instance).setId(value);
            return this;
        }

        public Builder setAccountCount(int value) {
            copyOnWrite();
            ((BatchJoinDetails) this.instance).setAccountCount(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<BatchJoinDetails> parser = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BatchJoinDetails();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u000b", new Object[]{"id_", "accountCount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (BatchJoinDetails.class) {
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
        BatchJoinDetails batchJoinDetails = new BatchJoinDetails();
        DEFAULT_INSTANCE = batchJoinDetails;
        GeneratedMessageLite.registerDefaultInstance(BatchJoinDetails.class, batchJoinDetails);
    }
}
