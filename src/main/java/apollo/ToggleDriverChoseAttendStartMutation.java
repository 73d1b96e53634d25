/*
 * Defines a GraphQL mutation for the Apollo client. It sets a driver's choseAttendStart flag for a
 * given driverId and reads back that driver's canChooseOptin and choseAttendStart values. Callers
 * create an instance through the constructor or the Builder, and both paths wrap the two arguments
 * in Variables, whose marshaller writes them out next to QUERY_DOCUMENT. parse passes the response
 * to SimpleOperationResponseParser, which runs Data.Mapper, then
 * ToggleDriverChoseAttendStart.Mapper, then Driver.Mapper, each driven by its class's
 * $responseFields. The result classes are immutable and cache toString and hashCode lazily, and
 * their marshallers write the same fields back in the same order.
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
import java.util.Map;

import okio.BufferedSource;

public final class ToggleDriverChoseAttendStartMutation implements Mutation<ToggleDriverChoseAttendStartMutation.Data, ToggleDriverChoseAttendStartMutation.Data, ToggleDriverChoseAttendStartMutation.Variables> {
  /**
   * Returned unchanged by operationId(), so every instance of this mutation reports the same
   * identifier.
   */
  public static final String OPERATION_ID = "241a82903f11cb4116e8670920525f404d2ca1b5a7f129a9a42aec7f9528d4cd";

  /**
   * Minified once at class load. The variable names must match the keys that Variables writes, and
   * the selected field names must match each class's $responseFields, or the mappers will look up
   * fields the response does not contain.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ToggleDriverChoseAttendStart($choseAttendStart: Boolean!, $driverId: Int!) {\n"
        + "  toggleDriverChoseAttendStart(input: {choseAttendStart: $choseAttendStart, driverId: $driverId}) {\n"
        + "    __typename\n"
        + "    driver {\n"
        + "      __typename\n"
        + "      canChooseOptin\n"
        + "      choseAttendStart\n"
        + "    }\n"
        + "  }\n"
        + "}");

  /**
   * One shared anonymous instance, handed out by name() for every mutation object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ToggleDriverChoseAttendStart";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always reports the arguments
   * this instance was built with.
   */
  private final ToggleDriverChoseAttendStartMutation.Variables variables;

  /**
   * Both parameters are primitives, so neither can be null, which fits the non-null Boolean! and
   * Int! declarations in the document.
   */
  public ToggleDriverChoseAttendStartMutation(boolean choseAttendStart, int driverId) {
    variables = new ToggleDriverChoseAttendStartMutation.Variables(choseAttendStart, driverId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ToggleDriverChoseAttendStartMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ToggleDriverChoseAttendStartMutation.Data> responseFieldMapper() {
    // A new mapper is made on each call, and it creates its own nested mapper for the payload
    // object.
    return new ToggleDriverChoseAttendStartMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ToggleDriverChoseAttendStartMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The adapters are only consulted for custom scalars, and this document selects only built-in
    // String and Boolean fields.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ToggleDriverChoseAttendStartMutation.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the default adapters for callers that did not register any custom scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is used both as the operation data and as the wrapped result type, so no conversion is
    // needed.
    return data;
  }

  /**
   * Fields start as false and 0. build() performs no check, so a driverId that was never set is
   * sent as 0.
   */
  public static final class Builder {
    private boolean choseAttendStart;

    private int driverId;

    /**
     * Package-private, so code outside this package goes through builder().
     */
    Builder() {
    }

    public Builder choseAttendStart(boolean choseAttendStart) {
      this.choseAttendStart = choseAttendStart;
      return this;
    }

    public Builder driverId(int driverId) {
      this.driverId = driverId;
      return this;
    }

    public ToggleDriverChoseAttendStartMutation build() {
      return new ToggleDriverChoseAttendStartMutation(choseAttendStart, driverId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap lists choseAttendStart before driverId. The
     * field is transient and is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final boolean choseAttendStart;

    private final int driverId;

    Variables(boolean choseAttendStart, int driverId) {
      this.choseAttendStart = choseAttendStart;
      this.driverId = driverId;
      // Autoboxed on insertion. For example, (true, 42) yields {choseAttendStart=true,
      // driverId=42}.
      this.valueMap.put("choseAttendStart", choseAttendStart);
      this.valueMap.put("driverId", driverId);
    }

    public boolean choseAttendStart() {
      return choseAttendStart;
    }

    public int driverId() {
      return driverId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the stored arguments through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same names as the document's $choseAttendStart and $driverId, in the same
          // order as valueMap.
          writer.writeBoolean("choseAttendStart", choseAttendStart);
          writer.writeInt("driverId", driverId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single payload field records its input argument as an object whose two entries are
     * variable references by name, to be resolved against Variables rather than holding literal
     * values. The true flag marks the payload as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("toggleDriverChoseAttendStart", "toggleDriverChoseAttendStart", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("choseAttendStart", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "choseAttendStart")
          .build())
          .put("driverId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "driverId")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ToggleDriverChoseAttendStartMutation.ToggleDriverChoseAttendStart toggleDriverChoseAttendStart;

    /**
     * The cached values are volatile so other threads see them. If two threads race, each computes
     * the same string from the same final fields, so at worst the work is done twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ToggleDriverChoseAttendStart toggleDriverChoseAttendStart) {
      this.toggleDriverChoseAttendStart = toggleDriverChoseAttendStart;
    }

    public ToggleDriverChoseAttendStartMutation.ToggleDriverChoseAttendStart toggleDriverChoseAttendStart(
        ) {
      return this.toggleDriverChoseAttendStart;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as null instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], toggleDriverChoseAttendStart != null ? toggleDriverChoseAttendStart.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Caching is consistent because the only field is final and is never reassigned after
      // construction.
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("Data{");
        builder.append("toggleDriverChoseAttendStart=").append(toggleDriverChoseAttendStart);
        builder.append("}");
        $toString = builder.toString();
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
        // Null-safe: two Data objects with null payloads are equal.
        return (this.toggleDriverChoseAttendStart == null) ? (that.toggleDriverChoseAttendStart == null) : this.toggleDriverChoseAttendStart.equals(that.toggleDriverChoseAttendStart);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null payload this gives 1 * 1000003 ^ 0 = 1000003. Otherwise the payload's hash
        // is XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (toggleDriverChoseAttendStart == null) ? 0 : toggleDriverChoseAttendStart.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode. A thread that reads the volatile flag as true
        // therefore also sees the stored hash, not the default 0.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final ToggleDriverChoseAttendStartMutation.ToggleDriverChoseAttendStart.Mapper toggleDriverChoseAttendStartFieldMapper = new ToggleDriverChoseAttendStartMutation.ToggleDriverChoseAttendStart.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner ObjectReader receives a reader for the nested object and hands it to the
        // reused nested mapper.
        final ToggleDriverChoseAttendStartMutation.ToggleDriverChoseAttendStart toggleDriverChoseAttendStart = reader.<ToggleDriverChoseAttendStartMutation.ToggleDriverChoseAttendStart>readObject($responseFields[0], new ResponseReader.ObjectReader<ToggleDriverChoseAttendStartMutation.ToggleDriverChoseAttendStart>() {
          @Override
          public ToggleDriverChoseAttendStartMutation.ToggleDriverChoseAttendStart read(
              ResponseReader reader) {
            return toggleDriverChoseAttendStartFieldMapper.map(reader);
          }
        });
        return new Data(toggleDriverChoseAttendStart);
      }
    }
  }

  public static class ToggleDriverChoseAttendStart {
    /**
     * Array positions are used by both the marshaller and the mapper, so entry 0 is __typename
     * (non-null) and entry 1 is driver (nullable). Reordering this array changes what both of them
     * read and write.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("driver", "driver", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final ToggleDriverChoseAttendStartMutation.Driver driver;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ToggleDriverChoseAttendStart(String __typename,
        ToggleDriverChoseAttendStartMutation.Driver driver) {
      // A null __typename is rejected here with the message "__typename == null", which lets
      // equals and hashCode call it without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // driver may be null, matching its nullable flag in $responseFields.
      this.driver = driver;
    }

    public String __typename() {
      return this.__typename;
    }

    public ToggleDriverChoseAttendStartMutation.Driver driver() {
      return this.driver;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Passes null to the writer when driver is absent instead of calling marshaller() on
          // null.
          writer.writeObject($responseFields[1], driver != null ? driver.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("ToggleDriverChoseAttendStart{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("driver=").append(driver);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ToggleDriverChoseAttendStart) {
        ToggleDriverChoseAttendStart that = (ToggleDriverChoseAttendStart) o;
        // __typename is compared directly because the constructor ensures it is never null. driver
        // needs the null-safe branch.
        return (this.__typename.equals(that.__typename)) 
         && ((this.driver == null) ? (that.driver == null) : this.driver.equals(that.driver));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XORing that field's hash,
        // with null counting as 0. Overflow wraps silently, as usual for int arithmetic.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (driver == null) ? 0 : driver.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ToggleDriverChoseAttendStart> {
      /**
       * One Driver mapper is kept per instance and reused for each nested driver object.
       */
      final ToggleDriverChoseAttendStartMutation.Driver.Mapper driverFieldMapper = new ToggleDriverChoseAttendStartMutation.Driver.Mapper();

      @Override
      public ToggleDriverChoseAttendStart map(ResponseReader reader) {
        // The typename is read first, at index 0, and the constructor below throws if the response
        // lacks it.
        final String __typename = reader.readString($responseFields[0]);
        final ToggleDriverChoseAttendStartMutation.Driver driver = reader.<ToggleDriverChoseAttendStartMutation.Driver>readObject($responseFields[1], new ResponseReader.ObjectReader<ToggleDriverChoseAttendStartMutation.Driver>() {
          @Override
          public ToggleDriverChoseAttendStartMutation.Driver read(ResponseReader reader) {
            return driverFieldMapper.map(reader);
          }
        });
        return new ToggleDriverChoseAttendStart(__typename, driver);
      }
    }
  }

  public static class Driver {
    /**
     * Index 0 is the required __typename. Indexes 1 and 2 are nullable booleans, in the order the
     * marshaller writes and the mapper reads them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("canChooseOptin", "canChooseOptin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("choseAttendStart", "choseAttendStart", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed Boolean rather than boolean, so a null from the server stays distinguishable from
     * false.
     */
    final Boolean canChooseOptin;

    final Boolean choseAttendStart;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Driver(String __typename, Boolean canChooseOptin, Boolean choseAttendStart) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.canChooseOptin = canChooseOptin;
      this.choseAttendStart = choseAttendStart;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean canChooseOptin() {
      return this.canChooseOptin;
    }

    public Boolean choseAttendStart() {
      return this.choseAttendStart;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Passes the boxed values straight through, so a null flag is written as null instead of
          // being unboxed.
          writer.writeBoolean($responseFields[1], canChooseOptin);
          writer.writeBoolean($responseFields[2], choseAttendStart);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("Driver{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("canChooseOptin=").append(canChooseOptin).append(", ");
        builder.append("choseAttendStart=").append(choseAttendStart);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Driver) {
        Driver that = (Driver) o;
        // Each nullable flag uses the null-safe form, so two drivers with null canChooseOptin
        // compare equal on that field.
        return (this.__typename.equals(that.__typename)) 
         && ((this.canChooseOptin == null) ? (that.canChooseOptin == null) : this.canChooseOptin.equals(that.canChooseOptin)) 
         && ((this.choseAttendStart == null) ? (that.choseAttendStart == null) : this.choseAttendStart.equals(that.choseAttendStart));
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
        // A null flag contributes 0, while Boolean.hashCode gives distinct nonzero values for true
        // and false.
        h ^= (canChooseOptin == null) ? 0 : canChooseOptin.hashCode();
        h *= 1000003;
        h ^= (choseAttendStart == null) ? 0 : choseAttendStart.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Driver> {
      @Override
      public Driver map(ResponseReader reader) {
        // Fields are read by the same indexes the marshaller uses, so the three positions must
        // stay aligned with $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean canChooseOptin = reader.readBoolean($responseFields[1]);
        final Boolean choseAttendStart = reader.readBoolean($responseFields[2]);
        // Throws if __typename came back null. The two flags are accepted as null.
        return new Driver(__typename, canChooseOptin, choseAttendStart);
      }
    }
  }
}
