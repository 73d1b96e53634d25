/*
 * Describes a variable-free GraphQL query that fetches a list of driver financial statement
 * periods, each with __typename, start, end and display strings. It maps the response to a Data
 * object holding a list of DriverFinancialStatementPeriod. To send it, the client uses
 * queryDocument, operationId and the empty variables. Parse passes the source to
 * SimpleOperationResponseParser, which drives Data.Mapper to read the list and
 * DriverFinancialStatementPeriod.Mapper to read each item. The marshallers write the same fields
 * back through the shared $responseFields arrays, so reading and writing agree by index. All
 * objects are immutable once built, with lazily cached toString and hashCode.
 */
package apollo.wallet;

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

public final class DriverFinancialStatementPeriodsQuery implements Query<DriverFinancialStatementPeriodsQuery.Data, DriverFinancialStatementPeriodsQuery.Data, Operation.Variables> {
  /**
   * Constant returned by operationId(); it does not depend on any variables, since there are none.
   */
  public static final String OPERATION_ID = "f92ffd3a62c310bcf02b08335f67b26b22480261624c2e43be83f60a9c56c7e4";

  /**
   * Minified once when the class loads. The start, end and display selections here line up with
   * the entries in DriverFinancialStatementPeriod.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query DriverFinancialStatementPeriodsQuery {\n"
        + "  driverFinancialStatementPeriods {\n"
        + "    __typename\n"
        + "    start\n"
        + "    end\n"
        + "    display\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared by all instances through name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DriverFinancialStatementPeriodsQuery";
    }
  };

  private final Operation.Variables variables;

  /**
   * The query has no arguments, so variables are always EMPTY_VARIABLES.
   */
  public DriverFinancialStatementPeriodsQuery() {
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
   * Returns its argument unchanged, because the data type and the wrapped type are the same class.
   */
  @Override
  public DriverFinancialStatementPeriodsQuery.Data wrapData(DriverFinancialStatementPeriodsQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper on each call, so no mapper state is shared between parses.
   */
  @Override
  public ResponseFieldMapper<DriverFinancialStatementPeriodsQuery.Data> responseFieldMapper() {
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
   * All JSON handling is delegated; this object supplies only the mapper and the adapters.
   */
  @Override
  public Response<DriverFinancialStatementPeriodsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT; every value read here is a string, so no custom
   * adapter is needed.
   */
  @Override
  public Response<DriverFinancialStatementPeriodsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Reachable only through builder(), because its constructor is package-private.
   */
  public static final class Builder {
    Builder() {
    }

    public DriverFinancialStatementPeriodsQuery build() {
      return new DriverFinancialStatementPeriodsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The list is optional (the fourth argument is true), so Data may hold null instead of a list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("driverFinancialStatementPeriods", "driverFinancialStatementPeriods", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The constructor stores the given list reference directly.
     */
    final List<DriverFinancialStatementPeriod> driverFinancialStatementPeriods;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<DriverFinancialStatementPeriod> driverFinancialStatementPeriods) {
      this.driverFinancialStatementPeriods = driverFinancialStatementPeriods;
    }

    public List<DriverFinancialStatementPeriod> driverFinancialStatementPeriods() {
      return this.driverFinancialStatementPeriods;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each list item is cast to DriverFinancialStatementPeriod and written as an object
          // through its own marshaller, so the list must hold only that type.
          writer.writeList($responseFields[0], driverFinancialStatementPeriods, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((DriverFinancialStatementPeriod) item).marshaller());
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
          + "driverFinancialStatementPeriods=" + driverFinancialStatementPeriods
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
        // The comparison is null-safe. List.equals compares elements pairwise in order, so the
        // same periods in a different order are unequal.
        return ((this.driverFinancialStatementPeriods == null) ? (that.driverFinancialStatementPeriods == null) : this.driverFinancialStatementPeriods.equals(that.driverFinancialStatementPeriods));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: a null list gives h = 1000003 ^ 0 = 1000003. An empty list hashes to 1,
      // giving 1000003 ^ 1 = 1000002.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (driverFinancialStatementPeriods == null) ? 0 : driverFinancialStatementPeriods.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every element of the list.
       */
      final DriverFinancialStatementPeriod.Mapper driverFinancialStatementPeriodFieldMapper = new DriverFinancialStatementPeriod.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once per element. Each element is read as an object and
        // handed to driverFinancialStatementPeriodFieldMapper.
        final List<DriverFinancialStatementPeriod> driverFinancialStatementPeriods = reader.readList($responseFields[0], new ResponseReader.ListReader<DriverFinancialStatementPeriod>() {
          @Override
          public DriverFinancialStatementPeriod read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<DriverFinancialStatementPeriod>() {
              @Override
              public DriverFinancialStatementPeriod read(ResponseReader reader) {
                return driverFinancialStatementPeriodFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(driverFinancialStatementPeriods);
      }
    }
  }

  public static class DriverFinancialStatementPeriod {
    /**
     * All four strings are non-optional (the fourth argument is false). The marshaller and the
     * Mapper use indexes 0 to 3 in this same order, so reordering the array changes which value
     * lands in which field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("start", "start", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("end", "end", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("display", "display", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String start;

    final String end;

    final String display;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each checkNotNull fails with its named message, so a response item missing any of the four
     * strings never becomes a period.
     */
    public DriverFinancialStatementPeriod(String __typename, String start, String end, String display) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.start = Utils.checkNotNull(start, "start == null");
      this.end = Utils.checkNotNull(end, "end == null");
      this.display = Utils.checkNotNull(display, "display == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String start() {
      return this.start;
    }

    public String end() {
      return this.end;
    }

    public String display() {
      return this.display;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in index order, so the output follows the order of $responseFields.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], start);
          writer.writeString($responseFields[2], end);
          writer.writeString($responseFields[3], display);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DriverFinancialStatementPeriod{"
          + "__typename=" + __typename + ", "
          + "start=" + start + ", "
          + "end=" + end + ", "
          + "display=" + display
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DriverFinancialStatementPeriod) {
        DriverFinancialStatementPeriod that = (DriverFinancialStatementPeriod) o;
        // Plain equals works on every field because the constructor forbids nulls.
        return this.__typename.equals(that.__typename)
         && this.start.equals(that.start)
         && this.end.equals(that.end)
         && this.display.equals(that.display);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field, so field order matters:
      // swapping the start and end values generally changes the hash. Int overflow simply wraps
      // around. The result is computed once and then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= start.hashCode();
        h *= 1000003;
        h ^= end.hashCode();
        h *= 1000003;
        h ^= display.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DriverFinancialStatementPeriod> {
      @Override
      public DriverFinancialStatementPeriod map(ResponseReader reader) {
        // Values are read by index in array order. A null value makes the constructor throw, so no
        // partial period is ever built.
        final String __typename = reader.readString($responseFields[0]);
        final String start = reader.readString($responseFields[1]);
        final String end = reader.readString($responseFields[2]);
        final String display = reader.readString($responseFields[3]);
        return new DriverFinancialStatementPeriod(__typename, start, end, display);
      }
    }
  }
}
