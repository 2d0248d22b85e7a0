package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import live.bunch.model.v1.SpaceInstanceId;

public final class JoinSpaceInstanceByInstanceIdRequest extends
    com.google.protobuf.GeneratedMessageLite<
        JoinSpaceInstanceByInstanceIdRequest,
        JoinSpaceInstanceByInstanceIdRequest.Builder> implements
    MessageLiteOrBuilder {
    public static final int SPACE_INSTANCE_ID_FIELD_NUMBER = 1;
    private static final JoinSpaceInstanceByInstanceIdRequest DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<JoinSpaceInstanceByInstanceIdRequest>
        PARSER;
    private SpaceInstanceId spaceInstanceId_;

    static {
        DEFAULT_INSTANCE = new JoinSpaceInstanceByInstanceIdRequest();
        GeneratedMessageLite.registerDefaultInstance(
            JoinSpaceInstanceByInstanceIdRequest.class, DEFAULT_INSTANCE);
    }

    private JoinSpaceInstanceByInstanceIdRequest() {
    }

    public static JoinSpaceInstanceByInstanceIdRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setSpaceInstanceId(SpaceInstanceId value) {
        value.getClass();
        this.spaceInstanceId_ = value;
    }

    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0,
        Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new JoinSpaceInstanceByInstanceIdRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                    "spaceInstanceId_",
                };
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<JoinSpaceInstanceByInstanceIdRequest> parser
                    = PARSER;
                if (parser == null) {
                    synchronized (JoinSpaceInstanceByInstanceIdRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser
                                = new DefaultInstanceBasedParser<
                                JoinSpaceInstanceByInstanceIdRequest>(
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
            JoinSpaceInstanceByInstanceIdRequest,
            Builder> implements
        MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSpaceInstanceId(SpaceInstanceId value) {
            copyOnWrite();
            instance.setSpaceInstanceId(value);
            return this;
        }
    }
}
