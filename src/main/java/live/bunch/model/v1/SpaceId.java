package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Type: <pre>SpaceId</pre>
 *
 * Protobuf type {@code SpaceId}
 */
public final class SpaceId extends
        GeneratedMessageLite<
                SpaceId, SpaceId.Builder> implements
        MessageLiteOrBuilder {
    private SpaceId() {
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
    private void setId(
            java.lang.String value) {
        // rejects null
        value.getClass();
        id_ = value;
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Type: <pre>SpaceId</pre>
     *
     * Protobuf type {@code SpaceId}
     */
    public static final class Builder
        extends GeneratedMessageLite.Builder<
            SpaceId, SpaceId.Builder>
        implements
            MessageLiteOrBuilder  {
      // Construct using SpaceId.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * Field: <pre>id</pre>
       *
       * <code>string id = 1;</code>
       */
      public Builder setId(
          java.lang.String value) {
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
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "id_",
                };
                java.lang.String info =
                                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE : {
                return new SpaceId();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SpaceId> tempParser = PARSER;
                if (tempParser == null) {
                    synchronized (SpaceId.class) {
                        tempParser = PARSER;
                        if (tempParser == null) {
                            tempParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tempParser;
                        }
                    }
                }
                return tempParser;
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

  private static final SpaceId DEFAULT_INSTANCE = new SpaceId();
    private static volatile Parser<SpaceId> PARSER;

  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    GeneratedMessageLite.registerDefaultInstance(SpaceId.class, DEFAULT_INSTANCE);
  }

    public static SpaceId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
