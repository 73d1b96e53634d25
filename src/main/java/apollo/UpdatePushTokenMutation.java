/*
 * Builds a GraphQL mutation that sends a new push token, a device id and an optional app version,
 * then reads back a success flag and an optional list of error messages. Callers create it through
 * Builder or the constructor, which wraps the arguments in Variables; Variables exposes them both
 * as a name-to-value map and as a marshaller that writes them out. A response goes through parse
 * to SimpleOperationResponseParser, which uses responseFieldMapper, so Data.Mapper builds
 * UpdatePushToken through its own Mapper, and that Mapper builds each Error the same way. Each
 * result class also has a marshaller that writes the same fields back, using the same field tables
 * as its Mapper. The result classes cache their toString and hashCode values.
 */
package apollo;

import com.apollographql.apollo.api.Input;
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

public final class UpdatePushTokenMutation implements Mutation<UpdatePushTokenMutation.Data, UpdatePushTokenMutation.Data, UpdatePushTokenMutation.Variables> {
  /**
   * Returned as-is by operationId(); it sits beside QUERY_DOCUMENT, which queryDocument() returns.
   */
  public static final String OPERATION_ID = "2f925670720e5ef9e5f098b18dd10e957b3553e3ebe307dbd8dd8664ed8d03e1";

  /**
   * Minified once, when the class loads. The alias isSuccessfully: success makes isSuccessfully
   * the key in the response, and that is the response name the UpdatePushToken field table reads.
   * Both __typename selections are needed because the mappers read them as non-null values.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdatePushToken($newToken: String!, $deviceId: String!, $appVersion: String) {\n"
        + "  updatePushToken(input: {newToken: $newToken, deviceId: $deviceId, appVersion: $appVersion}) {\n"
        + "    __typename\n"
        + "    isSuccessfully: success\n"
        + "    errors {\n"
        + "      __typename\n"
        + "      message\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, returned by name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdatePushToken";
    }
  };

  private final UpdatePushTokenMutation.Variables variables;

  /**
   * All three arguments must be non-null. To leave appVersion out, pass Input.absent(), not null,
   * because checkNotNull rejects null with the given message.
   */
  public UpdatePushTokenMutation(String newToken, String deviceId, Input<String> appVersion) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(newToken, "newToken == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(deviceId, "deviceId == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(appVersion, "appVersion == null");
    variables = new UpdatePushTokenMutation.Variables(newToken, deviceId, appVersion);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdatePushTokenMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdatePushTokenMutation.Data> responseFieldMapper() {
    // A new mapper is made on each call. It builds its nested UpdatePushToken and Error mappers
    // once and reuses them for every object it reads.
    return new UpdatePushTokenMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdatePushTokenMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON response and calls responseFieldMapper() on this operation to turn
    // the data part into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdatePushTokenMutation.Data> parse(final BufferedSource source)
      throws IOException {
    // Uses the library's default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public UpdatePushTokenMutation.Data wrapData(UpdatePushTokenMutation.Data data) {
    // The data type and the wrapped type are the same class, so no wrapping is needed.
    return data;
  }

  /**
   * Setters store values without checking them. The required fields are checked only in build(),
   * so the setters can be called in any order.
   */
  public static final class Builder {
    private String newToken;

    private String deviceId;

    /**
     * Starts as absent, so a builder that never sets appVersion leaves the variable out of the
     * request entirely.
     */
    private Input<String> appVersion = Input.absent();

    Builder() {
    }

    public Builder newToken(String newToken) {
      this.newToken = newToken;
      return this;
    }

    public Builder deviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder appVersion(String appVersion) {
      // Input.fromNullable marks the value as defined even when it is null. So appVersion(null)
      // sends an explicit null, which differs from never calling this method.
      this.appVersion = Input.fromNullable(appVersion);
      return this;
    }

    public Builder appVersionInput(Input<String> appVersion) {
      // Unlike appVersion(String), this takes the Input as given, so the caller chooses between
      // absent and defined. A null Input is rejected.
      this.appVersion = com.apollographql.apollo.api.internal.Utils.checkNotNull(appVersion, "appVersion == null");
      return this;
    }

    public UpdatePushTokenMutation build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(newToken, "newToken == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(deviceId, "deviceId == null");
      return new UpdatePushTokenMutation(newToken, deviceId, appVersion);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String newToken;

    private final String deviceId;

    private final Input<String> appVersion;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists newToken, deviceId and then
     * appVersion. The field is transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String newToken, String deviceId,
        Input<String> appVersion) {
      this.newToken = newToken;
      this.deviceId = deviceId;
      this.appVersion = appVersion;
      this.valueMap.put("newToken", newToken);
      this.valueMap.put("deviceId", deviceId);
      // An absent appVersion adds no key at all. A defined one adds the key even when its value is
      // null, which keeps "not sent" apart from "sent as null".
      if (appVersion.defined) {
        this.valueMap.put("appVersion", appVersion.value);
      }
    }

    public String newToken() {
      return newToken;
    }

    public String deviceId() {
      return deviceId;
    }

    public Input<String> appVersion() {
      return appVersion;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map, so callers cannot change the stored
      // variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same keys as valueMap() in the same order, applying the same rule that
          // appVersion is included only when defined.
          writer.writeString("newToken", newToken);
          writer.writeString("deviceId", deviceId);
          if (appVersion.defined) {
            writer.writeString("appVersion", (String)appVersion.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One object field, updatePushToken. Its single argument, input, holds three entries marked
     * kind Variable; each names a key in Variables, and that key's value is used when the field is
     * resolved. The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updatePushToken", "updatePushToken", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(1)
        .put("input", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(3)
          .put("newToken", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
            .put("kind", "Variable")
            .put("variableName", "newToken")
          .build())
          .put("deviceId", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
            .put("kind", "Variable")
            .put("variableName", "deviceId")
          .build())
          .put("appVersion", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
            .put("kind", "Variable")
            .put("variableName", "appVersion")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, since the field is declared optional.
     */
    final UpdatePushToken updatePushToken;

    public Data(UpdatePushToken updatePushToken) {
      this.updatePushToken = updatePushToken;
    }

    /**
     * Result of the push token update, may be null
     */
    public UpdatePushToken updatePushToken() {
      return this.updatePushToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When there is no result object, null is written in its place rather than a nested
          // marshaller.
          writer.writeObject($responseFields[0], updatePushToken != null ? updatePushToken.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built the first time it is needed. Concurrent callers may each build it, but
      // since every field is final they all get the same text.
      if ($toString == null) {
        $toString = "Data{"
          + "updatePushToken=" + updatePushToken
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
        return ((this.updatePushToken == null) ? (that.updatePushToken == null) : this.updatePushToken.equals(that.updatePushToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with updatePushToken null, h becomes 1 × 1000003 = 1000003, then XOR with
      // 0 leaves 1000003. The memoized flag is set only after $hashCode has been stored.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updatePushToken == null) ? 0 : updatePushToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdatePushToken.Mapper updatePushTokenFieldMapper = new UpdatePushToken.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested ObjectReader passes the sub-reader to the shared UpdatePushToken mapper. A
        // null value for the field gives Data a null updatePushToken.
        final UpdatePushToken updatePushToken = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdatePushToken>() {
          @Override
          public UpdatePushToken read(ResponseReader reader) {
            return updatePushTokenFieldMapper.map(reader);
          }
        });
        return new Data(updatePushToken);
      }
    }
  }

  public static class UpdatePushToken {
    /**
     * The indexes in this table are used by both the marshaller and the Mapper. isSuccessfully is
     * the response name for the schema field success. Only errors is marked nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSuccessfully", "success", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean isSuccessfully;

    final List<Error> errors;

    public UpdatePushToken(String __typename, boolean isSuccessfully,
        List<Error> errors) {
      // __typename must be present; errors, by contrast, is stored as given and may be null.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.isSuccessfully = isSuccessfully;
      this.errors = errors;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Indicates whether the call was successful or not
     */
    public boolean isSuccessfully() {
      return this.isSuccessfully;
    }

    /**
     * List of errors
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
          // Each Error is written as a nested object through its own marshaller. The raw List
          // parameter is cast back to List<Error>.
          writer.writeList($responseFields[2], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              for (Error item : (List<Error>) value) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdatePushToken{"
          + "__typename=" + __typename + ", "
          + "isSuccessfully=" + isSuccessfully + ", "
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
      if (o instanceof UpdatePushToken) {
        UpdatePushToken that = (UpdatePushToken) o;
        // __typename can be compared directly because the constructor guarantees it is non-null.
        // errors is checked for null on both sides.
        return this.__typename.equals(that.__typename)
         && this.isSuccessfully == that.isSuccessfully
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the success flag changes the
        // hash.
        h ^= Boolean.valueOf(isSuccessfully).hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<UpdatePushToken> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public UpdatePushToken map(ResponseReader reader) {
        // Fields are read using the same table indexes the marshaller writes with.
        final String __typename = reader.readString($responseFields[0]);
        final boolean isSuccessfully = reader.readBoolean($responseFields[1]);
        // Each list item is read as an object and turned into an Error by the one
        // errorFieldMapper, which is shared across items.
        final List<Error> errors = reader.readList($responseFields[2], new ResponseReader.ListReader<Error>() {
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
        return new UpdatePushToken(__typename, isSuccessfully, errors);
      }
    }
  }

  public static class Error {
    /**
     * __typename is required; message is marked nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    public Error(String __typename, String message) {
      // message is kept as-is and may be null, unlike __typename.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
    }

    public String __typename() {
      return this.__typename;
    }

    public String message() {
      return this.message;
    }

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
      if (o instanceof Error) {
        Error that = (Error) o;
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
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
        // A null message adds 0, so two Errors with the same __typename and null messages hash the
        // same.
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        // Reads both fields in table order, then builds the Error, whose constructor checks that
        // __typename is present.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }
}
