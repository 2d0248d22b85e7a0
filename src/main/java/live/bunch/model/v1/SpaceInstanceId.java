package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Type: <pre>SpaceInstanceId</pre>
 *
 * Protobuf type {@code SpaceInstanceId}
 */
public final class SpaceInstanceId extends
        GeneratedMessageLite<
                SpaceInstanceId, SpaceInstanceId.Builder> implements
        MessageLiteOrBuilder {
    private SpaceInstanceId() {
        id_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;

    /**
     * Field: <pre>id</pre>
     *
     * <code>string id = 1;</code>
     */
    public java.lang.String getId() {
        return id_;
    }

    /**
     * Field: <pre>id</pre>
     *
     * <code>string id = 1;</code>
     */
    private void setId(java.lang.String value) {
        // rejects null
        value.getClass();
        id_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * Type: <pre>SpaceInstanceId</pre>
     *
     * Protobuf type {@code SpaceInstanceId}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SpaceInstanceId, Builder> implements
            MessageLiteOrBuilder {
        // Construct using SpaceInstanceId.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Field: <pre>id</pre>
         *
         * <code>string id = 1;</code>
         */
        public Builder setId(java.lang.String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SpaceInstanceId();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "id_",
                };
                java.lang.String info =
                                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SpaceInstanceId> parser = PARSER;
                if (parser == null) {
                    synchronized (SpaceInstanceId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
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

    private static final SpaceInstanceId DEFAULT_INSTANCE;
    static {
        SpaceInstanceId defaultInstance = new SpaceInstanceId();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SpaceInstanceId.class, defaultInstance);
    }

    public static SpaceInstanceId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SpaceInstanceId> PARSER;

}
