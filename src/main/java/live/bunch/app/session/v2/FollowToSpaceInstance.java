package live.bunch.app.session.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class FollowToSpaceInstance extends
        GeneratedMessageLite<
                FollowToSpaceInstance, FollowToSpaceInstance.Builder> implements
        FollowToSpaceInstanceOrBuilder {
    private FollowToSpaceInstance() {
    }

    public static final int ACCOUNT_ID_FIELD_NUMBER = 1;
    private live.bunch.model.v1.AccountId accountId_;

    public live.bunch.model.v1.AccountId getAccountId() {
        return accountId_ == null
                ? live.bunch.model.v1.AccountId.getDefaultInstance()
                : accountId_;
    }

    public static final int SOURCE_SPACE_INSTANCE_ID_FIELD_NUMBER = 2;
    private live.bunch.model.v1.SpaceInstanceId sourceSpaceInstanceId_;

    public live.bunch.model.v1.SpaceInstanceId getSourceSpaceInstanceId() {
        return sourceSpaceInstanceId_ == null
                ? live.bunch.model.v1.SpaceInstanceId.getDefaultInstance()
                : sourceSpaceInstanceId_;
    }

    public static final int SOURCE_SPACE_ID_FIELD_NUMBER = 3;
    private live.bunch.model.v1.SpaceId sourceSpaceId_;

    public live.bunch.model.v1.SpaceId getSourceSpaceId() {
        return sourceSpaceId_ == null
                ? live.bunch.model.v1.SpaceId.getDefaultInstance()
                : sourceSpaceId_;
    }

    public static final int SOURCE_PARTY_ID_FIELD_NUMBER = 4;
    private live.bunch.model.v1.PartyId sourcePartyId_;

    public boolean hasSourcePartyId() {
        return sourcePartyId_ != null;
    }

    public live.bunch.model.v1.PartyId getSourcePartyId() {
        return sourcePartyId_ == null
                ? live.bunch.model.v1.PartyId.getDefaultInstance()
                : sourcePartyId_;
    }

    public static final int DESTINATION_SPACE_INSTANCE_ID_FIELD_NUMBER = 5;
    private live.bunch.model.v1.SpaceInstanceId destinationSpaceInstanceId_;

    public live.bunch.model.v1.SpaceInstanceId getDestinationSpaceInstanceId() {
        return destinationSpaceInstanceId_ == null
                ? live.bunch.model.v1.SpaceInstanceId.getDefaultInstance()
                : destinationSpaceInstanceId_;
    }

    public static final int DESTINATION_SPACE_ID_FIELD_NUMBER = 6;
    private live.bunch.model.v1.SpaceId destinationSpaceId_;

    public live.bunch.model.v1.SpaceId getDestinationSpaceId() {
        return destinationSpaceId_ == null
                ? live.bunch.model.v1.SpaceId.getDefaultInstance()
                : destinationSpaceId_;
    }

    public static final int DESTINATION_PARTY_ID_FIELD_NUMBER = 7;
    private live.bunch.model.v1.PartyId destinationPartyId_;

    public boolean hasDestinationPartyId() {
        return destinationPartyId_ != null;
    }

    public live.bunch.model.v1.PartyId getDestinationPartyId() {
        return destinationPartyId_ == null
                ? live.bunch.model.v1.PartyId.getDefaultInstance()
                : destinationPartyId_;
    }

    public static live.bunch.app.session.v2.FollowToSpaceInstance getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FollowToSpaceInstance, FollowToSpaceInstance.Builder> implements
            FollowToSpaceInstanceOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public boolean hasSourcePartyId() {
            return instance.hasSourcePartyId();
        }

        public live.bunch.model.v1.PartyId getSourcePartyId() {
            return instance.getSourcePartyId();
        }

        public boolean hasDestinationPartyId() {
            return instance.hasDestinationPartyId();
        }

        public live.bunch.model.v1.PartyId getDestinationPartyId() {
            return instance.getDestinationPartyId();
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FollowToSpaceInstance();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "accountId_",
                        "sourceSpaceInstanceId_",
                        "sourceSpaceId_",
                        "sourcePartyId_",
                        "destinationSpaceInstanceId_",
                        "destinationSpaceId_",
                        "destinationPartyId_",
                };
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
                                "\t\u0004\t\u0005\t\u0006\t\u0007\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FollowToSpaceInstance> parser = PARSER;
                if (parser == null) {
                    synchronized (FollowToSpaceInstance.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<FollowToSpaceInstance>(DEFAULT_INSTANCE);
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


    private static final live.bunch.app.session.v2.FollowToSpaceInstance DEFAULT_INSTANCE;
    private static volatile Parser<FollowToSpaceInstance> PARSER;

    static {
        FollowToSpaceInstance followToSpaceInstance = new FollowToSpaceInstance();
        GeneratedMessageLite.registerDefaultInstance(FollowToSpaceInstance.class, followToSpaceInstance);
        DEFAULT_INSTANCE = followToSpaceInstance;
    }

}
