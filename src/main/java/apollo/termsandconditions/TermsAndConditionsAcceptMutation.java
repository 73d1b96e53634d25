/*
 * Models one GraphQL mutation that records a user's acceptance of a given terms-and-conditions
 * version. The category argument is written into the document as the literal driver. A caller
 * supplies the version through the constructor or the Builder, and Variables exposes it both as a
 * value map and through a marshaller that writes the same key. The response is parsed by handing
 * this operation to SimpleOperationResponseParser, which maps it through Data.Mapper, then
 * UserAcceptTermsAndConditions.Mapper, then Error.Mapper for each list item. Each nested class
 * reads and writes its fields by index into its own $responseFields array, and caches toString and
 * hashCode in volatile fields after the first call.
 */
package apollo.termsandconditions;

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

public final class TermsAndConditionsAcceptMutation implements Mutation<TermsAndConditionsAcceptMutation.Data, TermsAndConditionsAcceptMutation.Data, TermsAndConditionsAcceptMutation.Variables> {
  /**
   * Returned unchanged by operationId(); it identifies the operation alongside QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "32299b3620fada6e2b530fd15a0a34f670abbec343cee8ebfa0a985fd5f1c54d";

  /**
   * Minified once, when the class is loaded. Only $version varies between calls. The alias
   * isSuccessfully: success makes the response key isSuccessfully, which is the response name that
   * UserAcceptTermsAndConditions reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation TermsAndConditionsAccept($version: String!) {\n"
        + "  userAcceptTermsAndConditions(input: {version: $version, category: driver}) {\n"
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
   * Must match the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TermsAndConditionsAccept";
    }
  };

  private final TermsAndConditionsAcceptMutation.Variables variables;

  public TermsAndConditionsAcceptMutation(String version) {
    // Both construction paths reject null here, the Builder through build() as well. An empty
    // string is accepted.
    Utils.checkNotNull(version, "version == null");
    variables = new TermsAndConditionsAcceptMutation.Variables(version);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public TermsAndConditionsAcceptMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TermsAndConditionsAcceptMutation.Data> responseFieldMapper() {
    return new TermsAndConditionsAcceptMutation.Data.Mapper();
  }

  @Override
  public TermsAndConditionsAcceptMutation.Data wrapData(TermsAndConditionsAcceptMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<TermsAndConditionsAcceptMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser maps the data section through responseFieldMapper(), so the mapper
    // returned there decides the shape of the result.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TermsAndConditionsAcceptMutation.Data> parse(BufferedSource source) throws
      IOException {
    // The document declares only String and Boolean scalars, so the default adapters cover every
    // field.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * version can be set any number of times, and the last value wins. build() fails if version was
   * never set or was set to null.
   */
  public static final class Builder {
    private String version;

    Builder() {
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public TermsAndConditionsAcceptMutation build() {
      Utils.checkNotNull(version, "version == null");
      return new TermsAndConditionsAcceptMutation(version);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String version;

    /**
     * LinkedHashMap keeps the variables in insertion order, and transient leaves the map out of
     * Java serialization. It holds one key, version, which must match the $version name in the
     * document.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String version) {
      this.version = version;
      this.valueMap.put("version", version);
    }

    public String version() {
      return version;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same single key as valueMap; a new variable must be added in both places.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("version", version);
        }
      };
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class Data implements Operation.Data {
    /**
     * The single field mirrors the document. Its arguments map stores input.version as a variable
     * reference (kind Variable, variableName version) and category as the literal driver. The true
     * flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("userAcceptTermsAndConditions", "userAcceptTermsAndConditions", new UnmodifiableMapBuilder<java.lang.String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
        .put("version", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "version")
        .build())
        .put("category", "driver")
      .build()).build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions userAcceptTermsAndConditions;

    /**
     * The volatile cache fields are written without locking; two threads racing will both compute
     * the same value from final fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * The separate flag is needed because a real hash of 0 could not be told apart from the
     * field's default of 0.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions userAcceptTermsAndConditions) {
      this.userAcceptTermsAndConditions = userAcceptTermsAndConditions;
    }

    public TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions userAcceptTermsAndConditions(
        ) {
      return this.userAcceptTermsAndConditions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object rather than asking it for a marshaller.
          writer.writeObject($responseFields[0], userAcceptTermsAndConditions != null ? userAcceptTermsAndConditions.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "userAcceptTermsAndConditions=" + userAcceptTermsAndConditions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TermsAndConditionsAcceptMutation.Data) {
        TermsAndConditionsAcceptMutation.Data that = (TermsAndConditionsAcceptMutation.Data) o;
        return (this.userAcceptTermsAndConditions == null) ? (that.userAcceptTermsAndConditions == null) : this.userAcceptTermsAndConditions.equals(that.userAcceptTermsAndConditions);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example with a null child: h = 1 * 1000003 = 1000003, then XOR 0, so the cached hash is
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (userAcceptTermsAndConditions == null) ? 0 : userAcceptTermsAndConditions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TermsAndConditionsAcceptMutation.Data> {
      /**
       * A single child mapper is created per Data.Mapper and reused for every read.
       */
      final TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions.Mapper userAcceptTermsAndConditionsFieldMapper = new TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions.Mapper();

      @Override
      public TermsAndConditionsAcceptMutation.Data map(ResponseReader reader) {
        // The nested object reader is handed straight to the child mapper, which reads the inner
        // fields.
        final TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions userAcceptTermsAndConditions = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions>() {
          @Override
          public TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions read(
              ResponseReader reader) {
            return userAcceptTermsAndConditionsFieldMapper.map(reader);
          }
        });
        return new TermsAndConditionsAcceptMutation.Data(userAcceptTermsAndConditions);
      }
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class UserAcceptTermsAndConditions {
    /**
     * Order matters because map() and marshaller() address these entries by index 0, 1 and 2. The
     * second entry reads response key isSuccessfully from schema field success. Only errors is
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSuccessfully", "success", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean isSuccessfully;

    /**
     * May be null when the response omits the errors or sends null for them.
     */
    final List<TermsAndConditionsAcceptMutation.Error> errors;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UserAcceptTermsAndConditions(String __typename, boolean isSuccessfully,
        List<TermsAndConditionsAcceptMutation.Error> errors) {
      // A missing __typename in the response makes construction fail here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isSuccessfully = isSuccessfully;
      this.errors = errors;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean isSuccessfully() {
      return this.isSuccessfully;
    }

    public List<TermsAndConditionsAcceptMutation.Error> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isSuccessfully);
          // The list writer casts every item to Error, so the list must hold only Error instances.
          writer.writeList($responseFields[2], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((TermsAndConditionsAcceptMutation.Error) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserAcceptTermsAndConditions{"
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
      if (o instanceof TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions) {
        TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions that = (TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions) o;
        // __typename is compared directly because the constructor rejects null, while errors needs
        // a null check.
        return this.__typename.equals(that.__typename)
         && this.isSuccessfully == that.isSuccessfully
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
        // Boolean hash codes are 1231 for true and 1237 for false, so the success flag always
        // changes the result.
        h ^= Boolean.valueOf(isSuccessfully).hashCode();
        h *= 1000003;
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions> {
      final TermsAndConditionsAcceptMutation.Error.Mapper errorFieldMapper = new TermsAndConditionsAcceptMutation.Error.Mapper();

      @Override
      public TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read into a primitive, which matches the non-null declaration of this field in
        // $responseFields.
        final boolean isSuccessfully = reader.readBoolean($responseFields[1]);
        // Each list element is read as a nested object and passed to the shared errorFieldMapper.
        final List<TermsAndConditionsAcceptMutation.Error> errors = reader.readList($responseFields[2], new ResponseReader.ListReader<TermsAndConditionsAcceptMutation.Error>() {
          @Override
          public TermsAndConditionsAcceptMutation.Error read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<TermsAndConditionsAcceptMutation.Error>() {
              @Override
              public TermsAndConditionsAcceptMutation.Error read(ResponseReader reader) {
                return errorFieldMapper.map(reader);
              }
            });
          }
        });
        return new TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions(__typename, isSuccessfully, errors);
      }
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class Error {
    /**
     * __typename is required, while message is declared nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Error(String __typename, String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // message is stored as given and may be null.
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
      if (o instanceof TermsAndConditionsAcceptMutation.Error) {
        TermsAndConditionsAcceptMutation.Error that = (TermsAndConditionsAcceptMutation.Error) o;
        return this.__typename.equals(that.__typename)
         && (this.message == null ? that.message == null : this.message.equals(that.message));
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
        // A null message contributes 0. Example: __typename hash t gives ((1000003 ^ t) * 1000003)
        // ^ 0.
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TermsAndConditionsAcceptMutation.Error> {
      @Override
      public TermsAndConditionsAcceptMutation.Error map(ResponseReader reader) {
        // Fields are read in $responseFields order, and a null __typename makes the Error
        // constructor fail.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new TermsAndConditionsAcceptMutation.Error(__typename, message);
      }
    }
  }
}
