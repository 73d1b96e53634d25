/*
 * Describes one GraphQL mutation that accepts an offer, given an integer offerId and an
 * offerChannel string, and turns its JSON response into immutable value objects. A caller creates
 * the operation through the constructor or the Builder. Both fix the two inputs in Variables,
 * which exposes them as a name-keyed map and also writes them through an InputFieldMarshaller.
 * Parsing is handed to SimpleOperationResponseParser together with this operation. Data.Mapper
 * then reads the response top-down: Data holds AcceptOfferMutation1, which holds the success flag
 * and a list of Error objects. Each value class can write itself back out through its marshaller,
 * using the same $responseFields table it was read with.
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

public final class AcceptOfferMutation implements Mutation<AcceptOfferMutation.Data, AcceptOfferMutation.Data, AcceptOfferMutation.Variables> {
  /**
   * Returned unchanged by operationId(). Because it is a literal, it does not follow edits to
   * QUERY_DOCUMENT, so changing the query text leaves this value as it is.
   */
  public static final String OPERATION_ID = "895c8ab02452210776517d792a2cbc1a9beed3e9d31d167c732d1e2a31239003";

  /**
   * Minified once, at class load. The alias isSuccessfully: success puts the flag under the key
   * isSuccessfully, which is the response name AcceptOfferMutation1.$responseFields reads. The
   * $offerId and $offerChannel names must match the Variables keys. The alias and the table must
   * change together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation AcceptOfferMutation($offerId: Int!, $offerChannel: String!) {\n"
        + "  acceptOfferMutation(input: {offerId: $offerId, offerChannel: $offerChannel}) {\n"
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
   * A single shared instance, so name() always returns this same object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AcceptOfferMutation";
    }
  };

  /**
   * Set once; the public constructor and Builder.build() both arrive here.
   */
  private final AcceptOfferMutation.Variables variables;

  /**
   * offerChannel is checked before Variables is built, so a Variables made this way never starts
   * with a null channel. offerId is a primitive int and needs no check.
   */
  public AcceptOfferMutation(int offerId, String offerChannel) {
    Utils.checkNotNull(offerChannel, "offerChannel == null");
    variables = new AcceptOfferMutation.Variables(offerId, offerChannel);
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
  public AcceptOfferMutation.Data wrapData(AcceptOfferMutation.Data data) {
    return data;
  }

  @Override
  public AcceptOfferMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AcceptOfferMutation.Data> responseFieldMapper() {
    // Returns a fresh Data.Mapper on every call. Each mapper owns its own child mapper objects, so
    // no mapper state is shared between calls.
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
  public Response<AcceptOfferMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parsing is fully delegated. This operation is passed in, so the parser holds the object that
    // supplies responseFieldMapper() and wrapData().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AcceptOfferMutation.Data> parse(BufferedSource source) throws IOException {
    // Convenience overload that uses the library's default scalar adapters. The fields read here
    // are only built-in String and Boolean scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable accumulator for the two inputs. Setters may be called in any order and more than once;
   * the last value wins. offerId stays 0 if never set, because it is an unchecked primitive int,
   * while a missing offerChannel is rejected in build().
   */
  public static final class Builder {
    private int offerId;

    private String offerChannel;

    Builder() {
    }

    public Builder offerId(int offerId) {
      this.offerId = offerId;
      return this;
    }

    public Builder offerChannel(String offerChannel) {
      this.offerChannel = offerChannel;
      return this;
    }

    /**
     * The same null check as the constructor, so a Builder whose channel was never set fails here
     * rather than producing an operation.
     */
    public AcceptOfferMutation build() {
      Utils.checkNotNull(offerChannel, "offerChannel == null");
      return new AcceptOfferMutation(offerId, offerChannel);
    }
  }

  /**
   * Immutable holder of the inputs, kept in two parallel forms: typed fields for the accessors and
   * the marshaller, and valueMap for map-based access. Both are filled in the constructor and
   * never changed afterward, so they always agree.
   */
  public static final class Variables extends Operation.Variables {
    private final int offerId;

    private final String offerChannel;

    /**
     * LinkedHashMap keeps insertion order, so iteration yields offerId before offerChannel, the
     * same order the marshaller writes them. Marked transient, so Java serialization leaves it
     * out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int offerId, String offerChannel) {
      this.offerId = offerId;
      this.offerChannel = offerChannel;
      this.valueMap.put("offerId", offerId);
      this.valueMap.put("offerChannel", offerChannel);
    }

    public int offerId() {
      return offerId;
    }

    public String offerChannel() {
      return offerChannel;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view instead of the field itself, so callers cannot change what the
      // marshaller will send.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These keys must match the $-variables declared in QUERY_DOCUMENT and the variableName
          // entries in Data.$responseFields.
          writer.writeInt("offerId", offerId);
          writer.writeString("offerChannel", offerChannel);
        }
      };
    }
  }

  /**
   * Root of the response tree. Its only field, acceptOfferMutation, may be null, because its
   * ResponseField is marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field: its response and schema names, its argument map, optional =
     * true and no conditions. The argument map nests an input object with two entries of kind
     * Variable, named offerId and offerChannel. Those names tie the argument to the keys in
     * Variables.valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("acceptOfferMutation", "acceptOfferMutation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("offerId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "offerId")
          .build())
          .put("offerChannel", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "offerChannel")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final AcceptOfferMutation1 acceptOfferMutation;

    /**
     * Caches for toString and hashCode. Because the data fields are final and these are volatile,
     * a race only makes two threads compute the same value. hashCode writes $hashCode before
     * setting $hashCodeMemoized, so a thread that sees the flag also sees the hash.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AcceptOfferMutation1 acceptOfferMutation) {
      this.acceptOfferMutation = acceptOfferMutation;
    }

    public AcceptOfferMutation1 acceptOfferMutation() {
      return this.acceptOfferMutation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object instead of calling its marshaller.
          writer.writeObject($responseFields[0], acceptOfferMutation != null ? acceptOfferMutation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "acceptOfferMutation=" + acceptOfferMutation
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
        return ((this.acceptOfferMutation == null) ? (that.acceptOfferMutation == null) : this.acceptOfferMutation.equals(that.acceptOfferMutation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and folds in each field by multiplying by 1000003 and then XOR-ing the
        // field's hash. With one field the result is 1000003 ^ childHash; a null child gives
        // 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (acceptOfferMutation == null) ? 0 : acceptOfferMutation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read through that mapper.
       */
      final AcceptOfferMutation1.Mapper acceptOfferMutation1FieldMapper = new AcceptOfferMutation1.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject invokes the ObjectReader with a reader over the nested object, and the shared
        // child mapper builds AcceptOfferMutation1 from it.
        final AcceptOfferMutation1 acceptOfferMutation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AcceptOfferMutation1>() {
          @Override
          public AcceptOfferMutation1 read(ResponseReader reader) {
            return acceptOfferMutation1FieldMapper.map(reader);
          }
        });
        return new Data(acceptOfferMutation);
      }
    }
  }

  /**
   * Payload of the mutation: a required __typename, the success flag read under its alias, and an
   * optional list of Error entries.
   */
  public static class AcceptOfferMutation1 {
    /**
     * Index order matters, because the marshaller and the Mapper address fields by position: [0]
     * __typename, [1] isSuccessfully (schema field success), [2] errors. The first argument is the
     * response name and the second is the schema field name.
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

    public AcceptOfferMutation1(String __typename, boolean isSuccessfully, List<Error> errors) {
      // Only __typename is checked. errors may be null, and equals and hashCode treat null as
      // different from an empty list.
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
          // Each item is cast to the nested Error type and written through its own marshaller, so
          // the list must hold only Error instances.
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
        $toString = "AcceptOfferMutation1{"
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
      if (o instanceof AcceptOfferMutation1) {
        AcceptOfferMutation1 that = (AcceptOfferMutation1) o;
        // __typename is compared without a null guard because the constructor has already rejected
        // null.
        return this.__typename.equals(that.__typename)
         && this.isSuccessfully == that.isSuccessfully
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same fold as in Data, over three fields: h = 1000003 ^ typenameHash, then (h *
      // 1000003) ^ flagHash, then (h * 1000003) ^ errorsHash, wrapping on int overflow.
      // Boolean.hashCode gives 1231 for true and 1237 for false.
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

    public static final class Mapper implements ResponseFieldMapper<AcceptOfferMutation1> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public AcceptOfferMutation1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean isSuccessfully = reader.readBoolean($responseFields[1]);
        // readList calls this ListReader once per element. Each element is read as a nested object
        // and mapped by the single errorFieldMapper this Mapper owns.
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
        return new AcceptOfferMutation1(__typename, isSuccessfully, errors);
      }
    }
  }

  /**
   * Inside AcceptOfferMutation the simple name Error means this nested class, not java.lang.Error,
   * so code here that needs the throwable must write java.lang.Error. message is optional and may
   * be null.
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
