/*
 * Describes a GraphQL query with no inputs that fetches the available transport types, each with
 * an integer id and a name, and maps the response into immutable value objects. The root field is
 * itself a list, so Data holds a List of AvailableTransportType directly. Data.Mapper reads each
 * element as a nested object through one shared child mapper. Both levels can write themselves
 * back through marshallers that index the same $responseFields tables, and both cache toString and
 * hashCode after first use.
 */
package apollo;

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
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.BufferedSource;

public final class AvailableTransportTypesQuery implements Query<AvailableTransportTypesQuery.Data, AvailableTransportTypesQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(). As a literal, it does not change when QUERY_DOCUMENT is
   * edited.
   */
  public static final String OPERATION_ID = "2f31f3f1f4bce1a527f10b19bbc1e4cdc698a4b1f284ea0cd50ddc0ac9abc291";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AvailableTransportTypesQuery {\n"
        + "  availableTransportTypes {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AvailableTransportTypesQuery";
    }
  };

  private final Operation.Variables variables;

  /**
   * Always Operation.EMPTY_VARIABLES, because the query takes no arguments.
   */
  public AvailableTransportTypesQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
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
  public AvailableTransportTypesQuery.Data wrapData(AvailableTransportTypesQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AvailableTransportTypesQuery.Data> responseFieldMapper() {
    // Returns a new Data.Mapper each call; its one child mapper is reused for every list element
    // in that read.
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
  public Response<AvailableTransportTypesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates parsing entirely, passing this operation so the parser holds its mapper and
    // wrapData.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AvailableTransportTypesQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    Builder() {
    }

    public AvailableTransportTypesQuery build() {
      return new AvailableTransportTypesQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The root field is a list marked optional, so the whole list may be null. In equals, a null
     * list is distinct from an empty one.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("availableTransportTypes", "availableTransportTypes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<AvailableTransportType> availableTransportTypes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<AvailableTransportType> availableTransportTypes) {
      this.availableTransportTypes = availableTransportTypes;
    }

    public List<AvailableTransportType> availableTransportTypes() {
      return this.availableTransportTypes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each item is cast to AvailableTransportType and written through its own marshaller, so
          // the list must hold only that type.
          writer.writeList($responseFields[0], availableTransportTypes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((AvailableTransportType) item).marshaller());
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
          + "availableTransportTypes=" + availableTransportTypes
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
        return ((this.availableTransportTypes == null) ? (that.availableTransportTypes == null) : this.availableTransportTypes.equals(that.availableTransportTypes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // One field: the result is 1000003 ^ listHash, or exactly 1000003 when the list is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (availableTransportTypes == null) ? 0 : availableTransportTypes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AvailableTransportType.Mapper availableTransportTypeFieldMapper = new AvailableTransportType.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once per element, and each element is read as a nested
        // object and mapped by availableTransportTypeFieldMapper.
        final List<AvailableTransportType> availableTransportTypes = reader.readList($responseFields[0], new ResponseReader.ListReader<AvailableTransportType>() {
          @Override
          public AvailableTransportType read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AvailableTransportType>() {
              @Override
              public AvailableTransportType read(ResponseReader reader) {
                return availableTransportTypeFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(availableTransportTypes);
      }
    }
  }

  /**
   * One transport type: __typename and name are required strings, and id is a required int read
   * with readInt.
   */
  public static class AvailableTransportType {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AvailableTransportType(String __typename, int id, String name) {
      // checkNotNull is applied to both strings; id is a primitive and needs no check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AvailableTransportType{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AvailableTransportType) {
        AvailableTransportType that = (AvailableTransportType) o;
        // id is compared with == because it is a primitive int.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // id is XOR-ed in directly as its own hash. With typename hash T, name hash N and id 7: h =
      // 1000003 ^ T, then (h * 1000003) ^ 7, then (h * 1000003) ^ N.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AvailableTransportType> {
      @Override
      public AvailableTransportType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads follow the table: [0] __typename, [1] id, [2] name. The marshaller writes in the
        // same order.
        final int id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new AvailableTransportType(__typename, id, name);
      }
    }
  }
}
