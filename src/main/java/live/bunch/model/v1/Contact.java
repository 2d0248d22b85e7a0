package live.bunch.model.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Contact extends GeneratedMessageLite<Contact, Contact.Builder>
    implements
    MessageLiteOrBuilder {
  private Contact() {
    name_ = "";
    phoneNumbers_ = emptyProtobufList();
    emailAddresses_ = emptyProtobufList();
    contactId_ = "";
  }

  public static final int NAME_FIELD_NUMBER = 1;
  private String name_;
  private void setName(
      String value) {
    value.getClass();

    name_ = value;
  }

  public static final int PHONE_NUMBERS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<PhoneNumber> phoneNumbers_;
  private void ensurePhoneNumbersIsMutable() {
    Internal.ProtobufList<PhoneNumber> tmp = phoneNumbers_;
    if (!tmp.isModifiable()) {
      phoneNumbers_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void addAllPhoneNumbers(
      Iterable<? extends PhoneNumber> values) {
    ensurePhoneNumbersIsMutable();
    AbstractMessageLite.addAll(
        values, phoneNumbers_);
  }

  public static final int EMAIL_ADDRESSES_FIELD_NUMBER = 3;
  private Internal.ProtobufList<Email> emailAddresses_;
  private void ensureEmailAddressesIsMutable() {
    Internal.ProtobufList<Email> tmp = emailAddresses_;
    if (!tmp.isModifiable()) {
      emailAddresses_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void addAllEmailAddresses(
      Iterable<? extends Email> values) {
    ensureEmailAddressesIsMutable();
    AbstractMessageLite.addAll(
        values, emailAddresses_);
  }

  public static final int CONTACT_ID_FIELD_NUMBER = 4;
  private String contactId_;
  private void setContactId(
      String value) {
    value.getClass();

    contactId_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Contact, Builder> implements
      MessageLiteOrBuilder {
    // Construct using live.bunch.model.v1.Contact.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <p>
     * string name = 1;
     * </p>
     *
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }

    /**
     * <p>
     * repeated PhoneNumber phone_numbers = 2;
     * </p>
     *
     * @param values The phoneNumbers to add.
     * @return This builder for chaining.
     */
    public Builder addAllPhoneNumbers(
        Iterable<? extends PhoneNumber> values) {
      copyOnWrite();
      instance.addAllPhoneNumbers(values);
      return this;
    }

    /**
     * <p>
     * repeated Email email_addresses = 3;
     * </p>
     *
     * @param values The emailAddresses to add.
     * @return This builder for chaining.
     */
    public Builder addAllEmailAddresses(
        Iterable<? extends Email> values) {
      copyOnWrite();
      instance.addAllEmailAddresses(values);
      return this;
    }

    /**
     * <p>
     * string contact_id = 4;
     * </p>
     *
     * @param value The contactId to set.
     * @return This builder for chaining.
     */
    public Builder setContactId(
        String value) {
      copyOnWrite();
      instance.setContactId(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Contact();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "name_",
            "phoneNumbers_",
            PhoneNumber.class,
            "emailAddresses_",
            Email.class,
            "contactId_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u0208\u0002\u001b\u0003\u001b" +
              "\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Contact> parser = PARSER;
        if (parser == null) {
          synchronized (Contact.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Contact>(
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


  private static final Contact DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new Contact();
    GeneratedMessageLite.registerDefaultInstance(
      Contact.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<Contact> PARSER;
}
