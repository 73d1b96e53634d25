/*
 * Describes one GraphQL mutation that sets a driver transfer method and an optional
 * terms-and-conditions version, and turns the server's JSON reply into typed objects. A caller
 * creates it through Builder or the constructor, which wrap the two Input values in Variables. The
 * client then sends QUERY_DOCUMENT together with what Variables.marshaller() writes. parse() hands
 * this operation to SimpleOperationResponseParser, which uses responseFieldMapper() to build Data,
 * then UpdateDriverTransferMethod, then each Error. Each response class keeps a static
 * $responseFields table that its Mapper and its marshaller both index by position, so the table
 * order must match the fields in the query text.
 */
package apollo;

import apollo.type.DriverTransferMethod;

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

public final class UpdateDriverTransferMethodMutation implements Mutation<UpdateDriverTransferMethodMutation.Data, UpdateDriverTransferMethodMutation.Data, UpdateDriverTransferMethodMutation.Variables> {
  /**
   * Returned unchanged by operationId() and paired with QUERY_DOCUMENT, so editing the query text
   * without replacing this value leaves the two out of step.
   */
  public static final String OPERATION_ID = "ac91fc74e68cdec3ef30bb2ba9bf493c960d5356cc03f637e07ec88611174437";

  /**
   * Minified once when the class loads. The alias isSuccessfully: success makes the reply carry
   * the key isSuccessfully, which is the response name the UpdateDriverTransferMethod field table
   * reads. Both variables are nullable in the signature, so either may be sent as null or left
   * out.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateDriverTransferMethodMutation($method: DriverTransferMethod, $termsAndConditionsVersion: String) {\n"
        + "  updateDriverTransferMethod(input: {method: $method, termsAndConditionsVersion: $termsAndConditionsVersion}) {\n"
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
   * A single anonymous constant, so name() returns the same instance on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateDriverTransferMethodMutation";
    }
  };

  private final UpdateDriverTransferMethodMutation.Variables variables;

  /**
   * Both wrappers must be non-null, and a null wrapper throws NullPointerException with the given
   * message. An absent or null-valued Input is allowed and decides how the variable is sent, as
   * Variables shows.
   */
  public UpdateDriverTransferMethodMutation(Input<DriverTransferMethod> method, Input<String> termsAndConditionsVersion) {
    Utils.checkNotNull(method, "method == null");
    Utils.checkNotNull(termsAndConditionsVersion, "termsAndConditionsVersion == null");
    variables = new UpdateDriverTransferMethodMutation.Variables(method, termsAndConditionsVersion);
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
  public UpdateDriverTransferMethodMutation.Data wrapData(UpdateDriverTransferMethodMutation.Data data) {
    return data;
  }

  @Override
  public UpdateDriverTransferMethodMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateDriverTransferMethodMutation.Data> responseFieldMapper() {
    // Builds a new Mapper on each call, and each Mapper owns fresh nested mappers for
    // UpdateDriverTransferMethod and Error.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateDriverTransferMethodMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON reply, calls responseFieldMapper() for the data part and converts
    // scalars with the given adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateDriverTransferMethodMutation.Data> parse(BufferedSource source) throws IOException {
    // The default adapters are enough because the reply holds only String and Boolean values.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    /**
     * Both inputs start absent, so calling build() with no setters sends neither variable.
     */
    private Input<DriverTransferMethod> method = Input.absent();

    private Input<String> termsAndConditionsVersion = Input.absent();

    Builder() {
    }

    /**
     * Passing null yields a defined Input holding null, so the variable is sent as an explicit
     * null instead of being left out. To leave it out again, call methodInput(Input.absent()).
     */
    public Builder method(DriverTransferMethod method) {
      this.method = Input.fromNullable(method);
      return this;
    }

    /**
     * Takes the wrapper directly so the caller can choose absent, null or a value. A null wrapper
     * is rejected here at once rather than later in build().
     */
    public Builder methodInput(Input<DriverTransferMethod> method) {
      this.method = Utils.checkNotNull(method, "method == null");
      return this;
    }

    /**
     * Follows the same null rule as method(): null is sent as an explicit null value.
     */
    public Builder termsAndConditionsVersion(String termsAndConditionsVersion) {
      this.termsAndConditionsVersion = Input.fromNullable(termsAndConditionsVersion);
      return this;
    }

    public Builder termsAndConditionsVersionInput(Input<String> termsAndConditionsVersion) {
      this.termsAndConditionsVersion = Utils.checkNotNull(termsAndConditionsVersion, "termsAndConditionsVersion == null");
      return this;
    }

    public UpdateDriverTransferMethodMutation build() {
      return new UpdateDriverTransferMethodMutation(method, termsAndConditionsVersion);
    }
  }

  /**
   * Holds the two inputs and exposes them both as a name-to-value map and as a writer for the
   * request body. Both views skip any Input that is absent.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<DriverTransferMethod> method;

    private final Input<String> termsAndConditionsVersion;

    /**
     * Filled in insertion order, method then termsAndConditionsVersion. It is transient, so it is
     * left out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<DriverTransferMethod> method, Input<String> termsAndConditionsVersion) {
      this.method = method;
      this.termsAndConditionsVersion = termsAndConditionsVersion;
      // Only defined inputs get a key. With method absent the map has no method key, while a
      // defined null maps the key to null; for example, builder().method(null) gives
      // {method=null}.
      if (method.defined) {
        this.valueMap.put("method", method.value);
      }
      if (termsAndConditionsVersion.defined) {
        this.valueMap.put("termsAndConditionsVersion", termsAndConditionsVersion.value);
      }
    }

    public Input<DriverTransferMethod> method() {
      return method;
    }

    public Input<String> termsAndConditionsVersion() {
      return termsAndConditionsVersion;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the live map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (method.defined) {
            // The enum is sent as its rawValue() string. A defined null is written as an explicit
            // null, so the request still carries the key.
            writer.writeString("method", method.value != null ? method.value.rawValue() : null);
          }
          if (termsAndConditionsVersion.defined) {
            writer.writeString("termsAndConditionsVersion", termsAndConditionsVersion.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one entry, the root object field. Its arguments map marks each input key as a
     * reference to the operation variable of that name rather than a literal, and the true flag
     * marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateDriverTransferMethod", "updateDriverTransferMethod", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("method", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "method")
          .build())
          .put("termsAndConditionsVersion", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "termsAndConditionsVersion")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateDriverTransferMethod updateDriverTransferMethod;

    /**
     * These three fields lazily cache toString() and hashCode(). Because they are volatile, a
     * thread that sees the memo flag set also sees the stored hash, and a race at worst computes
     * it more than once.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateDriverTransferMethod updateDriverTransferMethod) {
      this.updateDriverTransferMethod = updateDriverTransferMethod;
    }

    public UpdateDriverTransferMethod updateDriverTransferMethod() {
      return this.updateDriverTransferMethod;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null; otherwise the nested marshaller writes its
          // own fields under this key.
          writer.writeObject($responseFields[0], updateDriverTransferMethod != null ? updateDriverTransferMethod.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateDriverTransferMethod=" + updateDriverTransferMethod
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
        return ((this.updateDriverTransferMethod == null) ? (that.updateDriverTransferMethod == null) : this.updateDriverTransferMethod.equals(that.updateDriverTransferMethod));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the field's hash. With a null nested
      // object the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateDriverTransferMethod == null) ? 0 : updateDriverTransferMethod.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Kept as a field so one nested mapper serves every map() call on this Mapper.
       */
      final UpdateDriverTransferMethod.Mapper updateDriverTransferMethodFieldMapper = new UpdateDriverTransferMethod.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject returns null when the field is null in the reply and then skips the nested
        // reader, so Data ends up holding null.
        final UpdateDriverTransferMethod updateDriverTransferMethod = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateDriverTransferMethod>() {
          @Override
          public UpdateDriverTransferMethod read(ResponseReader reader) {
            return updateDriverTransferMethodFieldMapper.map(reader);
          }
        });
        return new Data(updateDriverTransferMethod);
      }
    }
  }

  public static class UpdateDriverTransferMethod {
    /**
     * marshaller() and Mapper.map() both index this array as 0 __typename, 1 isSuccessfully, 2
     * errors. The isSuccessfully entry pairs the response name isSuccessfully with the schema name
     * success, matching the alias in QUERY_DOCUMENT. Only errors is nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSuccessfully", "success", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive because its field entry is declared non-nullable.
     */
    final boolean isSuccessfully;

    final List<Error> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required, and a null throws NullPointerException. errors may be null, and
     * equals() and hashCode() treat a null list as different from an empty one.
     */
    public UpdateDriverTransferMethod(String __typename, boolean isSuccessfully, List<Error> errors) {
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

    public List<Error> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isSuccessfully);
          // Casts each element to Error and writes it with that element's own marshaller. The
          // errors list is handed to writeList as it is, null included.
          writer.writeList($responseFields[2], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Error) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateDriverTransferMethod{"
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
      if (o instanceof UpdateDriverTransferMethod) {
        UpdateDriverTransferMethod that = (UpdateDriverTransferMethod) o;
        // __typename is dereferenced without a null check because the constructor already rejects
        // null.
        return this.__typename.equals(that.__typename)
         && this.isSuccessfully == that.isSuccessfully
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as Data over three fields. Boolean.valueOf(isSuccessfully).hashCode()
      // adds 1231 for true and 1237 for false, and int multiplication wraps on overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isSuccessfully).hashCode();
        h *= 1000003;
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateDriverTransferMethod> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public UpdateDriverTransferMethod map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean isSuccessfully = reader.readBoolean($responseFields[1]);
        // Reads each list item as an object through the shared Error mapper. A null errors field
        // yields a null list.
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
        // The constructor runs only after all three reads, so a reply without __typename fails
        // here with NullPointerException.
        return new UpdateDriverTransferMethod(__typename, isSuccessfully, errors);
      }
    }
  }

  public static class Error {
    /**
     * marshaller() and Mapper both index this array as 0 __typename, 1 message. Only message may
     * be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(String __typename, String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
        // Only __typename is required, so message is compared null-safely.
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
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }
}
