/*
 * Describes one GraphQL mutation for the Apollo client. It holds the operation text, the eight
 * input variables and a tree of immutable response classes that read and write the createDriver
 * result. A caller builds an instance with the constructor or with Builder, and both reject null
 * string arguments. The client then sends queryDocument() together with variables(), whose
 * valueMap and marshaller expose the same eight values. On a reply, parse hands the stream and
 * this operation to SimpleOperationResponseParser, and the operation's mapper walks Data,
 * CreateDriver, Driver and each nested object in turn. Each response class reads and writes by
 * position in its own $responseFields array, so that array, the selection set in QUERY_DOCUMENT,
 * the mapper and the marshaller must stay in the same order.
 */
package apollo;

import apollo.type.CustomType;
import apollo.type.DriverCurrentGateway;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateDriverMutation implements Mutation<CreateDriverMutation.Data, CreateDriverMutation.Data, CreateDriverMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(). It is a literal and is not derived from
   * QUERY_DOCUMENT at run time, so editing the query text does not change it.
   */
  public static final String OPERATION_ID = "12c829827db4c544ef7670ebfa08e43a43c478550701abb6f9c8413b4e44b6dc";

  /**
   * Operation text sent to the server, passed once through the library minifier when the class
   * loads. The aliases isSuccessfully: success and isPrime: govCompliant make the response keys
   * isSuccessfully and isPrime. That is why the matching ResponseField entries use those as
   * response names and the server names as field names. Any field added or removed here must also
   * be added or removed in the matching $responseFields, mapper and marshaller.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateDriverMutation($name: String!, $email: String!, $cpf: String!, $citySlug: String!, $transportType: Int!, $mobileNumber: String!, $token: String!, $gcmId: String!) {\n"
        + "  createDriver(input: {name: $name, email: $email, cpf: $cpf, citySlug: $citySlug, transportType: $transportType, mobileNumber: $mobileNumber, token: $token, gcmId: $gcmId}) {\n"
        + "    __typename\n"
        + "    isSuccessfully: success\n"
        + "    driver {\n"
        + "      __typename\n"
        + "      pk\n"
        + "      fullName\n"
        + "      firstName\n"
        + "      choseAttendStart\n"
        + "      email\n"
        + "      mobile1\n"
        + "      mobile2\n"
        + "      cnpj\n"
        + "      attendPay\n"
        + "      attendFood\n"
        + "      attendRetail\n"
        + "      choseAttendOnlyRetail\n"
        + "      canShowRetailOptIn\n"
        + "      created\n"
        + "      transportType\n"
        + "      currentGateway\n"
        + "      operationalStatus\n"
        + "      photoUrl {\n"
        + "        __typename\n"
        + "        profileHighRes\n"
        + "      }\n"
        + "      loggiuserPtr {\n"
        + "        __typename\n"
        + "        apiKey\n"
        + "      }\n"
        + "      settings {\n"
        + "        __typename\n"
        + "        enableMqttPosition\n"
        + "        disableRestPosition\n"
        + "      }\n"
        + "      city {\n"
        + "        __typename\n"
        + "        slug\n"
        + "      }\n"
        + "      firstItinerary {\n"
        + "        __typename\n"
        + "        id\n"
        + "        created\n"
        + "      }\n"
        + "      isPrime: govCompliant\n"
        + "    }\n"
        + "    errors {\n"
        + "      __typename\n"
        + "      message\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so name() returns this same object on every call and for every
   * mutation instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateDriverMutation";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * object.
   */
  private final CreateDriverMutation.Variables variables;

  /**
   * Checks the seven string arguments in parameter order, so when several are null the failure
   * names the first one. For example, if name and email are both null, the message is name ==
   * null. transportType is a primitive int and cannot be null. Builder.build runs the same checks
   * before calling this constructor.
   */
  public CreateDriverMutation(String name, String email, String cpf, String citySlug, int transportType, String mobileNumber, String token, String gcmId) {
    Utils.checkNotNull(name, "name == null");
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(cpf, "cpf == null");
    Utils.checkNotNull(citySlug, "citySlug == null");
    Utils.checkNotNull(mobileNumber, "mobileNumber == null");
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(gcmId, "gcmId == null");
    // Variables is created only after every check has passed, so a rejected call builds no partial
    // state.
    variables = new CreateDriverMutation.Variables(name, email, cpf, citySlug, transportType, mobileNumber, token, gcmId);
  }

  @Override
  public String queryDocument() {
    // Returns the text minified at class load, so no minification work is repeated per call.
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateDriverMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. That mapper creates a CreateDriver.Mapper, which in
   * turn creates the Driver and Error mappers, so one call builds the whole mapper tree used for a
   * reply.
   */
  @Override
  public ResponseFieldMapper<CreateDriverMutation.Data> responseFieldMapper() {
    return new CreateDriverMutation.Data.Mapper();
  }

  /**
   * Alternative to the constructor. The Builder setters accept null without complaint, and the
   * null checks run only when build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates the whole reply to SimpleOperationResponseParser, passing this operation so the
   * parser can reach its mapper. The given adapters are used for the ID and DATETIME custom
   * scalars read in FirstItinerary and Driver.
   */
  @Override
  public Response<CreateDriverMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience form that uses ScalarTypeAdapters.DEFAULT. Callers that registered their own
   * adapters for the custom scalar types should call the two-argument form instead.
   */
  @Override
  public Response<CreateDriverMutation.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data serves both as the operation's data type and as the wrapped type, so no conversion is
   * needed and the argument is returned unchanged.
   */
  @Override
  public CreateDriverMutation.Data wrapData(CreateDriverMutation.Data data) {
    return data;
  }

  /**
   * One entry of the errors list in the createDriver result. __typename is required and message is
   * optional, which matches the false and true optional flags in $responseFields.
   */
  public static class Error {
    /**
     * Indices 0 and 1 are the positions the Mapper reads and the marshaller writes. Reordering
     * this array without updating both of them would swap values between the fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    /**
     * Rejects a null __typename. A null message is stored as is and is later handled by the
     * null-aware branches in equals and hashCode.
     */
    public Error(@NotNull String __typename, @Nullable String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
    }

    public String __typename() {
      return this.__typename;
    }

    public String message() {
      return this.message;
    }

    /**
     * Each call returns a fresh marshaller that writes the field values back out in
     * $responseFields order, which is the reverse of Mapper.map.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the string on first use and caches it in $toString, which is accurate because the
      // fields are final. Two threads may both build it at the same time, but they produce equal
      // strings, so this only costs duplicate work.
      if ($toString == null) {
        $toString = "Error{"
          + "__typename=" + __typename + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof, so an instance of a subclass can compare equal to an Error with the same
      // values. message is compared null-safely, and two null messages count as equal.
      if (o instanceof Error) {
        Error that = (Error) o;
        return (this.__typename.equals(that.__typename))
         && (this.message == null ? that.message == null : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes the hash once. h starts at 1, and for each field it is multiplied by 1000003 and
      // then XORed with that field's hash, with null counting as 0. For example, with message null
      // the last step XORs 0 and leaves the product unchanged. Int overflow wraps silently, which
      // is harmless for a hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        // $hashCode is written before $hashCodeMemoized. Because both fields are volatile, a
        // thread that sees the flag set also sees the stored hash and never the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Caches for toString and hashCode. transient keeps them out of Java serialization, and
     * volatile makes a value written by one thread visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        // Reads by the same indices as $responseFields. If the response lacks __typename,
        // construction then fails with the message __typename == null.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }

  /**
   * Nested firstItinerary object of a driver, with all three fields required. id and created are
   * custom scalars whose Java form depends on the ScalarTypeAdapters used during parsing.
   */
  public static class FirstItinerary {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("created", "created", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Typed as Object because the DATETIME value is whatever the adapter produces. equals and
     * hashCode therefore rely on that object's own equals and hashCode.
     */
    final Object created;

    public FirstItinerary(@NotNull String __typename, @NotNull String id,
        @NotNull Object created) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.created = Utils.checkNotNull(created, "created == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Object created() {
      return this.created;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField. It holds only while
          // indices 1 and 2 stay forCustomType entries; otherwise the cast throws
          // ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], created);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FirstItinerary{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "created=" + created
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FirstItinerary) {
        FirstItinerary that = (FirstItinerary) o;
        // The constructor guarantees that all three fields are non-null, so they are compared
        // directly without null checks.
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id))
         && (this.created.equals(that.created));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The chain has three steps, one per field, and each required field contributes its own hash
      // with no null branch.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= created.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<FirstItinerary> {
      @Override
      public FirstItinerary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID value is cast to String, so the adapter in use for ID must yield a String or this
        // line throws ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // The DATETIME value is kept as the adapter's Object without a cast.
        final Object created = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new FirstItinerary(__typename, id, created);
      }
    }
  }

  /**
   * Nested city object. Both fields are required, so mapping fails in the constructor if either
   * one is missing from the response.
   */
  public static class City {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String slug;

    public City(@NotNull String __typename, @NotNull String slug) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.slug = Utils.checkNotNull(slug, "slug == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String slug() {
      return this.slug;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], slug);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "City{"
          + "__typename=" + __typename + ", "
          + "slug=" + slug
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof City) {
        City that = (City) o;
        return (this.__typename.equals(that.__typename))
         && (this.slug.equals(that.slug));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With two required fields the result is ((1 × 1000003) ^ __typename.hashCode()) × 1000003 ^
      // slug.hashCode(). It is computed once and reused on every later call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= slug.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<City> {
      @Override
      public City map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // slug is marked non-optional in $responseFields, and the constructor enforces that rule
        // when it receives the value.
        final String slug = reader.readString($responseFields[1]);
        return new City(__typename, slug);
      }
    }
  }

  /**
   * Nested settings object whose two flags are optional Booleans. null, true and false are three
   * distinct states, and equals and hashCode keep them apart.
   */
  public static class Settings {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enableMqttPosition", "enableMqttPosition", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("disableRestPosition", "disableRestPosition", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean enableMqttPosition;

    final Boolean disableRestPosition;

    public Settings(@NotNull String __typename, @Nullable Boolean enableMqttPosition,
        @Nullable Boolean disableRestPosition) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.enableMqttPosition = enableMqttPosition;
      this.disableRestPosition = disableRestPosition;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Se devemos usar ou não mqtt para tracking de motorista
     */
    public Boolean enableMqttPosition() {
      return this.enableMqttPosition;
    }

    /**
     * Se devemos usar ou não rest para tracking de motorista
     */
    public Boolean disableRestPosition() {
      return this.disableRestPosition;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The boxed values are passed through unchanged, so a null flag is not turned into false
          // at this step.
          writer.writeBoolean($responseFields[1], enableMqttPosition);
          writer.writeBoolean($responseFields[2], disableRestPosition);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Settings{"
          + "__typename=" + __typename + ", "
          + "enableMqttPosition=" + enableMqttPosition + ", "
          + "disableRestPosition=" + disableRestPosition
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // A null flag equals only another null flag, so null and false compare as different.
      if (o instanceof Settings) {
        Settings that = (Settings) o;
        return (this.__typename.equals(that.__typename))
         && (this.enableMqttPosition == null ? that.enableMqttPosition == null : this.enableMqttPosition.equals(that.enableMqttPosition))
         && (this.disableRestPosition == null ? that.disableRestPosition == null : this.disableRestPosition.equals(that.disableRestPosition));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, while null contributes 0, so each
        // of the three states adds a different value.
        h ^= (enableMqttPosition == null) ? 0 : enableMqttPosition.hashCode();
        h *= 1000003;
        h ^= (disableRestPosition == null) ? 0 : disableRestPosition.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Settings> {
      @Override
      public Settings map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value is kept boxed so that a null from the reader is preserved instead of being
        // unboxed.
        final Boolean enableMqttPosition = reader.readBoolean($responseFields[1]);
        final Boolean disableRestPosition = reader.readBoolean($responseFields[2]);
        return new Settings(__typename, enableMqttPosition, disableRestPosition);
      }
    }
  }

  /**
   * Nested object holding one required apiKey string. Driver requires this object as well, so a
   * driver reply without it cannot be mapped.
   */
  public static class LoggiuserPtr {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("apiKey", "apiKey", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String apiKey;

    public LoggiuserPtr(@NotNull String __typename, @NotNull String apiKey) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.apiKey = Utils.checkNotNull(apiKey, "apiKey == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * API Key do usuário ptr
     */
    public String apiKey() {
      return this.apiKey;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], apiKey);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LoggiuserPtr{"
          + "__typename=" + __typename + ", "
          + "apiKey=" + apiKey
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LoggiuserPtr) {
        LoggiuserPtr that = (LoggiuserPtr) o;
        // The constructor guarantees that neither string is null, so both are compared directly.
        return (this.__typename.equals(that.__typename))
         && (this.apiKey.equals(that.apiKey));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= apiKey.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<LoggiuserPtr> {
      @Override
      public LoggiuserPtr map(ResponseReader reader) {
        // Both reads feed the null-checking constructor, so a missing value fails at construction
        // rather than being stored as null.
        final String __typename = reader.readString($responseFields[0]);
        final String apiKey = reader.readString($responseFields[1]);
        return new LoggiuserPtr(__typename, apiKey);
      }
    }
  }

  /**
   * Nested photo object in which only profileHighRes may be null. Driver also accepts the whole
   * photoUrl object being null.
   */
  public static class PhotoUrl {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profileHighRes", "profileHighRes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String profileHighRes;

    public PhotoUrl(@NotNull String __typename, @Nullable String profileHighRes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.profileHighRes = profileHighRes;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Foto de perfil (alta resolução)
     */
    public String profileHighRes() {
      return this.profileHighRes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], profileHighRes);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PhotoUrl{"
          + "__typename=" + __typename + ", "
          + "profileHighRes=" + profileHighRes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PhotoUrl) {
        PhotoUrl that = (PhotoUrl) o;
        // Two photo objects with null profileHighRes and the same __typename compare equal.
        return (this.__typename.equals(that.__typename))
         && (this.profileHighRes == null ? that.profileHighRes == null : this.profileHighRes.equals(that.profileHighRes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (profileHighRes == null) ? 0 : profileHighRes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<PhotoUrl> {
      @Override
      public PhotoUrl map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // profileHighRes is optional, so a null read here is stored without complaint.
        final String profileHighRes = reader.readString($responseFields[1]);
        return new PhotoUrl(__typename, profileHighRes);
      }
    }
  }

  /**
   * Main driver record returned by the mutation, with the 24 response fields listed in
   * $responseFields. Required fields are checked in the constructor. Optional fields are stored as
   * given, and that includes the three nested objects photoUrl, city and firstItinerary.
   */
  public static class Driver {
    /**
     * map and the marshaller rely on this index order, from 0 through 23. Entry 23 has response
     * name isPrime and field name govCompliant, matching the alias in QUERY_DOCUMENT. Entry 16 is
     * read as a plain string and converted to the enum in the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pk", "pk", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("choseAttendStart", "choseAttendStart", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobile1", "mobile1", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobile2", "mobile2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cnpj", "cnpj", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("attendPay", "attendPay", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("attendFood", "attendFood", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("attendRetail", "attendRetail", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("choseAttendOnlyRetail", "choseAttendOnlyRetail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("canShowRetailOptIn", "canShowRetailOptIn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("created", "created", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transportType", "transportType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currentGateway", "currentGateway", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("operationalStatus", "operationalStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("photoUrl", "photoUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("loggiuserPtr", "loggiuserPtr", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("settings", "settings", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("firstItinerary", "firstItinerary", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPrime", "govCompliant", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer pk;

    final String fullName;

    final String firstName;

    final Boolean choseAttendStart;

    final String email;

    final String mobile1;

    final String mobile2;

    final String cnpj;

    /**
     * attendPay, attendFood and attendRetail are primitive booleans because their entries are
     * non-optional. The other flags are boxed so they can hold null.
     */
    final boolean attendPay;

    final boolean attendFood;

    final boolean attendRetail;

    final Boolean choseAttendOnlyRetail;

    final Boolean canShowRetailOptIn;

    final Object created;

    /**
     * Read back as a String, even though the mutation variable of the same name is sent as an int.
     */
    final String transportType;

    /**
     * Converted from the raw string in Mapper.map, and turned back into a string with rawValue()
     * in the marshaller.
     */
    final DriverCurrentGateway currentGateway;

    final String operationalStatus;

    final PhotoUrl photoUrl;

    final LoggiuserPtr loggiuserPtr;

    final Settings settings;

    final City city;

    final FirstItinerary firstItinerary;

    final Boolean isPrime;

    /**
     * Ten arguments are checked for null: __typename, fullName, firstName, email, mobile1,
     * created, currentGateway, operationalStatus, loggiuserPtr and settings. They are checked in
     * field order, so the first null among them names the failure.
     */
    public Driver(@NotNull String __typename, @Nullable Integer pk, @NotNull String fullName,
        @NotNull String firstName, @Nullable Boolean choseAttendStart, @NotNull String email,
        @NotNull String mobile1, @Nullable String mobile2, @Nullable String cnpj, boolean attendPay,
        boolean attendFood, boolean attendRetail, @Nullable Boolean choseAttendOnlyRetail,
        @Nullable Boolean canShowRetailOptIn, @NotNull Object created,
        @Nullable String transportType, @NotNull DriverCurrentGateway currentGateway,
        @NotNull String operationalStatus, @Nullable PhotoUrl photoUrl,
        @NotNull LoggiuserPtr loggiuserPtr, @NotNull Settings settings, @Nullable City city,
        @Nullable FirstItinerary firstItinerary, @Nullable Boolean isPrime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pk = pk;
      this.fullName = Utils.checkNotNull(fullName, "fullName == null");
      this.firstName = Utils.checkNotNull(firstName, "firstName == null");
      this.choseAttendStart = choseAttendStart;
      this.email = Utils.checkNotNull(email, "email == null");
      this.mobile1 = Utils.checkNotNull(mobile1, "mobile1 == null");
      this.mobile2 = mobile2;
      this.cnpj = cnpj;
      this.attendPay = attendPay;
      this.attendFood = attendFood;
      this.attendRetail = attendRetail;
      this.choseAttendOnlyRetail = choseAttendOnlyRetail;
      this.canShowRetailOptIn = canShowRetailOptIn;
      this.created = Utils.checkNotNull(created, "created == null");
      this.transportType = transportType;
      this.currentGateway = Utils.checkNotNull(currentGateway, "currentGateway == null");
      this.operationalStatus = Utils.checkNotNull(operationalStatus, "operationalStatus == null");
      this.photoUrl = photoUrl;
      this.loggiuserPtr = Utils.checkNotNull(loggiuserPtr, "loggiuserPtr == null");
      this.settings = Utils.checkNotNull(settings, "settings == null");
      this.city = city;
      this.firstItinerary = firstItinerary;
      this.isPrime = isPrime;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer pk() {
      return this.pk;
    }

    public String fullName() {
      return this.fullName;
    }

    public String firstName() {
      return this.firstName;
    }

    public Boolean choseAttendStart() {
      return this.choseAttendStart;
    }

    public String email() {
      return this.email;
    }

    public String mobile1() {
      return this.mobile1;
    }

    public String mobile2() {
      return this.mobile2;
    }

    public String cnpj() {
      return this.cnpj;
    }

    public boolean attendPay() {
      return this.attendPay;
    }

    public boolean attendFood() {
      return this.attendFood;
    }

    public boolean attendRetail() {
      return this.attendRetail;
    }

    public Boolean choseAttendOnlyRetail() {
      return this.choseAttendOnlyRetail;
    }

    public Boolean canShowRetailOptIn() {
      return this.canShowRetailOptIn;
    }

    public Object created() {
      return this.created;
    }

    public String transportType() {
      return this.transportType;
    }

    public DriverCurrentGateway currentGateway() {
      return this.currentGateway;
    }

    public String operationalStatus() {
      return this.operationalStatus;
    }

    public PhotoUrl photoUrl() {
      return this.photoUrl;
    }

    public LoggiuserPtr loggiuserPtr() {
      return this.loggiuserPtr;
    }

    public Settings settings() {
      return this.settings;
    }

    public City city() {
      return this.city;
    }

    public FirstItinerary firstItinerary() {
      return this.firstItinerary;
    }

    /**
     * Esse motorista é Prime?
     */
    public Boolean isPrime() {
      return this.isPrime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], pk);
          writer.writeString($responseFields[2], fullName);
          writer.writeString($responseFields[3], firstName);
          writer.writeBoolean($responseFields[4], choseAttendStart);
          writer.writeString($responseFields[5], email);
          writer.writeString($responseFields[6], mobile1);
          writer.writeString($responseFields[7], mobile2);
          writer.writeString($responseFields[8], cnpj);
          writer.writeBoolean($responseFields[9], attendPay);
          writer.writeBoolean($responseFields[10], attendFood);
          writer.writeBoolean($responseFields[11], attendRetail);
          writer.writeBoolean($responseFields[12], choseAttendOnlyRetail);
          writer.writeBoolean($responseFields[13], canShowRetailOptIn);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[14], created);
          writer.writeString($responseFields[15], transportType);
          // rawValue() turns the enum back into its string form. currentGateway is never null
          // after construction, so no null check is needed here.
          writer.writeString($responseFields[16], currentGateway.rawValue());
          writer.writeString($responseFields[17], operationalStatus);
          // Optional nested objects write null when absent. loggiuserPtr and settings call
          // marshaller() directly because the constructor has already rejected null for them.
          writer.writeObject($responseFields[18], photoUrl != null ? photoUrl.marshaller() : null);
          writer.writeObject($responseFields[19], loggiuserPtr.marshaller());
          writer.writeObject($responseFields[20], settings.marshaller());
          writer.writeObject($responseFields[21], city != null ? city.marshaller() : null);
          writer.writeObject($responseFields[22], firstItinerary != null ? firstItinerary.marshaller() : null);
          writer.writeBoolean($responseFields[23], isPrime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // currentGateway is printed through the enum's toString rather than rawValue, and nested
        // objects are printed through their own cached toString.
        $toString = "Driver{"
          + "__typename=" + __typename + ", "
          + "pk=" + pk + ", "
          + "fullName=" + fullName + ", "
          + "firstName=" + firstName + ", "
          + "choseAttendStart=" + choseAttendStart + ", "
          + "email=" + email + ", "
          + "mobile1=" + mobile1 + ", "
          + "mobile2=" + mobile2 + ", "
          + "cnpj=" + cnpj + ", "
          + "attendPay=" + attendPay + ", "
          + "attendFood=" + attendFood + ", "
          + "attendRetail=" + attendRetail + ", "
          + "choseAttendOnlyRetail=" + choseAttendOnlyRetail + ", "
          + "canShowRetailOptIn=" + canShowRetailOptIn + ", "
          + "created=" + created + ", "
          + "transportType=" + transportType + ", "
          + "currentGateway=" + currentGateway + ", "
          + "operationalStatus=" + operationalStatus + ", "
          + "photoUrl=" + photoUrl + ", "
          + "loggiuserPtr=" + loggiuserPtr + ", "
          + "settings=" + settings + ", "
          + "city=" + city + ", "
          + "firstItinerary=" + firstItinerary + ", "
          + "isPrime=" + isPrime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Nullable fields use a null-safe comparison, required fields compare directly, and the
      // three primitive booleans use ==. Nested objects compare through their own equals, so two
      // drivers are equal only when every nested value is equal too.
      if (o instanceof Driver) {
        Driver that = (Driver) o;
        return (this.__typename.equals(that.__typename))
         && (this.pk == null ? that.pk == null : this.pk.equals(that.pk))
         && (this.fullName.equals(that.fullName))
         && (this.firstName.equals(that.firstName))
         && (this.choseAttendStart == null ? that.choseAttendStart == null : this.choseAttendStart.equals(that.choseAttendStart))
         && (this.email.equals(that.email))
         && (this.mobile1.equals(that.mobile1))
         && (this.mobile2 == null ? that.mobile2 == null : this.mobile2.equals(that.mobile2))
         && (this.cnpj == null ? that.cnpj == null : this.cnpj.equals(that.cnpj))
         && (this.attendPay == that.attendPay)
         && (this.attendFood == that.attendFood)
         && (this.attendRetail == that.attendRetail)
         && (this.choseAttendOnlyRetail == null ? that.choseAttendOnlyRetail == null : this.choseAttendOnlyRetail.equals(that.choseAttendOnlyRetail))
         && (this.canShowRetailOptIn == null ? that.canShowRetailOptIn == null : this.canShowRetailOptIn.equals(that.canShowRetailOptIn))
         && (this.created.equals(that.created))
         && (this.transportType == null ? that.transportType == null : this.transportType.equals(that.transportType))
         && (this.currentGateway.equals(that.currentGateway))
         && (this.operationalStatus.equals(that.operationalStatus))
         && (this.photoUrl == null ? that.photoUrl == null : this.photoUrl.equals(that.photoUrl))
         && (this.loggiuserPtr.equals(that.loggiuserPtr))
         && (this.settings.equals(that.settings))
         && (this.city == null ? that.city == null : this.city.equals(that.city))
         && (this.firstItinerary == null ? that.firstItinerary == null : this.firstItinerary.equals(that.firstItinerary))
         && (this.isPrime == null ? that.isPrime == null : this.isPrime.equals(that.isPrime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-by-1000003-then-XOR chain runs over all 24 fields in $responseFields
      // order. Primitive flags go through Boolean.valueOf, so true adds 1231 and false adds 1237.
      // Nested objects contribute their own memoized hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (pk == null) ? 0 : pk.hashCode();
        h *= 1000003;
        h ^= fullName.hashCode();
        h *= 1000003;
        h ^= firstName.hashCode();
        h *= 1000003;
        h ^= (choseAttendStart == null) ? 0 : choseAttendStart.hashCode();
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= mobile1.hashCode();
        h *= 1000003;
        h ^= (mobile2 == null) ? 0 : mobile2.hashCode();
        h *= 1000003;
        h ^= (cnpj == null) ? 0 : cnpj.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(attendPay).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(attendFood).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(attendRetail).hashCode();
        h *= 1000003;
        h ^= (choseAttendOnlyRetail == null) ? 0 : choseAttendOnlyRetail.hashCode();
        h *= 1000003;
        h ^= (canShowRetailOptIn == null) ? 0 : canShowRetailOptIn.hashCode();
        h *= 1000003;
        h ^= created.hashCode();
        h *= 1000003;
        h ^= (transportType == null) ? 0 : transportType.hashCode();
        h *= 1000003;
        h ^= currentGateway.hashCode();
        h *= 1000003;
        h ^= operationalStatus.hashCode();
        h *= 1000003;
        h ^= (photoUrl == null) ? 0 : photoUrl.hashCode();
        h *= 1000003;
        h ^= loggiuserPtr.hashCode();
        h *= 1000003;
        h ^= settings.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (firstItinerary == null) ? 0 : firstItinerary.hashCode();
        h *= 1000003;
        h ^= (isPrime == null) ? 0 : isPrime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Driver> {
      /**
       * One mapper per nested object type is created with this Driver.Mapper and reused for every
       * driver it maps.
       */
      final PhotoUrl.Mapper photoUrlFieldMapper = new PhotoUrl.Mapper();

      final LoggiuserPtr.Mapper loggiuserPtrFieldMapper = new LoggiuserPtr.Mapper();

      final Settings.Mapper settingsFieldMapper = new Settings.Mapper();

      final City.Mapper cityFieldMapper = new City.Mapper();

      final FirstItinerary.Mapper firstItineraryFieldMapper = new FirstItinerary.Mapper();

      @Override
      public Driver map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer pk = reader.readInt($responseFields[1]);
        final String fullName = reader.readString($responseFields[2]);
        final String firstName = reader.readString($responseFields[3]);
        final Boolean choseAttendStart = reader.readBoolean($responseFields[4]);
        final String email = reader.readString($responseFields[5]);
        final String mobile1 = reader.readString($responseFields[6]);
        final String mobile2 = reader.readString($responseFields[7]);
        final String cnpj = reader.readString($responseFields[8]);
        // These are assigned to primitive booleans, so the Boolean returned by the reader is
        // unboxed here.
        final boolean attendPay = reader.readBoolean($responseFields[9]);
        final boolean attendFood = reader.readBoolean($responseFields[10]);
        final boolean attendRetail = reader.readBoolean($responseFields[11]);
        final Boolean choseAttendOnlyRetail = reader.readBoolean($responseFields[12]);
        final Boolean canShowRetailOptIn = reader.readBoolean($responseFields[13]);
        final Object created = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[14]);
        final String transportType = reader.readString($responseFields[15]);
        // A missing currentGateway string yields null here, and the Driver constructor then
        // rejects it with currentGateway == null. A present string is converted by
        // DriverCurrentGateway.safeValueOf.
        final DriverCurrentGateway currentGateway;
        final String currentGatewayName = reader.readString($responseFields[16]);
        currentGateway = currentGatewayName != null ? DriverCurrentGateway.safeValueOf(currentGatewayName) : null;
        final String operationalStatus = reader.readString($responseFields[17]);
        // Each nested object is passed to its field mapper through an ObjectReader, and the reader
        // decides when to call it for the nested JSON object.
        final PhotoUrl photoUrl = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<PhotoUrl>() {
          @Override
          public PhotoUrl read(ResponseReader reader) {
            return photoUrlFieldMapper.map(reader);
          }
        });
        // The result may still be null at this point, but the constructor below rejects a null
        // loggiuserPtr or settings.
        final LoggiuserPtr loggiuserPtr = reader.readObject($responseFields[19], new ResponseReader.ObjectReader<LoggiuserPtr>() {
          @Override
          public LoggiuserPtr read(ResponseReader reader) {
            return loggiuserPtrFieldMapper.map(reader);
          }
        });
        final Settings settings = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<Settings>() {
          @Override
          public Settings read(ResponseReader reader) {
            return settingsFieldMapper.map(reader);
          }
        });
        final City city = reader.readObject($responseFields[21], new ResponseReader.ObjectReader<City>() {
          @Override
          public City read(ResponseReader reader) {
            return cityFieldMapper.map(reader);
          }
        });
        final FirstItinerary firstItinerary = reader.readObject($responseFields[22], new ResponseReader.ObjectReader<FirstItinerary>() {
          @Override
          public FirstItinerary read(ResponseReader reader) {
            return firstItineraryFieldMapper.map(reader);
          }
        });
        final Boolean isPrime = reader.readBoolean($responseFields[23]);
        // Argument order must match the Driver constructor exactly. Many neighbouring parameters
        // share a type, so a swap still compiles but puts values in the wrong fields.
        return new Driver(__typename, pk, fullName, firstName, choseAttendStart, email, mobile1, mobile2, cnpj, attendPay, attendFood, attendRetail, choseAttendOnlyRetail, canShowRetailOptIn, created, transportType, currentGateway, operationalStatus, photoUrl, loggiuserPtr, settings, city, firstItinerary, isPrime);
      }
    }
  }

  /**
   * Payload of the createDriver field: a required success flag, an optional driver and an optional
   * list of errors. This class ties no rule between them and stores whatever combination the
   * server returns.
   */
  public static class CreateDriver {
    /**
     * isSuccessfully is the response name for the server field success, matching the alias in
     * QUERY_DOCUMENT. errors is declared with forList, so it is read and written item by item.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSuccessfully", "success", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("driver", "driver", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean isSuccessfully;

    final Driver driver;

    final List<Error> errors;

    /**
     * Only __typename is checked. A null driver or a null errors list is stored as given.
     */
    public CreateDriver(@NotNull String __typename, boolean isSuccessfully, @Nullable Driver driver,
        @Nullable List<Error> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isSuccessfully = isSuccessfully;
      this.driver = driver;
      this.errors = errors;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Indicates whether the operation was successful
     */
    public boolean isSuccessfully() {
      return this.isSuccessfully;
    }

    /**
     * The `Driver` from `createDriver` mutation
     */
    public Driver driver() {
      return this.driver;
    }

    /**
     * The errors from `createDriver` mutation
     */
    public List<Error> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isSuccessfully);
          writer.writeObject($responseFields[2], driver != null ? driver.marshaller() : null);
          // The errors list is passed as stored and may be null. The ListWriter casts the raw list
          // back to List<Error> and writes each item through that Error's own marshaller.
          writer.writeList($responseFields[3], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Error $item : (List<Error>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes the driver's toString and each error's toString, so the first call builds the
        // full nested text.
        $toString = "CreateDriver{"
          + "__typename=" + __typename + ", "
          + "isSuccessfully=" + isSuccessfully + ", "
          + "driver=" + driver + ", "
          + "errors=" + errors
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateDriver) {
        CreateDriver that = (CreateDriver) o;
        // errors is compared with List.equals, so order matters: the same errors in a different
        // order make two results unequal.
        return (this.__typename.equals(that.__typename))
         && (this.isSuccessfully == that.isSuccessfully)
         && (this.driver == null ? that.driver == null : this.driver.equals(that.driver))
         && (this.errors == null ? that.errors == null : this.errors.equals(that.errors));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Boolean.valueOf(isSuccessfully).hashCode() is 1231 for true and 1237 for false.
        h ^= Boolean.valueOf(isSuccessfully).hashCode();
        h *= 1000003;
        h ^= (driver == null) ? 0 : driver.hashCode();
        h *= 1000003;
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<CreateDriver> {
      /**
       * Created once with this mapper and reused, both for the driver and for every error item.
       */
      final Driver.Mapper driverFieldMapper = new Driver.Mapper();

      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public CreateDriver map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean isSuccessfully = reader.readBoolean($responseFields[1]);
        final Driver driver = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Driver>() {
          @Override
          public Driver read(ResponseReader reader) {
            return driverFieldMapper.map(reader);
          }
        });
        // Each list item is read as an object and mapped by the shared errorFieldMapper into an
        // Error.
        final List<Error> errors = reader.readList($responseFields[3], new ResponseReader.ListReader<Error>() {
          @Override
          public Error read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Error>() {
              @Override
              public Error read(ResponseReader reader) {
                return errorFieldMapper.map(reader);
              }
            });
          }
        });
        return new CreateDriver(__typename, isSuccessfully, driver, errors);
      }
    }
  }

  /**
   * Root of the response, holding the single nullable createDriver field. A reply in which
   * createDriver is null still yields a Data object, so callers must check createDriver() before
   * reaching into it.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map mirrors the input object in QUERY_DOCUMENT. Each of the eight input keys
     * maps to an entry whose kind is Variable and whose variableName names the operation variable,
     * so the values come from Variables rather than from literals. The builder sizes 1, 8 and 2
     * equal the number of entries put into each map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createDriver", "createDriver", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(8)
        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "name")
        .build())
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
        .put("cpf", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cpf")
        .build())
        .put("citySlug", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "citySlug")
        .build())
        .put("transportType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "transportType")
        .build())
        .put("mobileNumber", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "mobileNumber")
        .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
        .put("gcmId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "gcmId")
        .build())
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateDriver createDriver;

    public Data(@Nullable CreateDriver createDriver) {
      this.createDriver = createDriver;
    }

    public CreateDriver createDriver() {
      return this.createDriver;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null createDriver is written as null rather than calling a marshaller.
          writer.writeObject($responseFields[0], createDriver != null ? createDriver.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createDriver=" + createDriver
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // The only field is compared null-safely, so two Data objects with null payloads are
        // equal.
        return (this.createDriver == null ? that.createDriver == null : this.createDriver.equals(that.createDriver));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked value: with createDriver null the chain gives 1 × 1000003 ^ 0 = 1000003, which is
      // cached and returned.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createDriver == null) ? 0 : createDriver.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Entry point of response mapping. It reads createDriver through this CreateDriver.Mapper
       * and wraps the result, including null, in Data.
       */
      final CreateDriver.Mapper createDriverFieldMapper = new CreateDriver.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final CreateDriver createDriver = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateDriver>() {
          @Override
          public CreateDriver read(ResponseReader reader) {
            return createDriverFieldMapper.map(reader);
          }
        });
        return new Data(createDriver);
      }
    }
  }

  /**
   * Operation variables, stored both as typed fields and in an insertion-ordered map keyed by the
   * variable names used in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final String name;

    private final String email;

    private final String cpf;

    private final String citySlug;

    private final int transportType;

    private final String mobileNumber;

    private final String token;

    private final String gcmId;

    /**
     * LinkedHashMap keeps the keys in the order the constructor puts them. transient keeps the map
     * out of Java serialization, and it is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so instances are created inside this package, in this file through
     * CreateDriverMutation. It runs no null checks of its own and relies on the caller having made
     * them.
     */
    Variables(String name, String email, String cpf, String citySlug, int transportType,
        String mobileNumber, String token, String gcmId) {
      this.name = name;
      this.email = email;
      this.cpf = cpf;
      this.citySlug = citySlug;
      this.transportType = transportType;
      this.mobileNumber = mobileNumber;
      this.token = token;
      this.gcmId = gcmId;
      this.valueMap.put("name", name);
      this.valueMap.put("email", email);
      this.valueMap.put("cpf", cpf);
      this.valueMap.put("citySlug", citySlug);
      // The int is autoboxed to an Integer when stored in the map.
      this.valueMap.put("transportType", transportType);
      this.valueMap.put("mobileNumber", mobileNumber);
      this.valueMap.put("token", token);
      this.valueMap.put("gcmId", gcmId);
    }

    public String name() {
      return this.name;
    }

    public String email() {
      return this.email;
    }

    public String cpf() {
      return this.cpf;
    }

    public String citySlug() {
      return this.citySlug;
    }

    public int transportType() {
      return this.transportType;
    }

    public String mobileNumber() {
      return this.mobileNumber;
    }

    public String token() {
      return this.token;
    }

    public String gcmId() {
      return this.gcmId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the stored variables through it. It is
      // a view of the same map rather than a snapshot.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the eight variables by name. transportType goes through writeInt to match its Int!
     * declaration in the query, and every other value is written as a String.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("name", name);
          writer.writeString("email", email);
          writer.writeString("cpf", cpf);
          writer.writeString("citySlug", citySlug);
          writer.writeInt("transportType", transportType);
          writer.writeString("mobileNumber", mobileNumber);
          writer.writeString("token", token);
          writer.writeString("gcmId", gcmId);
        }
      };
    }
  }

  /**
   * Mutable builder in which each setter stores its value and returns this for chaining. A later
   * call to the same setter overwrites the earlier value.
   */
  public static final class Builder {
    private String name;

    private String email;

    private String cpf;

    private String citySlug;

    /**
     * Stays 0 if transportType() is never called, and build() does not check it, so an omitted
     * transport type is sent as 0.
     */
    private int transportType;

    private String mobileNumber;

    private String token;

    private String gcmId;

    /**
     * Package-private, so code outside the package gets a builder through
     * CreateDriverMutation.builder().
     */
    Builder() {
    }

    public Builder name(@NotNull String name) {
      // @NotNull is only an annotation here, so a null is stored and is rejected only when build()
      // runs.
      this.name = name;
      return this;
    }

    public Builder email(@NotNull String email) {
      this.email = email;
      return this;
    }

    public Builder cpf(@NotNull String cpf) {
      this.cpf = cpf;
      return this;
    }

    public Builder citySlug(@NotNull String citySlug) {
      this.citySlug = citySlug;
      return this;
    }

    public Builder transportType(int transportType) {
      this.transportType = transportType;
      return this;
    }

    public Builder mobileNumber(@NotNull String mobileNumber) {
      this.mobileNumber = mobileNumber;
      return this;
    }

    public Builder token(@NotNull String token) {
      this.token = token;
      return this;
    }

    public Builder gcmId(@NotNull String gcmId) {
      this.gcmId = gcmId;
      return this;
    }

    public CreateDriverMutation build() {
      // Checks the seven strings in the same order as the constructor, which then repeats the
      // checks. The builder's fields are left untouched, so build() can be called again to produce
      // another mutation with the same values.
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(cpf, "cpf == null");
      Utils.checkNotNull(citySlug, "citySlug == null");
      Utils.checkNotNull(mobileNumber, "mobileNumber == null");
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(gcmId, "gcmId == null");
      return new CreateDriverMutation(name, email, cpf, citySlug, transportType, mobileNumber, token, gcmId);
    }
  }
}
