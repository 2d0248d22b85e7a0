package live.bunch.app.group.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AccountId;
import live.bunch.model.v1.GroupName;
import live.bunch.model.v1.GroupType;

public final class CreateGroupRequest extends GeneratedMessageLite<CreateGroupRequest, CreateGroupRequest.Builder>
        implements MessageLiteOrBuilder {
    public static final int ADDITIONAL_MEMBERS_FIELD_NUMBER = 2;
    private static final CreateGroupRequest DEFAULT_INSTANCE;
    public static final int GROUP_NAME_FIELD_NUMBER = 4;
    public static final int GROUP_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<CreateGroupRequest> PARSER;
    private Internal.ProtobufList<AccountId> additionalMembers_ = emptyProtobufList();
    private GroupName groupName_;
    private int groupType_;

    private CreateGroupRequest() {
    }

    private void setGroupType(GroupType groupType) {
        this.groupType_ = groupType.getNumber();
    }

    // The list may be the shared immutable default, so copy it before the first change.
    private void ensureAdditionalMembersIsMutable() {
        Internal.ProtobufList<AccountId> list = this.additionalMembers_;
        if (!list.isModifiable()) {
            this.additionalMembers_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void addAllAdditionalMembers(Iterable<? extends AccountId> iterable) {
        ensureAdditionalMembersIsMutable();
        AbstractMessageLite.addAll(iterable, this.additionalMembers_);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CreateGroupRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0004\u0003\u0000\u0001\u0000\u0001\f\u0002\u001b\u0004\t", new Object[]{"groupType_", "additionalMembers_", AccountId.class, "groupName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CreateGroupRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CreateGroupRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        CreateGroupRequest createGroupRequest = new CreateGroupRequest();
        DEFAULT_INSTANCE = createGroupRequest;
        GeneratedMessageLite.registerDefaultInstance(CreateGroupRequest.class, createGroupRequest);
    }

    public static CreateGroupRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CreateGroupRequest, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(CreateGroupRequest.DEFAULT_INSTANCE);
        }

        public Builder setGroupType(GroupType groupType) {
            copyOnWrite();
            ((CreateGroupRequest) this.instance).setGroupType(groupType);
            return this;
        }

        public Builder addAllAdditionalMembers(Iterable<? extends AccountId> iterable) {
            copyOnWrite();
            ((CreateGroupRequest) this.instance).addAllAdditionalMembers(iterable);
            return this;
        }
    }
}
