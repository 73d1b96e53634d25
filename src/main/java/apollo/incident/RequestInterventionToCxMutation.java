/*
 * Builds a GraphQL mutation that sends a single integer pk and asks only for the type name of the
 * returned object. This means a reply tells the caller only whether that object came back and what
 * its type name is. The constructor and Builder accept any int without checks. Variables exposes
 * pk as a one-entry read-only map and through a marshaller. Parsing goes through
 * SimpleOperationResponseParser, and the mapper from responseFieldMapper builds Data, which
 * delegates the nested object to RequestInterventionToCx.Mapper.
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

public final class RequestInterventionToCxMutation implements Mutation<RequestInterventionToCxMutation.Data, RequestInterventionToCxMutation.Data, RequestInterventionToCxMutation.Variables> {
  /**
   * Returned unchanged by operationId(). It is a fixed value kept with the query text.
   */
  public static final String OPERATION_ID = "ff14b2f617f26f244b3232b33a02e9af64d44c08a86714abd152ec866cd27b62";

  /**
   * Selects only __typename on the result. The $pk variable name must match the key Variables
   * writes and the variableName in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RequestInterventionToCxMutation($pk: Int!) {\n"
        + "  requestInterventionToCx(input: {pk: $pk}) {\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RequestInterventionToCxMutation";
    }
  };

  private final RequestInterventionToCxMutation.Variables variables;

  /**
   * There is no null check because the only input is a primitive int.
   */
  public RequestInterventionToCxMutation(int pk) {
    variables = new RequestInterventionToCxMutation.Variables(pk);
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
   * Data is also the wrapped result type, so no conversion happens.
   */
  @Override
  public RequestInterventionToCxMutation.Data wrapData(RequestInterventionToCxMutation.Data data) {
    return data;
  }

  @Override
  public RequestInterventionToCxMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RequestInterventionToCxMutation.Data> responseFieldMapper() {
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
  public Response<RequestInterventionToCxMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RequestInterventionToCxMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * build() never throws. If pk was never set, the mutation is sent with pk = 0.
   */
  public static final class Builder {
    private int pk;

    Builder() {
    }

    public Builder pk(int pk) {
      this.pk = pk;
      return this;
    }

    public RequestInterventionToCxMutation build() {
      return new RequestInterventionToCxMutation(pk);
    }
  }

  /**
   * The field and valueMap hold the same pk value. marshaller() writes the field, and valueMap()
   * exposes the map.
   */
  public static final class Variables extends Operation.Variables {
    private final int pk;

    /**
     * Transient, so it is excluded from Java serialization. It holds only the pk entry, boxed as
     * Integer.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int pk) {
      this.pk = pk;
      this.valueMap.put("pk", pk);
    }

    public int pk() {
      return pk;
    }

    /**
     * Unmodifiable view, so callers cannot add or remove variables.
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
        }
      };
    }
  }

  /**
   * Root of the reply, holding one optional requestInterventionToCx object.
   */
  public static class Data implements Operation.Data {
    /**
     * The input argument has one entry, pk, marked as a variable reference and resolved by name
     * against Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("requestInterventionToCx", "requestInterventionToCx", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("pk", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "pk")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries no value for the field. This is the caller's main signal, since
     * the object holds nothing but __typename.
     */
    final RequestInterventionToCx requestInterventionToCx;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(RequestInterventionToCx requestInterventionToCx) {
      this.requestInterventionToCx = requestInterventionToCx;
    }

    public RequestInterventionToCx requestInterventionToCx() {
      return this.requestInterventionToCx;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], requestInterventionToCx != null ? requestInterventionToCx.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and cached. The child's own toString is also cached.
      if ($toString == null) {
        $toString = "Data{"
          + "requestInterventionToCx=" + requestInterventionToCx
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
        return ((this.requestInterventionToCx == null) ? (that.requestInterventionToCx == null) : this.requestInterventionToCx.equals(that.requestInterventionToCx));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null child, h = 1 * 1000003 ^ 0 = 1000003. The separate memo flag lets a
      // computed 0 still count as cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (requestInterventionToCx == null) ? 0 : requestInterventionToCx.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final RequestInterventionToCx.Mapper requestInterventionToCxFieldMapper = new RequestInterventionToCx.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the object at descriptor index 0 and hands it to the reused child mapper. Absence
        // yields null in Data.
        final RequestInterventionToCx requestInterventionToCx = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RequestInterventionToCx>() {
          @Override
          public RequestInterventionToCx read(ResponseReader reader) {
            return requestInterventionToCxFieldMapper.map(reader);
          }
        });
        return new Data(requestInterventionToCx);
      }
    }
  }

  /**
   * The result object for this mutation, which carries only its GraphQL type name.
   */
  public static class RequestInterventionToCx {
    /**
     * Single descriptor, marked non-optional by its false argument. The marshaller and Mapper both
     * read it at index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires a non-null type name; checkNotNull rejects null before the field is set.
     */
    public RequestInterventionToCx(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RequestInterventionToCx{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RequestInterventionToCx) {
        RequestInterventionToCx that = (RequestInterventionToCx) o;
        // __typename is guaranteed non-null by the constructor, so it is compared without a null
        // check.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: __typename "A" (hashCode 65) gives 1000003 ^ 65 = 999938, which is then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RequestInterventionToCx> {
      @Override
      public RequestInterventionToCx map(ResponseReader reader) {
        // If the reply has no type name, readString gives null and the constructor's check rejects
        // it.
        final String __typename = reader.readString($responseFields[0]);
        return new RequestInterventionToCx(__typename);
      }
    }
  }
}
