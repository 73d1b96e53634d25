/*
 * Builds a GraphQL mutation that sends an integer pk and a message string, then reads back an
 * object carrying its type name and an optional boolean outcome. The constructor and Builder both
 * reject a null message, and Variables carries the two inputs as an ordered map and as a
 * marshaller. Responses are parsed through SimpleOperationResponseParser. The mapper from
 * responseFieldMapper builds Data, which delegates the nested object to AddIncidentMessage.Mapper.
 * The server's success field is aliased in the query, so the client reads and writes it under the
 * name isSuccessfully.
 */
package apollo.incident;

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
import java.util.Map;

import okio.BufferedSource;

public final class AddIncidentMessageMutation implements Mutation<AddIncidentMessageMutation.Data, AddIncidentMessageMutation.Data, AddIncidentMessageMutation.Variables> {
  /**
   * Returned unchanged by operationId(). It is a fixed value stored with the query text.
   */
  public static final String OPERATION_ID = "baf17fec50b370d5d4933863655c157b6da3aa6ae1adb5725bfa63b0629d5e1a";

  /**
   * The alias isSuccessfully: success makes the reply use the key isSuccessfully. For this reason
   * the response descriptor pairs that response name with the field name success.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation AddIncidentMessageMutation($pk: Int!, $message: String!) {\n"
        + "  addIncidentMessage(input: {pk: $pk, message: $message}) {\n"
        + "    __typename\n"
        + "    isSuccessfully: success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddIncidentMessageMutation";
    }
  };

  private final AddIncidentMessageMutation.Variables variables;

  /**
   * Rejects a null message. pk is a primitive int and is passed through as given, including 0.
   */
  public AddIncidentMessageMutation(int pk, String message) {
    Utils.checkNotNull(message, "message == null");
    variables = new AddIncidentMessageMutation.Variables(pk, message);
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
   * The response data type and the wrapped result type are the same, so data is returned
   * unchanged.
   */
  @Override
  public AddIncidentMessageMutation.Data wrapData(AddIncidentMessageMutation.Data data) {
    return data;
  }

  @Override
  public AddIncidentMessageMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddIncidentMessageMutation.Data> responseFieldMapper() {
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
  public Response<AddIncidentMessageMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AddIncidentMessageMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * pk defaults to 0 if never set, and build() sends it silently. A missing message makes build()
   * throw.
   */
  public static final class Builder {
    private int pk;

    private String message;

    Builder() {
    }

    public Builder pk(int pk) {
      this.pk = pk;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public AddIncidentMessageMutation build() {
      Utils.checkNotNull(message, "message == null");
      return new AddIncidentMessageMutation(pk, message);
    }
  }

  /**
   * Keeps the final fields used by marshaller() and valueMap in step. Both list pk before message.
   */
  public static final class Variables extends Operation.Variables {
    private final int pk;

    private final String message;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int pk, String message) {
      this.pk = pk;
      this.message = message;
      // pk is autoboxed to Integer for the map.
      this.valueMap.put("pk", pk);
      this.valueMap.put("message", message);
    }

    public int pk() {
      return pk;
    }

    public String message() {
      return message;
    }

    /**
     * Read-only view over the insertion-ordered map, so callers cannot change the variables sent.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("pk", pk);
          writer.writeString("message", message);
        }
      };
    }
  }

  /**
   * Root of the reply, holding one optional addIncidentMessage object.
   */
  public static class Data implements Operation.Data {
    /**
     * The input argument is an object whose pk and message entries refer to variables by name.
     * These names must match the keys Variables writes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addIncidentMessage", "addIncidentMessage", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("pk", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "pk")
          .build())
          .put("message", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "message")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final AddIncidentMessage addIncidentMessage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AddIncidentMessage addIncidentMessage) {
      this.addIncidentMessage = addIncidentMessage;
    }

    public AddIncidentMessage addIncidentMessage() {
      return this.addIncidentMessage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], addIncidentMessage != null ? addIncidentMessage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addIncidentMessage=" + addIncidentMessage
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
        return ((this.addIncidentMessage == null) ? (that.addIncidentMessage == null) : this.addIncidentMessage.equals(that.addIncidentMessage));
      }
      return false;
    }

    /**
     * Example: with a null child, the result is 1 * 1000003 ^ 0 = 1000003. The memo flag, not the
     * hash value, marks whether it has been computed.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addIncidentMessage == null) ? 0 : addIncidentMessage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AddIncidentMessage.Mapper addIncidentMessageFieldMapper = new AddIncidentMessage.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final AddIncidentMessage addIncidentMessage = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddIncidentMessage>() {
          @Override
          public AddIncidentMessage read(ResponseReader reader) {
            return addIncidentMessageFieldMapper.map(reader);
          }
        });
        // Data is built even when the nested object was absent, in which case it holds null.
        return new Data(addIncidentMessage);
      }
    }
  }

  public static class AddIncidentMessage {
    /**
     * Index 1 uses response name isSuccessfully and field name success, matching the alias in the
     * query. Both the marshaller and Mapper rely on these index positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSuccessfully", "success", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed Boolean, so a missing outcome stays null rather than false. Callers must check for
     * null before unboxing.
     */
    final Boolean isSuccessfully;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; isSuccessfully may be null.
     */
    public AddIncidentMessage(String __typename, Boolean isSuccessfully) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isSuccessfully = isSuccessfully;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean isSuccessfully() {
      return this.isSuccessfully;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isSuccessfully);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddIncidentMessage{"
          + "__typename=" + __typename + ", "
          + "isSuccessfully=" + isSuccessfully
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddIncidentMessage) {
        AddIncidentMessage that = (AddIncidentMessage) o;
        // __typename is never null after construction, so it is compared directly. isSuccessfully
        // uses null-aware equality.
        return this.__typename.equals(that.__typename)
         && ((this.isSuccessfully == null) ? (that.isSuccessfully == null) : this.isSuccessfully.equals(that.isSuccessfully));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: __typename "A" (hashCode 65) gives 1000003 ^ 65 = 999938. That value is
      // multiplied by 1000003 with int overflow, then xored with Boolean.hashCode, or 0 when null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (isSuccessfully == null) ? 0 : isSuccessfully.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddIncidentMessage> {
      @Override
      public AddIncidentMessage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean returns a Boolean, so an absent or null value passes straight to the
        // constructor as null.
        final Boolean isSuccessfully = reader.readBoolean($responseFields[1]);
        return new AddIncidentMessage(__typename, isSuccessfully);
      }
    }
  }
}
