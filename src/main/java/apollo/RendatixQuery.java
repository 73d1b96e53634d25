/*
 * Defines a GraphQL query with no variables that fetches one driverDailyPerformance object, made
 * of a type name, two counts, an earnings string and an optional period start, and turns the JSON
 * reply into immutable value objects. To send the request, the client reads operationId,
 * queryDocument and variables. parse then passes the reply, together with this operation, to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build the result. Data.Mapper
 * reads the top-level object and hands it to DriverDailyPerformance.Mapper, which reads each field
 * by its position in $responseFields. The marshallers walk the same tables in the same order to
 * write an object back out.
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

import okio.BufferedSource;

public final class RendatixQuery implements Query<RendatixQuery.Data, RendatixQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class derives or checks it.
   */
  public static final String OPERATION_ID = "3d9ccc3d04b685e9d8682ac7199617e8c756c95da4c8a179d812129e0a3cb0c8";

  /**
   * Minified once, when the class loads. The selection set here must list the same fields as the
   * $responseFields tables below, because the mappers read exactly those fields and no others.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query RendatixQuery {\n"
        + "  driverDailyPerformance {\n"
        + "    __typename\n"
        + "    finishedItinerariesCount\n"
        + "    rejectedOffersCount\n"
        + "    totalEarnings\n"
        + "    periodStart\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RendatixQuery";
    }
  };

  /**
   * Always Operation.EMPTY_VARIABLES, because the query declares no variables.
   */
  private final Operation.Variables variables;

  /**
   * Takes no arguments, so every instance sends the same document with empty variables.
   */
  public RendatixQuery() {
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
   * Data is already the type handed to callers, so wrapping returns it unchanged.
   */
  @Override
  public RendatixQuery.Data wrapData(RendatixQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RendatixQuery.Data> responseFieldMapper() {
    // A new mapper is created on each call; it holds only a nested mapper and keeps no
    // per-response state.
    return new Data.Mapper();
  }

  /**
   * Builder has no setters, and its build() does the same as new RendatixQuery().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<RendatixQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RendatixQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so no custom scalar mapping applies; totalEarnings is
    // declared as a plain String field.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    Builder() {
    }

    public RendatixQuery build() {
      return new RendatixQuery();
    }
  }

  /**
   * Root of the reply. Its one field may be null because its ResponseField is marked optional (the
   * true argument).
   */
  public static class Data implements Operation.Data {
    /**
     * The response name and the schema name are the same because the document uses no alias, and
     * the arguments are null because the field takes none.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("driverDailyPerformance", "driverDailyPerformance", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final DriverDailyPerformance driverDailyPerformance;

    /**
     * Caches for toString and hashCode. They stay valid for the object's lifetime because every
     * field they read is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode. Both are volatile, so a thread that sees true here also sees the
     * stored hash; if two threads race, both compute and store the same value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(DriverDailyPerformance driverDailyPerformance) {
      this.driverDailyPerformance = driverDailyPerformance;
    }

    public DriverDailyPerformance driverDailyPerformance() {
      return this.driverDailyPerformance;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], driverDailyPerformance != null ? driverDailyPerformance.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "driverDailyPerformance=" + driverDailyPerformance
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
        return ((this.driverDailyPerformance == null) ? (that.driverDailyPerformance == null) : this.driverDailyPerformance.equals(that.driverDailyPerformance));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with a null child: h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003, which
      // is then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (driverDailyPerformance == null) ? 0 : driverDailyPerformance.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DriverDailyPerformance.Mapper driverDailyPerformanceFieldMapper = new DriverDailyPerformance.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader callback builds only the nested object. The reused field mapper keeps
        // nothing between calls.
        final DriverDailyPerformance driverDailyPerformance = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DriverDailyPerformance>() {
          @Override
          public DriverDailyPerformance read(ResponseReader reader) {
            return driverDailyPerformanceFieldMapper.map(reader);
          }
        });
        return new Data(driverDailyPerformance);
      }
    }
  }

  /**
   * One performance record. The constructor rejects a null __typename or totalEarnings, while
   * periodStart may be null.
   */
  public static class DriverDailyPerformance {
    /**
     * The marshaller and the mapper index this array from 0 to 4, so adding or reordering a field
     * means changing every index. periodStart is the only entry marked optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("finishedItinerariesCount", "finishedItinerariesCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rejectedOffersCount", "rejectedOffersCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalEarnings", "totalEarnings", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("periodStart", "periodStart", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Held as a primitive int, so unlike periodStart it has no null state; its field entry is
     * marked not optional.
     */
    final int finishedItinerariesCount;

    final int rejectedOffersCount;

    /**
     * Kept as the string taken from the reply; no numeric parsing happens in this class.
     */
    final String totalEarnings;

    final Integer periodStart;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DriverDailyPerformance(String __typename, int finishedItinerariesCount, int rejectedOffersCount, String totalEarnings, Integer periodStart) {
      // Utils.checkNotNull fails with this message when a required value is null, so no instance
      // ever holds a null __typename.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.finishedItinerariesCount = finishedItinerariesCount;
      this.rejectedOffersCount = rejectedOffersCount;
      this.totalEarnings = Utils.checkNotNull(totalEarnings, "totalEarnings == null");
      this.periodStart = periodStart;
    }

    public String __typename() {
      return this.__typename;
    }

    public int finishedItinerariesCount() {
      return this.finishedItinerariesCount;
    }

    public int rejectedOffersCount() {
      return this.rejectedOffersCount;
    }

    public String totalEarnings() {
      return this.totalEarnings;
    }

    public Integer periodStart() {
      return this.periodStart;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], finishedItinerariesCount);
          writer.writeInt($responseFields[2], rejectedOffersCount);
          writer.writeString($responseFields[3], totalEarnings);
          // Passes the Integer itself, so a null periodStart is written as null.
          writer.writeInt($responseFields[4], periodStart);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DriverDailyPerformance{"
          + "__typename=" + __typename + ", "
          + "finishedItinerariesCount=" + finishedItinerariesCount + ", "
          + "rejectedOffersCount=" + rejectedOffersCount + ", "
          + "totalEarnings=" + totalEarnings + ", "
          + "periodStart=" + periodStart
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DriverDailyPerformance) {
        DriverDailyPerformance that = (DriverDailyPerformance) o;
        // __typename and totalEarnings are dereferenced directly because the constructor
        // guarantees they are non-null; only periodStart needs the null-aware comparison.
        return this.__typename.equals(that.__typename)
         && this.finishedItinerariesCount == that.finishedItinerariesCount
         && this.rejectedOffersCount == that.rejectedOffersCount
         && this.totalEarnings.equals(that.totalEarnings)
         && ((this.periodStart == null) ? (that.periodStart == null) : this.periodStart.equals(that.periodStart));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in the next field, in declaration order,
        // wrapping on int overflow. Ints are mixed in as their own value and a null periodStart
        // adds 0. Example: with a type-name hash t, after two fields h = ((1000003 ^ t) * 1000003)
        // ^ finishedItinerariesCount.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= finishedItinerariesCount;
        h *= 1000003;
        h ^= rejectedOffersCount;
        h *= 1000003;
        h ^= totalEarnings.hashCode();
        h *= 1000003;
        h ^= (periodStart == null) ? 0 : periodStart.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DriverDailyPerformance> {
      @Override
      public DriverDailyPerformance map(ResponseReader reader) {
        // Reads follow the same 0 to 4 order as the field table. The constructor then rejects a
        // missing __typename or totalEarnings.
        final String __typename = reader.readString($responseFields[0]);
        final int finishedItinerariesCount = reader.readInt($responseFields[1]);
        final int rejectedOffersCount = reader.readInt($responseFields[2]);
        final String totalEarnings = reader.readString($responseFields[3]);
        final Integer periodStart = reader.readInt($responseFields[4]);
        return new DriverDailyPerformance(__typename, finishedItinerariesCount, rejectedOffersCount, totalEarnings, periodStart);
      }
    }
  }
}
