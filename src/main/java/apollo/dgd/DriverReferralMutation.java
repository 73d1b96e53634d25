/*
 * Describes a GraphQL mutation that submits one required referralCode string and reads back a
 * result object with a success flag and an optional list of error entries. The caller supplies the
 * code through the constructor or the Builder. Variables keeps it both as a field, which its
 * InputFieldMarshaller writes, and in a value map; the argument map on Data's response field
 * refers to it by name. On the way back, parse hands the body to Data.Mapper, which calls
 * DriverReferralMutation1.Mapper, which maps each list element with Error.Mapper, and the
 * marshallers write the same tree back out. The order of each $responseFields array is what ties a
 * mapper to its marshaller.
 */
package apollo.dgd;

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

public final class DriverReferralMutation implements Mutation<DriverReferralMutation.Data, DriverReferralMutation.Data, DriverReferralMutation.Variables> {
  public static final String OPERATION_ID = "a976aa0cce9c573586cfd0b4eee90d20454d11a041680486402e4b69e9677736";

  /**
   * The document aliases the server field success as isSuccessfully, which is why the matching
   * response entry has different response and field names; the variable name referralCode must
   * stay identical here, in Variables and in the argument map.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DriverReferralMutation($referralCode: String!) {\n"
        + "  driverReferralMutation(input: {referralCode: $referralCode}) {\n"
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
      return "DriverReferralMutation";
    }
  };

  private final DriverReferralMutation.Variables variables;

  /**
   * Rejects a null code up front, since the document declares the variable as String! (non-null),
   * so Variables never holds null.
   */
  public DriverReferralMutation(String referralCode) {
    Utils.checkNotNull(referralCode, "referralCode == null");
    variables = new DriverReferralMutation.Variables(referralCode);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  @Override
  public DriverReferralMutation.Data wrapData(DriverReferralMutation.Data data) {
    return data;
  }

  @Override
  public DriverReferralMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DriverReferralMutation.Data> responseFieldMapper() {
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
  public Response<DriverReferralMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DriverReferralMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Stays mutable until build(), which throws if referralCode was never set or was set to null;
   * the mutation constructor then repeats the check.
   */
  public static final class Builder {
    private String referralCode;

    Builder() {
    }

    public Builder referralCode(String referralCode) {
      this.referralCode = referralCode;
      return this;
    }

    public DriverReferralMutation build() {
      Utils.checkNotNull(referralCode, "referralCode == null");
      return new DriverReferralMutation(referralCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String referralCode;

    /**
     * Filled once in the constructor and exposed only through an unmodifiable view, so its single
     * entry cannot drift from the referralCode field.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String referralCode) {
      this.referralCode = referralCode;
      this.valueMap.put("referralCode", referralCode);
    }

    public String referralCode() {
      return referralCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes under the same key used in valueMap and in the document's $referralCode, so the
          // value binds to that variable.
          writer.writeString("referralCode", referralCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map mirrors input: {referralCode: $referralCode} from the document; kind
     * Variable with variableName referralCode means the value comes from the operation's
     * variables, not from a literal. The field is optional (true), so Data may hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("driverReferralMutation", "driverReferralMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("referralCode", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "referralCode")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final DriverReferralMutation1 driverReferralMutation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DriverReferralMutation1 driverReferralMutation) {
      this.driverReferralMutation = driverReferralMutation;
    }

    public DriverReferralMutation1 driverReferralMutation() {
      return this.driverReferralMutation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the result object is null, null is written in place of a nested marshaller.
          writer.writeObject($responseFields[0], driverReferralMutation != null ? driverReferralMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "driverReferralMutation=" + driverReferralMutation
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
        return ((this.driverReferralMutation == null) ? (that.driverReferralMutation == null) : this.driverReferralMutation.equals(that.driverReferralMutation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other classes: h starts at 1, is multiplied by 1000003 and XORed with
      // the field hash, so a null result gives exactly 1000003; the hash is stored before the flag
      // is set.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (driverReferralMutation == null) ? 0 : driverReferralMutation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DriverReferralMutation1.Mapper driverReferralMutation1FieldMapper = new DriverReferralMutation1.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final DriverReferralMutation1 driverReferralMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DriverReferralMutation1>() {
          @Override
          public DriverReferralMutation1 read(ResponseReader reader) {
            return driverReferralMutation1FieldMapper.map(reader);
          }
        });
        return new Data(driverReferralMutation);
      }
    }
  }

  public static class DriverReferralMutation1 {
    /**
     * Response name isSuccessfully against field name success follows the alias in the document;
     * errors is optional and may be null, while __typename and isSuccessfully are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSuccessfully", "success", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean isSuccessfully;

    final List<Error> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; errors is kept as the same reference, without a copy, and may be
     * null.
     */
    public DriverReferralMutation1(String __typename, boolean isSuccessfully, List<Error> errors) {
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
          // Each item is cast to Error and written through its own marshaller; the cast matches
          // the declared List<Error> element type.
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
        $toString = "DriverReferralMutation1{"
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
      if (o instanceof DriverReferralMutation1) {
        DriverReferralMutation1 that = (DriverReferralMutation1) o;
        // A null errors list equals only another null list; a non-null one uses List.equals, which
        // compares the elements in order through Error.equals.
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the primitive flag still
        // changes the hash.
        h ^= Boolean.valueOf(isSuccessfully).hashCode();
        h *= 1000003;
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DriverReferralMutation1> {
      /**
       * One Error.Mapper is created per Mapper and reused for every list element, since mapping an
       * element keeps no state between calls.
       */
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public DriverReferralMutation1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean isSuccessfully = reader.readBoolean($responseFields[1]);
        // Each element is read through a nested ObjectReader that delegates to errorFieldMapper;
        // the resulting list goes to the constructor without a null check because errors is
        // optional.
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
        return new DriverReferralMutation1(__typename, isSuccessfully, errors);
      }
    }
  }

  public static class Error {
    /**
     * message is optional, so an error entry may lack text; __typename is required and is checked
     * in the constructor.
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
        // message is compared with a null guard because the constructor accepts null for it, while
        // __typename is compared directly.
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
        // A null message contributes 0, so such an Error hashes as (1000003 ^ typenameHash) *
        // 1000003.
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        // Reads in array order; a null message passes straight to the constructor, which allows
        // it.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }
}
