package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import live.bunch.model.v1.BatchJoinDetails;
import live.bunch.model.v1.SpaceId;

public final class JoinSpaceInstanceBySpaceIdRequest extends
    GeneratedMessageLite<
        JoinSpaceInstanceBySpaceIdRequest,
        JoinSpaceInstanceBySpaceIdRequest.Builder> implements
    MessageLiteOrBuilder {
  private JoinSpaceInstanceBySpaceIdRequest() {
  }

  public static final int SPACE_ID_FIELD_NUMBER = 1;
  private SpaceId spaceId_;
  private void setSpaceId(SpaceId value) {
    value.getClass();
  spaceId_ = value;
    
    }

    public static final int BATCH_JOIN_DETAILS_FIELD_NUMBER = 2;
  private BatchJoinDetails batchJoinDetails_;
  private void setBatchJoinDetails(BatchJoinDetails value) {
    value.getClass();
  batchJoinDetails_ = value;
    
    }

    public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new JoinSpaceInstanceBySpaceIdRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "spaceId_",
            "batchJoinDetails_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<JoinSpaceInstanceBySpaceIdRequest> parser = PARSER;
        if (parser == null) {
          synchronized (JoinSpaceInstanceBySpaceIdRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<JoinSpaceInstanceBySpaceIdRequest>(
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


  private static final JoinSpaceInstanceBySpaceIdRequest DEFAULT_INSTANCE;
  static {
    JoinSpaceInstanceBySpaceIdRequest defaultInstance = new JoinSpaceInstanceBySpaceIdRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      JoinSpaceInstanceBySpaceIdRequest.class, defaultInstance);
  }

  public static JoinSpaceInstanceBySpaceIdRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<JoinSpaceInstanceBySpaceIdRequest> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        JoinSpaceInstanceBySpaceIdRequest, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    

    public Builder setSpaceId(SpaceId value) {
      copyOnWrite();
      instance.setSpaceId(value);
      return this;
    }

        public Builder setBatchJoinDetails(BatchJoinDetails value) {
      copyOnWrite();
      instance.setBatchJoinDetails(value);
      return this;
    }
  }

}
