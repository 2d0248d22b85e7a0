package live.bunch.model.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.model.v1.EditorScalar}
 */
public final  class EditorScalar extends
    com.google.protobuf.GeneratedMessageLite<
        EditorScalar, EditorScalar.Builder> implements
    // @@protoc_insertion_point(message_implements:live.bunch.model.v1.EditorScalar)
    MessageLiteOrBuilder {
  private EditorScalar() {
  }

  public static final int KEY_FIELD_NUMBER = 1;
  private ScalarKey key_;
  /**
   * <code>.live.bunch.model.v1.ScalarKey key = 1;</code>
   */
  public ScalarKey getKey() {
    return key_ == null ? ScalarKey.getDefaultInstance() : key_;
  }

  public static final int MIN_FIELD_NUMBER = 2;
  private float min_;
  /**
   * <code>float min = 2;</code>
   */
  public float getMin() {
    return min_;
  }

  public static final int MAX_FIELD_NUMBER = 3;
  private float max_;
  /**
   * <code>float max = 3;</code>
   */
  public float getMax() {
    return max_;
  }

  public static final int INCREMENT_FIELD_NUMBER = 4;
  private ScalarIncrement increment_;
  /**
   * <code>.live.bunch.model.v1.ScalarIncrement increment = 4;</code>
   */
  public boolean hasIncrement() {
    return increment_ != null;
  }
  /**
   * <code>.live.bunch.model.v1.ScalarIncrement increment = 4;</code>
   */
  public ScalarIncrement getIncrement() {
    return increment_ == null ? ScalarIncrement.getDefaultInstance() : increment_;
  }

  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EditorScalar();
      }
      case NEW_BUILDER: {
        return new EditorScalar.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "key_",
            "min_",
            "max_",
            "increment_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0001" +
              "\u0003\u0001\u0004\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<EditorScalar> parser = PARSER;
        if (parser == null) {
          synchronized (EditorScalar.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<EditorScalar>(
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


  // @@protoc_insertion_point(class_scope:live.bunch.model.v1.EditorScalar)
  private static final EditorScalar DEFAULT_INSTANCE;
  static {
    EditorScalar defaultInstance = new EditorScalar();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EditorScalar.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<EditorScalar> PARSER;

  /**
   * Protobuf type {@code live.bunch.model.v1.EditorScalar}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          EditorScalar, Builder> implements
      // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.EditorScalar)
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.EditorScalar)
  }

}
