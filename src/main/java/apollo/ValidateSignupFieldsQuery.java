/*
 * Describes a GraphQL query that sends four required strings, name, cpf, email and mobileNumber,
 * to validateSignupFields and reads back a list of entries, each holding a field string and a
 * message string. A caller sets all four through Builder or the constructor, and both reject null.
 * Variables then exposes them as an ordered map and as a request-body writer. parse() hands the
 * reply to SimpleOperationResponseParser, which uses Data.Mapper to read the list and
 * ValidateSignupField.Mapper to read each element. The static $responseFields arrays are indexed
 * by position in both the mappers and the marshallers, so their order must match.
 */
package apollo;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

public final class ValidateSignupFieldsQuery implements Query<ValidateSignupFieldsQuery.Data, ValidateSignupFieldsQuery.Data, ValidateSignupFieldsQuery.Variables> {
  /**
   * Returned by operationId() and paired with QUERY_DOCUMENT, so changing the query text without
   * replacing this value leaves the two out of step.
   */
  public static final String OPERATION_ID = "322fe925c502d3fcd5fb7bd4b35cd51ee3003585fb6f6a5bb0c249ab631323ef";

  /**
   * All four variables are declared String! in the signature. That is why each one is checked for
   * null on the Java side before the operation can be built.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ValidateSignupFieldsQuery($name: String!, $cpf: String!, $email: String!, $mobileNumber: String!) {\n"
        + "  validateSignupFields(name: $name, cpf: $cpf, email: $email, mobileNumber: $mobileNumber) {\n"
        + "    __typename\n"
        + "    field\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ValidateSignupFieldsQuery";
    }
  };

  private final ValidateSignupFieldsQuery.Variables variables;

  /**
   * Each check throws NullPointerException naming the first null argument. An empty string passes,
   * because only null is rejected.
   */
  public ValidateSignupFieldsQuery(String name, String cpf, String email, String mobileNumber) {
    Utils.checkNotNull(name, "name == null");
    Utils.checkNotNull(cpf, "cpf == null");
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(mobileNumber, "mobileNumber == null");
    variables = new ValidateSignupFieldsQuery.Variables(name, cpf, email, mobileNumber);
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
  public ValidateSignupFieldsQuery.Data wrapData(ValidateSignupFieldsQuery.Data data) {
    return data;
  }

  @Override
  public ValidateSignupFieldsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ValidateSignupFieldsQuery.Data> responseFieldMapper() {
    // Builds a new Mapper on each call, and each Mapper owns its own ValidateSignupField mapper.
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
  public Response<ValidateSignupFieldsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ValidateSignupFieldsQuery.Data> parse(BufferedSource source) throws IOException {
    // The default adapters are enough because the reply holds only String values.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    /**
     * All four fields start null, so build() fails unless every setter has been called with a
     * non-null value.
     */
    private String name;

    private String cpf;

    private String email;

    private String mobileNumber;

    Builder() {
    }

    /**
     * Stores the value as given, null included; the null check waits until build().
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder cpf(String cpf) {
      this.cpf = cpf;
      return this;
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder mobileNumber(String mobileNumber) {
      this.mobileNumber = mobileNumber;
      return this;
    }

    /**
     * Checks in the same order as the constructor, so builder().build() with nothing set throws
     * with the message "name == null". The constructor then repeats the same checks.
     */
    public ValidateSignupFieldsQuery build() {
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(cpf, "cpf == null");
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(mobileNumber, "mobileNumber == null");
      return new ValidateSignupFieldsQuery(name, cpf, email, mobileNumber);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String name;

    private final String cpf;

    private final String email;

    private final String mobileNumber;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Every key is always added, in the order name, cpf, email, mobileNumber, which is also the
     * order valueMap() iterates.
     */
    Variables(String name, String cpf, String email, String mobileNumber) {
      this.name = name;
      this.cpf = cpf;
      this.email = email;
      this.mobileNumber = mobileNumber;
      this.valueMap.put("name", name);
      this.valueMap.put("cpf", cpf);
      this.valueMap.put("email", email);
      this.valueMap.put("mobileNumber", mobileNumber);
    }

    public String name() {
      return name;
    }

    public String cpf() {
      return cpf;
    }

    public String email() {
      return email;
    }

    public String mobileNumber() {
      return mobileNumber;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map, so callers cannot change the variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // All four values are written every time, in the same order as the map.
          writer.writeString("name", name);
          writer.writeString("cpf", cpf);
          writer.writeString("email", email);
          writer.writeString("mobileNumber", mobileNumber);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds a single root list field whose arguments each refer to the operation variable of the
     * same name rather than a literal value. The true flag marks the list itself as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("validateSignupFields", "validateSignupFields", new UnmodifiableMapBuilder<String, Object>(4)
        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "name")
        .build())
        .put("cpf", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "cpf")
        .build())
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
        .put("mobileNumber", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "mobileNumber")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the list; equals() and hashCode() treat that as
     * different from an empty list.
     */
    final List<ValidateSignupField> validateSignupFields;

    /**
     * These three fields lazily cache toString() and hashCode(). Because they are volatile, a
     * thread that sees the flag set also sees the stored hash, and a race at worst repeats the
     * computation.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<ValidateSignupField> validateSignupFields) {
      this.validateSignupFields = validateSignupFields;
    }

    public List<ValidateSignupField> validateSignupFields() {
      return this.validateSignupFields;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Casts each element to ValidateSignupField and writes it through that element's own
          // marshaller.
          writer.writeList($responseFields[0], validateSignupFields, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((ValidateSignupField) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "validateSignupFields=" + validateSignupFields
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
        return ((this.validateSignupFields == null) ? (that.validateSignupFields == null) : this.validateSignupFields.equals(that.validateSignupFields));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // One round of multiply by 1000003 then XOR. An empty list has hash 1, so the result is
      // 1000003 ^ 1 = 1000002, and a null list gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (validateSignupFields == null) ? 0 : validateSignupFields.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ValidateSignupField.Mapper validateSignupFieldFieldMapper = new ValidateSignupField.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads each item as an object and passes it to the shared element mapper. A null list
        // field gives a null result without calling the item reader.
        final List<ValidateSignupField> validateSignupFields = reader.readList($responseFields[0], new ResponseReader.ListReader<ValidateSignupField>() {
          @Override
          public ValidateSignupField read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ValidateSignupField>() {
              @Override
              public ValidateSignupField read(ResponseReader reader) {
                return validateSignupFieldFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(validateSignupFields);
      }
    }
  }

  public static class ValidateSignupField {
    /**
     * marshaller() and Mapper both index this array as 0 __typename, 1 field, 2 message. Only
     * __typename is non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("field", "field", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String field;

    final String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required, and a null throws NullPointerException, so a reply element without
     * it fails inside Mapper.map(). field and message may be null.
     */
    public ValidateSignupField(String __typename, String field, String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.field = field;
      this.message = message;
    }

    public String __typename() {
      return this.__typename;
    }

    public String field() {
      return this.field;
    }

    public String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], field);
          writer.writeString($responseFields[2], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ValidateSignupField{"
          + "__typename=" + __typename + ", "
          + "field=" + field + ", "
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
      if (o instanceof ValidateSignupField) {
        ValidateSignupField that = (ValidateSignupField) o;
        // __typename needs no null check because the constructor forbids null, while field and
        // message are compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.field == null) ? (that.field == null) : this.field.equals(that.field))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiply by 1000003 then XOR, using 0 for a null field or message. int
      // overflow wraps, so large products simply roll over.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (field == null) ? 0 : field.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ValidateSignupField> {
      @Override
      public ValidateSignupField map(ResponseReader reader) {
        // Reads the fields in array order. The constructor call that follows is where a missing
        // __typename is caught.
        final String __typename = reader.readString($responseFields[0]);
        final String field = reader.readString($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new ValidateSignupField(__typename, field, message);
      }
    }
  }
}
