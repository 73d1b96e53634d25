/*
 * Defines a GraphQL mutation that sends one required email string and reads back a
 * requestEmailVerification result with a success flag and an optional list of error messages.
 * Callers create it through the constructor or the Builder, and both reject a null email. The
 * client sends queryDocument along with variables(), whose marshaller writes that single input.
 * parse hands the reply to SimpleOperationResponseParser with Data.Mapper, which reads the
 * top-level object and passes it to RequestEmailVerification.Mapper, which in turn maps each list
 * element through Error.Mapper. Every result type is immutable and caches its toString and
 * hashCode after first use.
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

public final class RequestEmailVerificationMutation implements Mutation<RequestEmailVerificationMutation.Data, RequestEmailVerificationMutation.Data, RequestEmailVerificationMutation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class derives or checks it.
   */
  public static final String OPERATION_ID = "38753c113ea3b5a54e5e142e07555b824680f224aac3f06b6c2582f0876300cd";

  /**
   * $email sits inside an inline input object, and success is requested under the alias
   * isSuccessfully, so the reply's JSON key is isSuccessfully. The field table below relies on
   * that alias.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RequestEmailVerificationMutation($email: String!) {\n"
        + "  requestEmailVerification(input: {email: $email}) {\n"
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
      return "RequestEmailVerificationMutation";
    }
  };

  private final RequestEmailVerificationMutation.Variables variables;

  /**
   * Rejecting null here means Variables never holds a null email. An empty string is not checked
   * and is sent as it is.
   */
  public RequestEmailVerificationMutation(String email) {
    Utils.checkNotNull(email, "email == null");
    variables = new RequestEmailVerificationMutation.Variables(email);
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
  public RequestEmailVerificationMutation.Data wrapData(RequestEmailVerificationMutation.Data data) {
    return data;
  }

  @Override
  public RequestEmailVerificationMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RequestEmailVerificationMutation.Data> responseFieldMapper() {
    // A fresh mapper per call; its nested mappers hold no per-response state.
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
  public Response<RequestEmailVerificationMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RequestEmailVerificationMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses the default adapters. Every field here is a String, a boolean or a list of objects, so
    // no custom scalar mapping is involved.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable and not tied to any instance. email may be set more than once and the last value wins;
   * build() fails if it was never set or was set to null.
   */
  public static final class Builder {
    private String email;

    Builder() {
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public RequestEmailVerificationMutation build() {
      // Checked here as well as in the constructor, so a missing email fails at build() with the
      // same message.
      Utils.checkNotNull(email, "email == null");
      return new RequestEmailVerificationMutation(email);
    }
  }

  /**
   * Holds the one input value in two forms: the field that the marshaller writes and the map that
   * valueMap() exposes.
   */
  public static final class Variables extends Operation.Variables {
    private final String email;

    /**
     * LinkedHashMap keeps insertion order. It is filled only in the constructor, so the map and
     * the email field always agree.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String email) {
      this.email = email;
      this.valueMap.put("email", email);
    }

    public String email() {
      return email;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view: callers cannot add or remove entries through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value under the name "email", which matches $email in the document;
          // renaming one without the other breaks the request.
          writer.writeString("email", email);
        }
      };
    }
  }

  /**
   * Root of the reply. requestEmailVerification may be null because its field is marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map mirrors input: {email: $email} from the document. The value is recorded as
     * a Variable reference to email, not as a literal, so the map never holds the address itself.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("requestEmailVerification", "requestEmailVerification", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("email", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "email")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final RequestEmailVerification requestEmailVerification;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(RequestEmailVerification requestEmailVerification) {
      this.requestEmailVerification = requestEmailVerification;
    }

    public RequestEmailVerification requestEmailVerification() {
      return this.requestEmailVerification;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], requestEmailVerification != null ? requestEmailVerification.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "requestEmailVerification=" + requestEmailVerification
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
        return ((this.requestEmailVerification == null) ? (that.requestEmailVerification == null) : this.requestEmailVerification.equals(that.requestEmailVerification));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with a null child: h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003, which
      // is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (requestEmailVerification == null) ? 0 : requestEmailVerification.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final RequestEmailVerification.Mapper requestEmailVerificationFieldMapper = new RequestEmailVerification.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback builds only the nested object, and the field mapper is reused because it
        // keeps no state.
        final RequestEmailVerification requestEmailVerification = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RequestEmailVerification>() {
          @Override
          public RequestEmailVerification read(ResponseReader reader) {
            return requestEmailVerificationFieldMapper.map(reader);
          }
        });
        return new Data(requestEmailVerification);
      }
    }
  }

  /**
   * The mutation's result. isSuccessfully is a primitive boolean because its field is not
   * optional, while errors may be null; the constructor rejects only a null __typename.
   */
  public static class RequestEmailVerification {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSuccessfully", "success", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean isSuccessfully;

    /**
     * Inside this file, unqualified Error means the nested Error class below, not java.lang.Error.
     * The constructor stores the list it is given.
     */
    final List<Error> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RequestEmailVerification(String __typename, boolean isSuccessfully, List<Error> errors) {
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
          // Each item is cast to the nested Error and written through its own marshaller, in list
          // order.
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
        $toString = "RequestEmailVerification{"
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
      if (o instanceof RequestEmailVerification) {
        RequestEmailVerification that = (RequestEmailVerification) o;
        // __typename is compared directly because the constructor forbids null. errors uses
        // List.equals, which compares elements in order with Error.equals.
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
        // The flag is boxed to use Boolean.hashCode, which is 1231 for true and 1237 for false.
        h ^= Boolean.valueOf(isSuccessfully).hashCode();
        h *= 1000003;
        // A null list adds 0, while an empty list hashes to 1. So null and empty errors hash
        // differently, and equals also treats them as unequal.
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RequestEmailVerification> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public RequestEmailVerification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean isSuccessfully = reader.readBoolean($responseFields[1]);
        // readList calls this ListReader once per element. Each element is read as an object and
        // mapped by the single shared Error.Mapper.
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
        return new RequestEmailVerification(__typename, isSuccessfully, errors);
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
     * A null __typename fails here; a null message is accepted.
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
        // Two errors are equal when their type names match and their messages are either both null
        // or equal.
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
        // Example with a null message: h = (1000003 ^ t) * 1000003, where t is the type-name hash,
        // then XOR with 0 leaves it unchanged.
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        // Reads in table order; message may come back null because its field is optional.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }
}
