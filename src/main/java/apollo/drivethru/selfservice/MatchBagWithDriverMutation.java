/*
 * Builds a GraphQL mutation that sends a bag seal string and an integer driver id, then turns the
 * server's reply into typed objects holding an optional offer id and an optional list of error
 * messages. Callers create it through the constructor or Builder, and both reject a null bagSeal.
 * The values are kept in Variables, which exposes them as an ordered read-only map and through a
 * marshaller that writes them as input fields. On the way back, parse hands the body to
 * SimpleOperationResponseParser, and the mapper from responseFieldMapper builds Data, which
 * delegates to MatchBagWithDriverMutation1.Mapper and then to Error.Mapper for each list item.
 * Each response class reads and writes its fields in the order of its own $responseFields table.
 */
package apollo.drivethru.selfservice;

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

public final class MatchBagWithDriverMutation implements Mutation<MatchBagWithDriverMutation.Data, MatchBagWithDriverMutation.Data, MatchBagWithDriverMutation.Variables> {
  /**
   * Returned unchanged by operationId(). It is a fixed value kept next to the query text, not
   * computed at runtime.
   */
  public static final String OPERATION_ID = "91da9c668c836199e3724e588c06edace71c13354cb801f32af19255303bb4f4";

  /**
   * Minified once when the class loads. The names $bagSeal and $driverId declared here must match
   * the keys written by Variables and the variableName entries in Data.$responseFields, or the
   * values sent will not bind to the document's variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation MatchBagWithDriverMutation($bagSeal: String!, $driverId: Int!) {\n"
        + "  matchBagWithDriverMutation(input: {bagSeal: $bagSeal, driverId: $driverId}) {\n"
        + "    __typename\n"
        + "    offerId\n"
        + "    errors {\n"
        + "      __typename\n"
        + "      message\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance returned by name(), reporting the same name the query document
   * declares.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MatchBagWithDriverMutation";
    }
  };

  /**
   * Set once in the constructor, so every call to variables() returns the same instance.
   */
  private final MatchBagWithDriverMutation.Variables variables;

  /**
   * Only bagSeal is checked. driverId is a primitive, so any int, including 0 or a negative value,
   * is passed through unchanged.
   */
  public MatchBagWithDriverMutation(String bagSeal, int driverId) {
    Utils.checkNotNull(bagSeal, "bagSeal == null");
    variables = new MatchBagWithDriverMutation.Variables(bagSeal, driverId);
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
   * The response data type and the wrapped result type are the same here, so data is returned
   * without conversion.
   */
  @Override
  public MatchBagWithDriverMutation.Data wrapData(MatchBagWithDriverMutation.Data data) {
    return data;
  }

  @Override
  public MatchBagWithDriverMutation.Variables variables() {
    return variables;
  }

  /**
   * Each call creates a fresh Data.Mapper, which in turn creates its own
   * MatchBagWithDriverMutation1.Mapper field.
   */
  @Override
  public ResponseFieldMapper<MatchBagWithDriverMutation.Data> responseFieldMapper() {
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
  public Response<MatchBagWithDriverMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Shortcut that parses with ScalarTypeAdapters.DEFAULT; the operation declares no custom
   * scalars.
   */
  @Override
  public Response<MatchBagWithDriverMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fields start as null and 0. Calling build() without bagSeal throws from checkNotNull, while an
   * unset driverId is sent as 0 with no error.
   */
  public static final class Builder {
    private String bagSeal;

    private int driverId;

    Builder() {
    }

    public Builder bagSeal(String bagSeal) {
      this.bagSeal = bagSeal;
      return this;
    }

    public Builder driverId(int driverId) {
      this.driverId = driverId;
      return this;
    }

    public MatchBagWithDriverMutation build() {
      Utils.checkNotNull(bagSeal, "bagSeal == null");
      return new MatchBagWithDriverMutation(bagSeal, driverId);
    }
  }

  /**
   * Holds the inputs in two forms that must stay in step: the final fields read by marshaller()
   * and valueMap read by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String bagSeal;

    private final int driverId;

    /**
     * LinkedHashMap keeps insertion order, so bagSeal comes before driverId, the same order
     * marshaller writes them. Marking it transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String bagSeal, int driverId) {
      this.bagSeal = bagSeal;
      this.driverId = driverId;
      this.valueMap.put("bagSeal", bagSeal);
      // driverId is autoboxed to Integer when stored in the map.
      this.valueMap.put("driverId", driverId);
    }

    public String bagSeal() {
      return bagSeal;
    }

    public int driverId() {
      return driverId;
    }

    /**
     * Returns a read-only view, so callers cannot add or remove entries. Attempting to do so
     * throws UnsupportedOperationException.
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
          writer.writeString("bagSeal", bagSeal);
          writer.writeInt("driverId", driverId);
        }
      };
    }
  }

  /**
   * Root of the reply. It holds the single top-level object, which may be null because its field
   * is declared optional by the true argument.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the top-level field and its arguments. The input object's bagSeal and driverId
     * entries are marked as Variable references, so they are resolved by name against Variables
     * rather than holding literal values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("matchBagWithDriverMutation", "matchBagWithDriverMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("bagSeal", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "bagSeal")
          .build())
          .put("driverId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "driverId")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final MatchBagWithDriverMutation1 matchBagWithDriverMutation;

    /**
     * Lazily filled caches for toString and hashCode. The volatile fields make a computed value
     * visible across threads, and because the inputs are final, a race at worst computes the same
     * value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(MatchBagWithDriverMutation1 matchBagWithDriverMutation) {
      this.matchBagWithDriverMutation = matchBagWithDriverMutation;
    }

    public MatchBagWithDriverMutation1 matchBagWithDriverMutation() {
      return this.matchBagWithDriverMutation;
    }

    /**
     * Writes the top-level object back out. A null child is written as null rather than having
     * marshaller() called on it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], matchBagWithDriverMutation != null ? matchBagWithDriverMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "matchBagWithDriverMutation=" + matchBagWithDriverMutation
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
        return ((this.matchBagWithDriverMutation == null) ? (that.matchBagWithDriverMutation == null) : this.matchBagWithDriverMutation.equals(that.matchBagWithDriverMutation));
      }
      return false;
    }

    /**
     * Example: with a null child, h = 1 * 1000003 = 1000003, and xor with 0 leaves 1000003. A
     * separate memo flag is needed because a real hash can be 0, so 0 cannot mean "not computed".
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (matchBagWithDriverMutation == null) ? 0 : matchBagWithDriverMutation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is created per Data.Mapper and reused on every map call.
       */
      final MatchBagWithDriverMutation1.Mapper matchBagWithDriverMutation1FieldMapper = new MatchBagWithDriverMutation1.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is read through the descriptor at index 0 and handed to the child
        // mapper. If the reply has no value for it, Data receives null.
        final MatchBagWithDriverMutation1 matchBagWithDriverMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<MatchBagWithDriverMutation1>() {
          @Override
          public MatchBagWithDriverMutation1 read(ResponseReader reader) {
            return matchBagWithDriverMutation1FieldMapper.map(reader);
          }
        });
        return new Data(matchBagWithDriverMutation);
      }
    }
  }

  /**
   * Payload of the mutation: a required __typename, an optional offerId and an optional list of
   * Error entries.
   */
  public static class MatchBagWithDriverMutation1 {
    /**
     * Positions are fixed (0 __typename, 1 offerId, 2 errors). The marshaller and Mapper both
     * index into this table, so reordering it breaks reading and writing together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("offerId", "offerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String offerId;

    final List<Error> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked. offerId and errors may be null, and the errors list is
     * stored as given.
     */
    public MatchBagWithDriverMutation1(String __typename, String offerId, List<Error> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.offerId = offerId;
      this.errors = errors;
    }

    public String __typename() {
      return this.__typename;
    }

    public String offerId() {
      return this.offerId;
    }

    public List<Error> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], offerId);
          // Each item is cast to Error and written through its own marshaller, so a list holding
          // anything else throws ClassCastException.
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
        $toString = "MatchBagWithDriverMutation1{"
          + "__typename=" + __typename + ", "
          + "offerId=" + offerId + ", "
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
      if (o instanceof MatchBagWithDriverMutation1) {
        MatchBagWithDriverMutation1 that = (MatchBagWithDriverMutation1) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // other two fields use null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.offerId == null) ? (that.offerId == null) : this.offerId.equals(that.offerId))
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Fields are folded in order, multiplying by 1000003 before each xor. Example: __typename
      // "A" has hashCode 65, so h = 1000003 ^ 65 = 999938. The next multiply overflows and wraps
      // as an int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (offerId == null) ? 0 : offerId.hashCode();
        h *= 1000003;
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MatchBagWithDriverMutation1> {
      /**
       * Reused for every element of the errors list.
       */
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public MatchBagWithDriverMutation1 map(ResponseReader reader) {
        // Reads follow table order. If __typename comes back null, the constructor's checkNotNull
        // rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final String offerId = reader.readString($responseFields[1]);
        // Each element is read as a nested object and mapped by errorFieldMapper. The list as a
        // whole may be null because the field is optional.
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
        return new MatchBagWithDriverMutation1(__typename, offerId, errors);
      }
    }
  }

  /**
   * A single error entry with a required __typename and an optional message.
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
     * Only __typename is checked; a null message is kept as null.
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
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    /**
     * Same scheme as the payload class. Example: if message is null, the last step multiplies by
     * 1000003 and xors with 0.
     */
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
        // Reads __typename and message in the same order as $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }
}
