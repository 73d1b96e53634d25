/*
 * Describes a GraphQL query with no variables that asks only for the __typename of driver, and
 * turns the JSON response into immutable Data and Driver objects and back. To send it, the client
 * reads queryDocument, operationId and variables. To read the reply it calls parse, which hands
 * the source to SimpleOperationResponseParser. That parser uses responseFieldMapper, so
 * Data.Mapper reads the driver object and Driver.Mapper reads its __typename. The marshallers
 * write the same fields back out through the same $responseFields entries, so reading and writing
 * stay matched by array index.
 */
package apollo.pickupappointment;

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

import okio.BufferedSource;

public final class DriverWithAppointmentQuery implements Query<DriverWithAppointmentQuery.Data, DriverWithAppointmentQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(); it never varies per instance because the query
   * takes no variables.
   */
  public static final String OPERATION_ID = "707a0ee77e9f588eb30a4bd8f7027431f33fc4252904e5e5d74d03c7edb3a38b";

  /**
   * Minified once when the class loads, so every instance shares the same document string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query DriverWithAppointmentQuery {\n"
        + "  driver {\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared name object that name() returns for every instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DriverWithAppointmentQuery";
    }
  };

  private final Operation.Variables variables;

  /**
   * Always EMPTY_VARIABLES, since the query declares no arguments.
   */
  public DriverWithAppointmentQuery() {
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

  /**
   * Identity: the data type and the wrapped type are both Data, so nothing is rebuilt.
   */
  @Override
  public DriverWithAppointmentQuery.Data wrapData(DriverWithAppointmentQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call, and each mapper holds its own Driver.Mapper.
   */
  @Override
  public ResponseFieldMapper<DriverWithAppointmentQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All JSON reading is delegated to SimpleOperationResponseParser, which calls back into
   * responseFieldMapper() to build Data.
   */
  @Override
  public Response<DriverWithAppointmentQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT; the only value read is a plain string, so no custom scalar
   * adapter is involved.
   */
  @Override
  public Response<DriverWithAppointmentQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The constructor is package-private, so outside callers reach it only through builder();
   * build() takes no inputs because there are no variables.
   */
  public static final class Builder {
    Builder() {
    }

    public DriverWithAppointmentQuery build() {
      return new DriverWithAppointmentQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * An optional object field (the fourth argument is true), so a missing or null driver is
     * allowed in Data.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("driver", "driver", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final Driver driver;

    /**
     * These three fields cache toString and hashCode lazily. Transient keeps them out of
     * serialized form, and volatile makes a computed value visible to other threads. Two threads
     * may compute at once, but they get equal results, so the race only costs repeated work.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Driver driver) {
      this.driver = driver;
    }

    public Driver driver() {
      return this.driver;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when driver is null, so the field is written as null instead
          // of calling driver.marshaller() on null.
          writer.writeObject($responseFields[0], driver != null ? driver.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "driver=" + driver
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
        // The comparison is null-safe, so two Data objects that both have a null driver are equal.
        return ((this.driver == null) ? (that.driver == null) : this.driver.equals(that.driver));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with driver null, h = 1 * 1000003 ^ 0 = 1000003. The value is computed
      // once and then served from $hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (driver == null) ? 0 : driver.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Driver.Mapper, reused by every map call of this Data.Mapper.
       */
      final Driver.Mapper driverFieldMapper = new Driver.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the object under the field at index 0 and hands its inner fields to
        // driverFieldMapper.
        final Driver driver = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Driver>() {
          @Override
          public Driver read(ResponseReader reader) {
            return driverFieldMapper.map(reader);
          }
        });
        return new Data(driver);
      }
    }
  }

  public static class Driver {
    /**
     * __typename is non-optional (the fourth argument is false), which matches the checkNotNull in
     * the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Driver(String __typename) {
      // Fails with the message "__typename == null" when the value is null, so every Driver holds
      // a non-null typename.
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
        $toString = "Driver{"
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
      if (o instanceof Driver) {
        Driver that = (Driver) o;
        // Needs no null check, because the constructor forbids a null __typename.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For a typename t this gives h = 1000003 ^ t.hashCode().
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Driver> {
      @Override
      public Driver map(ResponseReader reader) {
        // If this read returns null, the constructor below throws instead of producing a Driver.
        final String __typename = reader.readString($responseFields[0]);
        return new Driver(__typename);
      }
    }
  }
}
