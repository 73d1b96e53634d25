/*
 * Defines a GraphQL mutation that sends one required mobileNumber string and reads back a
 * driverPhoneVerificationMutation result with an optional success flag and an optional list of
 * error messages. Callers create it through the constructor or the Builder, and both reject a null
 * number. The client sends queryDocument with variables(), whose marshaller writes the single
 * input. parse passes the reply to SimpleOperationResponseParser with Data.Mapper, which reads the
 * top-level object and hands it to DriverPhoneVerificationMutation.Mapper, which maps each list
 * element through Error.Mapper. The result types are immutable and cache toString and hashCode on
 * first use.
 */
package apollo;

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

public final class RequestPhoneVerificationMutation implements Mutation<RequestPhoneVerificationMutation.Data, RequestPhoneVerificationMutation.Data, RequestPhoneVerificationMutation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class derives or checks it.
   */
  public static final String OPERATION_ID = "822fbc42c83a41cbc78c96d8e1682faee6a3b351531257301feef589109146c1";

  /**
   * $mobileNumber goes inside an inline input object, and success is aliased to isSuccessfully, so
   * the reply carries the flag under isSuccessfully. The field table below depends on that alias.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RequestPhoneVerificationMutation($mobileNumber: String!) {\n"
        + "  driverPhoneVerificationMutation(input: {mobileNumber: $mobileNumber}) {\n"
        + "    __typename\n"
        + "    isSuccessfully: success\n"
        + "    errors {\n"
        + "      __typename\n"
        + "      message\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RequestPhoneVerificationMutation";
    }
  };

  private final RequestPhoneVerificationMutation.Variables variables;

  /**
   * Null is rejected before Variables is built, so the stored number is never null. Format and
   * emptiness are not checked here.
   */
  public RequestPhoneVerificationMutation(String mobileNumber) {
    Utils.checkNotNull(mobileNumber, "mobileNumber == null");
    variables = new RequestPhoneVerificationMutation.Variables(mobileNumber);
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
  public RequestPhoneVerificationMutation.Data wrapData(RequestPhoneVerificationMutation.Data data) {
    return data;
  }

  @Override
  public RequestPhoneVerificationMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RequestPhoneVerificationMutation.Data> responseFieldMapper() {
    // A fresh mapper per call; the nested mappers keep no per-response state.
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
  public Response<RequestPhoneVerificationMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RequestPhoneVerificationMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses the default adapters, since the fields here are strings, a Boolean and a list of
    // objects.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * A mutable holder for one value. mobileNumber may be set repeatedly and the last value wins;
   * build() fails if it is unset or null.
   */
  public static final class Builder {
    private String mobileNumber;

    Builder() {
    }

    public Builder mobileNumber(String mobileNumber) {
      this.mobileNumber = mobileNumber;
      return this;
    }

    public RequestPhoneVerificationMutation build() {
      // Checked before the constructor, which repeats the check with the same message.
      Utils.checkNotNull(mobileNumber, "mobileNumber == null");
      return new RequestPhoneVerificationMutation(mobileNumber);
    }
  }

  /**
   * Keeps the single input both as a field for the marshaller and as an entry in valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String mobileNumber;

    /**
     * Insertion-ordered and written only in the constructor, so the map entry and the field always
     * match.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String mobileNumber) {
      this.mobileNumber = mobileNumber;
      this.valueMap.put("mobileNumber", mobileNumber);
    }

    public String mobileNumber() {
      return mobileNumber;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view: callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The name "mobileNumber" must match $mobileNumber in the document and the key used in
          // valueMap.
          writer.writeString("mobileNumber", mobileNumber);
        }
      };
    }
  }

  /**
   * Root of the reply. driverPhoneVerificationMutation may be null because its field is marked
   * optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Mirrors input: {mobileNumber: $mobileNumber} from the document. The value is stored as a
     * Variable reference named mobileNumber, not as the number itself.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("driverPhoneVerificationMutation", "driverPhoneVerificationMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("mobileNumber", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "mobileNumber")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final DriverPhoneVerificationMutation driverPhoneVerificationMutation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DriverPhoneVerificationMutation driverPhoneVerificationMutation) {
      this.driverPhoneVerificationMutation = driverPhoneVerificationMutation;
    }

    public DriverPhoneVerificationMutation driverPhoneVerificationMutation() {
      return this.driverPhoneVerificationMutation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object without calling marshaller() on it.
          writer.writeObject($responseFields[0], driverPhoneVerificationMutation != null ? driverPhoneVerificationMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "driverPhoneVerificationMutation=" + driverPhoneVerificationMutation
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
        return ((this.driverPhoneVerificationMutation == null) ? (that.driverPhoneVerificationMutation == null) : this.driverPhoneVerificationMutation.equals(that.driverPhoneVerificationMutation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with a null child: h = 1 * 1000003 = 1000003, XOR 0 gives 1000003, which is then
      // cached for later calls.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (driverPhoneVerificationMutation == null) ? 0 : driverPhoneVerificationMutation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DriverPhoneVerificationMutation.Mapper driverPhoneVerificationMutationFieldMapper = new DriverPhoneVerificationMutation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback builds only the nested object; the field mapper is reused across calls
        // since it holds no state.
        final DriverPhoneVerificationMutation driverPhoneVerificationMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DriverPhoneVerificationMutation>() {
          @Override
          public DriverPhoneVerificationMutation read(ResponseReader reader) {
            return driverPhoneVerificationMutationFieldMapper.map(reader);
          }
        });
        return new Data(driverPhoneVerificationMutation);
      }
    }
  }

  /**
   * The mutation's result. Unlike the email mutation's result, isSuccessfully here is a nullable
   * Boolean because its field is marked optional, so callers must allow null as well as true and
   * false. errors may also be null.
   */
  public static class DriverPhoneVerificationMutation {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSuccessfully", "success", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean isSuccessfully;

    /**
     * Unqualified Error here means the nested Error class below, not java.lang.Error. The
     * constructor keeps the list it receives.
     */
    final List<Error> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DriverPhoneVerificationMutation(String __typename, Boolean isSuccessfully, List<Error> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isSuccessfully = isSuccessfully;
      this.errors = errors;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean isSuccessfully() {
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
          // Passes the Boolean itself, so a null flag is written as null.
          writer.writeBoolean($responseFields[1], isSuccessfully);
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
        $toString = "DriverPhoneVerificationMutation{"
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
      if (o instanceof DriverPhoneVerificationMutation) {
        DriverPhoneVerificationMutation that = (DriverPhoneVerificationMutation) o;
        // Both isSuccessfully and errors use null-aware comparison, so two results match only when
        // each is null in both or equal in both. errors compares elements in order via
        // Error.equals.
        return this.__typename.equals(that.__typename)
         && ((this.isSuccessfully == null) ? (that.isSuccessfully == null) : this.isSuccessfully.equals(that.isSuccessfully))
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
        // A null flag adds 0, while true adds 1231 and false adds 1237 (Boolean.hashCode), so all
        // three states hash differently.
        h ^= (isSuccessfully == null) ? 0 : isSuccessfully.hashCode();
        h *= 1000003;
        // A null list adds 0, while an empty list adds 1, so null and empty errors stay distinct
        // here and in equals.
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DriverPhoneVerificationMutation> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public DriverPhoneVerificationMutation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Kept boxed, so a missing or null success value becomes a null field instead of a
        // default.
        final Boolean isSuccessfully = reader.readBoolean($responseFields[1]);
        // readList calls this ListReader once per element; each element is read as an object and
        // mapped by the shared Error.Mapper.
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
        return new DriverPhoneVerificationMutation(__typename, isSuccessfully, errors);
      }
    }
  }

  /**
   * One error entry: __typename is required and message may be null.
   */
  public static class Error {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename fails here; message is stored as given, null included.
     */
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
        // Equal when the type names match and the messages are both null or equal.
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
        // Example: with type-name hash t and a null message, h = (1000003 ^ t) * 1000003, and XOR
        // with 0 leaves it unchanged.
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
        // Reads in table order; message may be null because its field is optional.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }
}
