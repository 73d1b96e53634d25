/*
 * Defines a GraphQL query for a driver's financial statements between a start and an end string,
 * with at most numberOfRecords record edges, and turns the JSON reply into immutable value
 * objects. A caller fixes the three variables through the constructor or the Builder. The query
 * hands out QUERY_DOCUMENT, OPERATION_ID and Variables.marshaller() for the request, and parse()
 * or responseFieldMapper() for the reply. On the reply side, Data.Mapper reads
 * driverFinancialStatements and passes each nested object to its own Mapper: Records to Edge to
 * Node, and list items to Charge and Statement. Each nested class pairs a static $responseFields
 * array with a marshaller() that writes the object back in that order, and caches its toString and
 * hashCode after first use.
 */
package apollo.wallet;

import apollo.type.DebitCredit;
import apollo.type.ItemStatementOrigin;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements Query with Data as both the raw and the wrapped result type, so wrapData has nothing
 * to convert; the third type parameter is the Variables class that carries the request values.
 */
public final class DriverFinancialStatementsQuery implements Query<DriverFinancialStatementsQuery.Data, DriverFinancialStatementsQuery.Data, DriverFinancialStatementsQuery.Variables> {
  /**
   * Identifies the operation by a fixed string. operationId() repeats this literal instead of
   * reading the constant, so any edit here must be made there too.
   */
  public static final String OPERATION_ID = "0fcac6d3202503adcea47332d51ee782744c92bc0a87c44749655b8f9f3f3c74";

  /**
   * {@code
   *  query DriverFinancialStatementsQuery($start: String!, $end: String!, $numberOfRecords: Int!) {
   *    driverFinancialStatements(start: $start, end: $end) {
   *      __typename
   *      transferMethod {
   *        __typename
   *        methodDisplay
   *      }
   *      transferDate
   *      summary {
   *        __typename
   *        count
   *        distance
   *        margin
   *        time
   *        value
   *      }
   *      rules
   *      records(first: $numberOfRecords) {
   *        __typename
   *        edges {
   *          __typename
   *          node {
   *            __typename
   *            pk
   *            dateShort
   *            totalValue
   *            accountingEventId
   *            hasBonus
   *          }
   *        }
   *      }
   *      charges {
   *        __typename
   *        pk
   *        dateShort
   *        totalValue
   *        description
   *      }
   *      statements {
   *        __typename
   *        pk
   *        type
   *        origin
   *        timestamp
   *        dateDisplay
   *        description
   *        value
   *      }
   *    }
   *  }
   * }
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query DriverFinancialStatementsQuery($start: String!, $end: String!, $numberOfRecords: Int!) {\n"
        + "  driverFinancialStatements(start: $start, end: $end) {\n"
        + "    __typename\n"
        + "    transferMethod {\n"
        + "      __typename\n"
        + "      methodDisplay\n"
        + "    }\n"
        + "    transferDate\n"
        + "    summary {\n"
        + "      __typename\n"
        + "      count\n"
        + "      distance\n"
        + "      margin\n"
        + "      time\n"
        + "      value\n"
        + "    }\n"
        + "    rules\n"
        + "    records(first: $numberOfRecords) {\n"
        + "      __typename\n"
        + "      edges {\n"
        + "        __typename\n"
        + "        node {\n"
        + "          __typename\n"
        + "          pk\n"
        + "          dateShort\n"
        + "          totalValue\n"
        + "          accountingEventId\n"
        + "          hasBonus\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    charges {\n"
        + "      __typename\n"
        + "      pk\n"
        + "      dateShort\n"
        + "      totalValue\n"
        + "      description\n"
        + "    }\n"
        + "    statements {\n"
        + "      __typename\n"
        + "      pk\n"
        + "      type\n"
        + "      origin\n"
        + "      timestamp\n"
        + "      dateDisplay\n"
        + "      description\n"
        + "      value\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Supplies the operation name through one shared anonymous OperationName. name() returns this
   * instance, not a new one per call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DriverFinancialStatementsQuery";
    }
  };

  /**
   * Holds the variables fixed at construction. The query has no setters, so asking for another
   * date range or record count needs a new query object.
   */
  private final DriverFinancialStatementsQuery.Variables variables;

  /**
   * Rejects a null start or end at once through Utils.checkNotNull, which throws with the given
   * message. numberOfRecords is not checked, so zero or a negative value goes into the variables
   * as is and becomes the records(first:) argument.
   */
  public DriverFinancialStatementsQuery(@NotNull String start, @NotNull String end,
      int numberOfRecords) {
    Utils.checkNotNull(start, "start == null");
    Utils.checkNotNull(end, "end == null");
    variables = new DriverFinancialStatementsQuery.Variables(start, end, numberOfRecords);
  }

  /**
   * Comes from the same literal as OPERATION_ID, so two queries of this type report the same id
   * whatever their variables.
   */
  @Override
  public String operationId() {
    return "0fcac6d3202503adcea47332d51ee782744c92bc0a87c44749655b8f9f3f3c74";
  }

  @Override
  public String queryDocument() {
    // Returns the minified query text, not the readable layout shown in the javadoc. Every
    // selection set in that text lines up, field for field, with one of the $responseFields arrays
    // below, so adding a field means changing both the text and the matching class.
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public DriverFinancialStatementsQuery.Variables variables() {
    // Returns the same Variables instance on every call, so its map and marshaller always reflect
    // the constructor's arguments.
    return variables;
  }

  @Override
  public DriverFinancialStatementsQuery.Data wrapData(DriverFinancialStatementsQuery.Data data) {
    // Returns its argument unchanged, because the Query type parameters make the data type and the
    // wrapped type both Data.
    return data;
  }

  @Override
  public ResponseFieldMapper<DriverFinancialStatementsQuery.Data> responseFieldMapper() {
    // Returns a new Data.Mapper on each call. That mapper creates its child mapper once, in a
    // field, and reuses it for the nested object; the child mappers do the same further down.
    return new DriverFinancialStatementsQuery.Data.Mapper();
  }

  @Override
  public Response<DriverFinancialStatementsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parses a whole response body from source, using this query's mapper together with the given
    // scalar adapters, and returns a Response that wraps the resulting Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DriverFinancialStatementsQuery.Data> parse(BufferedSource source) throws
      IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT. Every field here is read as a built-in String, Int
    // or Boolean, and the two enums are read as strings, so no custom scalar is involved.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Returns an empty Builder. No value is checked until build() runs.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Collects the three variables in any order. Each setter stores its value without a check and
   * returns the builder so calls can be chained.
   */
  public static final class Builder {
    private String start;

    private String end;

    /**
     * Stays 0 if numberOfRecords() is never called; build() then asks for first: 0 records.
     */
    private int numberOfRecords;

    Builder() {
    }

    /**
     * Accepts null despite the annotation. A null only surfaces as an exception when build() is
     * called.
     */
    public Builder start(@NotNull String start) {
      this.start = start;
      return this;
    }

    public Builder end(@NotNull String end) {
      this.end = end;
      return this;
    }

    /**
     * Takes any int, including zero or negative values; nothing here limits the range.
     */
    public Builder numberOfRecords(int numberOfRecords) {
      this.numberOfRecords = numberOfRecords;
      return this;
    }

    /**
     * Checks start and end before calling the constructor, which checks them again, so a missing
     * value fails here with the same message. Calling build() twice gives two separate queries
     * with equal variables.
     */
    public DriverFinancialStatementsQuery build() {
      Utils.checkNotNull(start, "start == null");
      Utils.checkNotNull(end, "end == null");
      return new DriverFinancialStatementsQuery(start, end, numberOfRecords);
    }
  }

  /**
   * Holds the request variables both as typed fields and as a name-to-value map. The map keys are
   * the same names that the field arguments in Data and DriverFinancialStatements refer to through
   * their variableName entries, so a key renamed on one side must be renamed on the other.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String start;

    private final @NotNull String end;

    private final int numberOfRecords;

    /**
     * A LinkedHashMap keeps the insertion order start, end, numberOfRecords. The transient
     * modifier leaves the map out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String start, @NotNull String end, int numberOfRecords) {
      this.start = start;
      this.end = end;
      this.numberOfRecords = numberOfRecords;
      this.valueMap.put("start", start);
      this.valueMap.put("end", end);
      // Boxes numberOfRecords as an Integer in the map, so a reader of valueMap() gets an Integer
      // for this key, not an int.
      this.valueMap.put("numberOfRecords", numberOfRecords);
    }

    public @NotNull String start() {
      return start;
    }

    public @NotNull String end() {
      return end;
    }

    public int numberOfRecords() {
      return numberOfRecords;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add, remove or replace variables through it.
      // The view reads the same backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables with typed writers: both strings through writeString and the count
      // through writeInt, in the same order as the map.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("start", start);
          writer.writeString("end", end);
          writer.writeInt("numberOfRecords", numberOfRecords);
        }
      };
    }
  }

  /**
   * Holds one entry of the optional charges list. Every field except __typename may be null,
   * matching the optional flags in its $responseFields.
   */
  public static class Charge {
    /**
     * Lists the fields in the order the mapper reads them and the marshaller writes them. Each
     * entry gives the response name, the field name, the arguments (none here), whether the value
     * may be null, and an empty condition list. Both methods index this array by position, so
     * reordering it without changing both would swap values between fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pk", "pk", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dateShort", "dateShort", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalValue", "totalValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer pk;

    final @Nullable String dateShort;

    final @Nullable String totalValue;

    final @Nullable String description;

    /**
     * The cached string and hash are volatile, so a value stored by one thread is seen by others.
     * In a race, two threads may both compute the result, but from the same final fields, so they
     * get the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag lets a computed hash of 0 count as cached. Testing $hashCode against 0
     * instead would recompute it on every call for such objects.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename, throwing through Utils.checkNotNull if it is null. The other four
     * values may be null and are stored as given.
     */
    public Charge(@NotNull String __typename, @Nullable Integer pk, @Nullable String dateShort,
        @Nullable String totalValue, @Nullable String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pk = pk;
      this.dateShort = dateShort;
      this.totalValue = totalValue;
      this.description = description;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer pk() {
      return this.pk;
    }

    public @Nullable String dateShort() {
      return this.dateShort;
    }

    public @Nullable String totalValue() {
      return this.totalValue;
    }

    public @Nullable String description() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same positions the mapper reads them from. pk goes out as a
          // boxed Integer, so a null pk is passed through as null.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], pk);
          writer.writeString($responseFields[2], dateShort);
          writer.writeString($responseFields[3], totalValue);
          writer.writeString($responseFields[4], description);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the text once and keeps it. All fields are final, so the cached text stays accurate
      // for the life of the object.
      if ($toString == null) {
        $toString = "Charge{"
          + "__typename=" + __typename + ", "
          + "pk=" + pk + ", "
          + "dateShort=" + dateShort + ", "
          + "totalValue=" + totalValue + ", "
          + "description=" + description
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof, so a null argument returns false, and an instance of a subclass with
      // equal fields also compares equal.
      if (o instanceof Charge) {
        Charge that = (Charge) o;
        // Compares each nullable field null-safely: two nulls are equal, while a null and a value
        // are not.
        return this.__typename.equals(that.__typename)
         && ((this.pk == null) ? (that.pk == null) : this.pk.equals(that.pk))
         && ((this.dateShort == null) ? (that.dateShort == null) : this.dateShort.equals(that.dateShort))
         && ((this.totalValue == null) ? (that.totalValue == null) : this.totalValue.equals(that.totalValue))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes each field into h by multiplying h by 1000003 and then xoring in the field's hash,
      // with a null field adding 0. For example, with __typename "A" (hash 65) and all other
      // fields null, h goes from 1 to 1000003, then to 1000003 ^ 65 = 999938. Each later step
      // multiplies with int wrap-around and xors in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (pk == null) ? 0 : pk.hashCode();
        h *= 1000003;
        h ^= (dateShort == null) ? 0 : dateShort.hashCode();
        h *= 1000003;
        h ^= (totalValue == null) ? 0 : totalValue.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five fields by position and passes them to the constructor. A missing __typename
     * makes the constructor throw; any other missing field becomes null.
     */
    public static final class Mapper implements ResponseFieldMapper<Charge> {
      @Override
      public Charge map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable Integer pk = reader.readInt($responseFields[1]);
        final @Nullable String dateShort = reader.readString($responseFields[2]);
        final @Nullable String totalValue = reader.readString($responseFields[3]);
        final @Nullable String description = reader.readString($responseFields[4]);
        return new Charge(__typename, pk, dateShort, totalValue, description);
      }
    }
  }

  /**
   * Holds the optional summary object. count, distance, margin, time and value all arrive as
   * nullable strings, so a caller must parse them before doing any arithmetic.
   */
  public static class Summary {
    /**
     * Every field here is read with forString, including count and time, so the reply's text for
     * them is kept exactly as sent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("count", "count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("distance", "distance", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("margin", "margin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("time", "time", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String count;

    final @Nullable String distance;

    final @Nullable String margin;

    final @Nullable String time;

    final @Nullable String value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Works the same way as in Charge: the flag, not a zero hash, marks that $hashCode already
     * holds the computed result.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename. The five summary values may each be null independently.
     */
    public Summary(@NotNull String __typename, @Nullable String count, @Nullable String distance,
        @Nullable String margin, @Nullable String time, @Nullable String value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.count = count;
      this.distance = distance;
      this.margin = margin;
      this.time = time;
      this.value = value;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String count() {
      return this.count;
    }

    public @Nullable String distance() {
      return this.distance;
    }

    public @Nullable String margin() {
      return this.margin;
    }

    public @Nullable String time() {
      return this.time;
    }

    public @Nullable String value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the six strings back in array order; null values are passed through unchanged.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], count);
          writer.writeString($responseFields[2], distance);
          writer.writeString($responseFields[3], margin);
          writer.writeString($responseFields[4], time);
          writer.writeString($responseFields[5], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Summary{"
          + "__typename=" + __typename + ", "
          + "count=" + count + ", "
          + "distance=" + distance + ", "
          + "margin=" + margin + ", "
          + "time=" + time + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Summary) {
        Summary that = (Summary) o;
        // Compares __typename directly, because the constructor rules out null there, and the five
        // nullable strings with null-safe checks.
        return this.__typename.equals(that.__typename)
         && ((this.count == null) ? (that.count == null) : this.count.equals(that.count))
         && ((this.distance == null) ? (that.distance == null) : this.distance.equals(that.distance))
         && ((this.margin == null) ? (that.margin == null) : this.margin.equals(that.margin))
         && ((this.time == null) ? (that.time == null) : this.time.equals(that.time))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-xor scheme as Charge, over six fields. Two summaries that
      // differ only in which field holds a given string usually hash differently, because each xor
      // happens after a different number of multiplies.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        h *= 1000003;
        h ^= (distance == null) ? 0 : distance.hashCode();
        h *= 1000003;
        h ^= (margin == null) ? 0 : margin.hashCode();
        h *= 1000003;
        h ^= (time == null) ? 0 : time.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six strings in array order. It does no conversion, so numeric-looking values stay
     * text.
     */
    public static final class Mapper implements ResponseFieldMapper<Summary> {
      @Override
      public Summary map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String count = reader.readString($responseFields[1]);
        final @Nullable String distance = reader.readString($responseFields[2]);
        final @Nullable String margin = reader.readString($responseFields[3]);
        final @Nullable String time = reader.readString($responseFields[4]);
        final @Nullable String value = reader.readString($responseFields[5]);
        return new Summary(__typename, count, distance, margin, time, value);
      }
    }
  }

  /**
   * Describes how a transfer is made. Both of its fields are required: the constructor throws if
   * either is null, so a reply that lacks methodDisplay fails in the mapper instead of giving a
   * partial object.
   */
  public static class TransferMethod {
    /**
     * methodDisplay is marked as not optional, unlike most of the fields in the other classes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("methodDisplay", "methodDisplay", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String methodDisplay;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks both arguments, so every TransferMethod instance holds two non-null strings.
     */
    public TransferMethod(@NotNull String __typename, @NotNull String methodDisplay) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.methodDisplay = Utils.checkNotNull(methodDisplay, "methodDisplay == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String methodDisplay() {
      return this.methodDisplay;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], methodDisplay);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TransferMethod{"
          + "__typename=" + __typename + ", "
          + "methodDisplay=" + methodDisplay
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TransferMethod) {
        TransferMethod that = (TransferMethod) o;
        // Needs no null guards, because the constructor has already rejected nulls in both fields.
        return this.__typename.equals(that.__typename)
         && this.methodDisplay.equals(that.methodDisplay);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes only two hashes. Starting from 1, the value after __typename is (1000003 ^
      // typenameHash), which is then multiplied again before methodDisplay's hash is xored in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.methodDisplay.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two strings and passes them to the constructor. A null in either one throws there,
     * which makes the whole parse fail.
     */
    public static final class Mapper implements ResponseFieldMapper<TransferMethod> {
      @Override
      public TransferMethod map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @NotNull String methodDisplay = reader.readString($responseFields[1]);
        return new TransferMethod(__typename, methodDisplay);
      }
    }
  }

  /**
   * Wraps the edges returned for records(first: numberOfRecords). The edge list itself is
   * required, while each Edge's node may be null.
   */
  public static class Records {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws if edges is null. An empty list is accepted and means no records came back.
     */
    public Records(@NotNull String __typename, @NotNull List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.edges = Utils.checkNotNull(edges, "edges == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes edges as a list, each item through its own Edge marshaller, which in turn
          // writes its Node. The raw List parameter is cast back to List<Edge>; the only list
          // handed to this callback here is this.edges.
          writer.writeList($responseFields[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Edge item : (List<Edge>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Records{"
          + "__typename=" + __typename + ", "
          + "edges=" + edges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Records) {
        Records that = (Records) o;
        // Compares edges with List.equals, which goes element by element in order, so the same
        // edges in another order are not equal.
        return this.__typename.equals(that.__typename)
         && this.edges.equals(that.edges);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // Uses List.hashCode, which combines the element hashes in order, so the hash stays
        // consistent with the order-sensitive equals.
        h ^= edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Records> {
      /**
       * Creates one Edge.Mapper with this mapper and reuses it for every item in the list.
       */
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public Records map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once for each array element. Each element is read as an
        // object and mapped by edgeFieldMapper, so the list keeps the response order.
        final @NotNull List<Edge> edges = reader.readList($responseFields[1], new ResponseReader.ListReader<Edge>() {
          @Override
          public Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
              @Override
              public Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        return new Records(__typename, edges);
      }
    }
  }

  /**
   * Carries the record behind one edge. Every field apart from __typename is nullable; pk and
   * accountingEventId are boxed Integers, so an absent value stays distinct from 0.
   */
  public static class Node {
    /**
     * Uses three reader types in one array: forInt for pk and accountingEventId, forBoolean for
     * hasBonus, and forString for the rest. The marshaller must use the matching writer at each
     * index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pk", "pk", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dateShort", "dateShort", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalValue", "totalValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("accountingEventId", "accountingEventId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasBonus", "hasBonus", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer pk;

    final @Nullable String dateShort;

    final @Nullable String totalValue;

    final @Nullable Integer accountingEventId;

    final @Nullable Boolean hasBonus;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename. Any mix of the five nullable values is accepted.
     */
    public Node(@NotNull String __typename, @Nullable Integer pk, @Nullable String dateShort,
        @Nullable String totalValue, @Nullable Integer accountingEventId,
        @Nullable Boolean hasBonus) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pk = pk;
      this.dateShort = dateShort;
      this.totalValue = totalValue;
      this.accountingEventId = accountingEventId;
      this.hasBonus = hasBonus;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer pk() {
      return this.pk;
    }

    public @Nullable String dateShort() {
      return this.dateShort;
    }

    public @Nullable String totalValue() {
      return this.totalValue;
    }

    public @Nullable Integer accountingEventId() {
      return this.accountingEventId;
    }

    public @Nullable Boolean hasBonus() {
      return this.hasBonus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each field with the writer that matches its $responseFields type, so pk and
          // accountingEventId stay numbers and hasBonus stays a boolean.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], pk);
          writer.writeString($responseFields[2], dateShort);
          writer.writeString($responseFields[3], totalValue);
          writer.writeInt($responseFields[4], accountingEventId);
          writer.writeBoolean($responseFields[5], hasBonus);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "pk=" + pk + ", "
          + "dateShort=" + dateShort + ", "
          + "totalValue=" + totalValue + ", "
          + "accountingEventId=" + accountingEventId + ", "
          + "hasBonus=" + hasBonus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.__typename.equals(that.__typename)
         && ((this.pk == null) ? (that.pk == null) : this.pk.equals(that.pk))
         && ((this.dateShort == null) ? (that.dateShort == null) : this.dateShort.equals(that.dateShort))
         && ((this.totalValue == null) ? (that.totalValue == null) : this.totalValue.equals(that.totalValue))
         && ((this.accountingEventId == null) ? (that.accountingEventId == null) : this.accountingEventId.equals(that.accountingEventId))
         && ((this.hasBonus == null) ? (that.hasBonus == null) : this.hasBonus.equals(that.hasBonus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-xor scheme over six fields. A null hasBonus adds 0, while
      // Boolean.TRUE and Boolean.FALSE add their own non-zero hashes, so null and false hash
      // differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (pk == null) ? 0 : pk.hashCode();
        h *= 1000003;
        h ^= (dateShort == null) ? 0 : dateShort.hashCode();
        h *= 1000003;
        h ^= (totalValue == null) ? 0 : totalValue.hashCode();
        h *= 1000003;
        h ^= (accountingEventId == null) ? 0 : accountingEventId.hashCode();
        h *= 1000003;
        h ^= (hasBonus == null) ? 0 : hasBonus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      @Override
      public Node map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable Integer pk = reader.readInt($responseFields[1]);
        final @Nullable String dateShort = reader.readString($responseFields[2]);
        final @Nullable String totalValue = reader.readString($responseFields[3]);
        final @Nullable Integer accountingEventId = reader.readInt($responseFields[4]);
        // readBoolean returns a Boolean that is kept boxed, so a null hasBonus is not read as
        // false.
        final @Nullable Boolean hasBonus = reader.readBoolean($responseFields[5]);
        return new Node(__typename, pk, dateShort, totalValue, accountingEventId, hasBonus);
      }
    }
  }

  /**
   * The top-level result. Its single driverFinancialStatements field may be null, so callers must
   * test it before reading any nested data.
   */
  public static class Data implements Operation.Data {
    /**
     * The field's arguments map each argument name to a descriptor whose kind is Variable and
     * whose variableName names an entry in Variables. This binds start and end to the query
     * variables rather than to literal values. The builders are sized for the two entries they
     * receive.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("driverFinancialStatements", "driverFinancialStatements", new UnmodifiableMapBuilder<String, Object>(2)
        .put("start", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "start")
        .build())
        .put("end", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "end")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable DriverFinancialStatements driverFinancialStatements;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts null, which represents a reply where driverFinancialStatements is absent or null.
     */
    public Data(@Nullable DriverFinancialStatements driverFinancialStatements) {
      this.driverFinancialStatements = driverFinancialStatements;
    }

    public @Nullable DriverFinancialStatements driverFinancialStatements() {
      return this.driverFinancialStatements;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null to writeObject when no statements object exists; otherwise it hands off to
          // that object's marshaller, which writes the whole nested tree.
          writer.writeObject($responseFields[0], driverFinancialStatements != null ? driverFinancialStatements.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "driverFinancialStatements=" + driverFinancialStatements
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
        // The only field is nullable, so equality needs the null-safe form; two Data objects that
        // both lack statements are equal.
        return ((this.driverFinancialStatements == null) ? (that.driverFinancialStatements == null) : this.driverFinancialStatements.equals(that.driverFinancialStatements));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (driverFinancialStatements == null) ? 0 : driverFinancialStatements.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper. Since responseFieldMapper() makes a new Data.Mapper on each
       * call, child mappers are not shared between separate parses.
       */
      final DriverFinancialStatements.Mapper driverFinancialStatementsFieldMapper = new DriverFinancialStatements.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the ObjectReader a reader scoped to the nested object. The result is
        // stored in a nullable variable, so an absent object can be passed on as null.
        final @Nullable DriverFinancialStatements driverFinancialStatements = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DriverFinancialStatements>() {
          @Override
          public DriverFinancialStatements read(ResponseReader reader) {
            return driverFinancialStatementsFieldMapper.map(reader);
          }
        });
        return new Data(driverFinancialStatements);
      }
    }
  }

  /**
   * Holds the full statement set: transfer method and date, summary, rules, paged records, charges
   * and statements. Only __typename and statements are required; every other field may be null.
   */
  public static class DriverFinancialStatements {
    /**
     * Entry 5 carries the only argument inside this object: records' first argument, bound to the
     * numberOfRecords variable. Entries 6 and 7 are lists, and only statements (entry 7) is marked
     * as required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("transferMethod", "transferMethod", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transferDate", "transferDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("summary", "summary", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("rules", "rules", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("records", "records", new UnmodifiableMapBuilder<String, Object>(1)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "numberOfRecords")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("charges", "charges", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("statements", "statements", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable TransferMethod transferMethod;

    final @Nullable String transferDate;

    final @Nullable Summary summary;

    final @Nullable String rules;

    final @Nullable Records records;

    final @Nullable List<Charge> charges;

    final @NotNull List<Statement> statements;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The constructor's parameter order matches the $responseFields order, and the mapper relies
     * on that when it passes the eight values.
     */
    public DriverFinancialStatements(@NotNull String __typename,
        @Nullable TransferMethod transferMethod, @Nullable String transferDate,
        @Nullable Summary summary, @Nullable String rules, @Nullable Records records,
        @Nullable List<Charge> charges, @NotNull List<Statement> statements) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.transferMethod = transferMethod;
      this.transferDate = transferDate;
      this.summary = summary;
      this.rules = rules;
      this.records = records;
      this.charges = charges;
      // Checks statements last, so a null list throws even after every other field has been
      // accepted.
      this.statements = Utils.checkNotNull(statements, "statements == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable TransferMethod transferMethod() {
      return this.transferMethod;
    }

    public @Nullable String transferDate() {
      return this.transferDate;
    }

    public @Nullable Summary summary() {
      return this.summary;
    }

    public @Nullable String rules() {
      return this.rules;
    }

    public @Nullable Records records() {
      return this.records;
    }

    public @Nullable List<Charge> charges() {
      return this.charges;
    }

    public @NotNull List<Statement> statements() {
      return this.statements;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], transferMethod != null ? transferMethod.marshaller() : null);
          writer.writeString($responseFields[2], transferDate);
          writer.writeObject($responseFields[3], summary != null ? summary.marshaller() : null);
          writer.writeString($responseFields[4], rules);
          writer.writeObject($responseFields[5], records != null ? records.marshaller() : null);
          // Writes charges, which may be null. The ListWriter casts the raw list and writes each
          // Charge through its own marshaller, in list order.
          writer.writeList($responseFields[6], charges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Charge item : (List<Charge>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // Writes the required statements list the same way. Each Statement writes its enums
          // through rawValue().
          writer.writeList($responseFields[7], statements, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Statement item : (List<Statement>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DriverFinancialStatements{"
          + "__typename=" + __typename + ", "
          + "transferMethod=" + transferMethod + ", "
          + "transferDate=" + transferDate + ", "
          + "summary=" + summary + ", "
          + "rules=" + rules + ", "
          + "records=" + records + ", "
          + "charges=" + charges + ", "
          + "statements=" + statements
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DriverFinancialStatements) {
        DriverFinancialStatements that = (DriverFinancialStatements) o;
        // Compares statements without a null guard, because the constructor guarantees a non-null
        // list. The nested objects and charges use null-safe comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.transferMethod == null) ? (that.transferMethod == null) : this.transferMethod.equals(that.transferMethod))
         && ((this.transferDate == null) ? (that.transferDate == null) : this.transferDate.equals(that.transferDate))
         && ((this.summary == null) ? (that.summary == null) : this.summary.equals(that.summary))
         && ((this.rules == null) ? (that.rules == null) : this.rules.equals(that.rules))
         && ((this.records == null) ? (that.records == null) : this.records.equals(that.records))
         && ((this.charges == null) ? (that.charges == null) : this.charges.equals(that.charges))
         && this.statements.equals(that.statements);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes eight hashes in field order. The nested objects contribute their own memoized
      // hashes, so the first call here also computes and caches the hash of each child.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (transferMethod == null) ? 0 : transferMethod.hashCode();
        h *= 1000003;
        h ^= (transferDate == null) ? 0 : transferDate.hashCode();
        h *= 1000003;
        h ^= (summary == null) ? 0 : summary.hashCode();
        h *= 1000003;
        h ^= (rules == null) ? 0 : rules.hashCode();
        h *= 1000003;
        h ^= (records == null) ? 0 : records.hashCode();
        h *= 1000003;
        h ^= (charges == null) ? 0 : charges.hashCode();
        h *= 1000003;
        h ^= statements.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one mapper per child type and reads the eight fields in array order: nested objects
     * through readObject, and lists through readList with an object read for each item.
     */
    public static final class Mapper implements ResponseFieldMapper<DriverFinancialStatements> {
      final TransferMethod.Mapper transferMethodFieldMapper = new TransferMethod.Mapper();

      final Summary.Mapper summaryFieldMapper = new Summary.Mapper();

      final Records.Mapper recordsFieldMapper = new Records.Mapper();

      final Charge.Mapper chargeFieldMapper = new Charge.Mapper();

      final Statement.Mapper statementFieldMapper = new Statement.Mapper();

      @Override
      public DriverFinancialStatements map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable TransferMethod transferMethod = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TransferMethod>() {
          @Override
          public TransferMethod read(ResponseReader reader) {
            return transferMethodFieldMapper.map(reader);
          }
        });
        final @Nullable String transferDate = reader.readString($responseFields[2]);
        final @Nullable Summary summary = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Summary>() {
          @Override
          public Summary read(ResponseReader reader) {
            return summaryFieldMapper.map(reader);
          }
        });
        final @Nullable String rules = reader.readString($responseFields[4]);
        final @Nullable Records records = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Records>() {
          @Override
          public Records read(ResponseReader reader) {
            return recordsFieldMapper.map(reader);
          }
        });
        // Reads each charge through chargeFieldMapper. If the list is null the local variable
        // stays null, which the constructor allows.
        final @Nullable List<Charge> charges = reader.readList($responseFields[6], new ResponseReader.ListReader<Charge>() {
          @Override
          public Charge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Charge>() {
              @Override
              public Charge read(ResponseReader reader) {
                return chargeFieldMapper.map(reader);
              }
            });
          }
        });
        // Reads statements through statementFieldMapper. A single item that breaks Statement's
        // rules throws and aborts the whole parse.
        final @NotNull List<Statement> statements = reader.readList($responseFields[7], new ResponseReader.ListReader<Statement>() {
          @Override
          public Statement read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Statement>() {
              @Override
              public Statement read(ResponseReader reader) {
                return statementFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor enforces a non-null __typename and statements, so a null statements list
        // throws here.
        return new DriverFinancialStatements(__typename, transferMethod, transferDate, summary, rules, records, charges, statements);
      }
    }
  }

  /**
   * Links Records to a Node. node may be null, so an edge can exist without a record behind it.
   */
  public static class Edge {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename; a null node is stored as is.
     */
    public Edge(@NotNull String __typename, @Nullable Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.node = node;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Node node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes null for an absent node; otherwise it passes the Node's marshaller so the
          // nested fields are written inside this edge.
          writer.writeObject($responseFields[1], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "node=" + node
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        return this.__typename.equals(that.__typename)
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      /**
       * Creates the Node.Mapper once per Edge.Mapper. Because Records.Mapper keeps a single
       * Edge.Mapper, all edges in one list share it.
       */
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable Node node = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Node>() {
          @Override
          public Node read(ResponseReader reader) {
            return nodeFieldMapper.map(reader);
          }
        });
        return new Edge(__typename, node);
      }
    }
  }

  /**
   * One statement line. Every field is required: pk and timestamp are primitive ints, and type and
   * origin are enums built from their string form in the reply.
   */
  public static class Statement {
    /**
     * Every entry is marked as not optional. type and origin are declared with forString because
     * the enums are read and written as strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pk", "pk", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("origin", "origin", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timestamp", "timestamp", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dateDisplay", "dateDisplay", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * A primitive int has no null state, so equals compares it with == and hashCode xors it in
     * directly.
     */
    final int pk;

    final @NotNull DebitCredit type;

    final @NotNull ItemStatementOrigin origin;

    /**
     * Stored as a 32-bit int and read with readInt, the same as pk.
     */
    final int timestamp;

    final @NotNull String dateDisplay;

    final @NotNull String description;

    final @NotNull String value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks all six reference parameters for null. The two ints need no check, but any null among
     * the others throws here.
     */
    public Statement(@NotNull String __typename, int pk, @NotNull DebitCredit type,
        @NotNull ItemStatementOrigin origin, int timestamp, @NotNull String dateDisplay,
        @NotNull String description, @NotNull String value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pk = pk;
      this.type = Utils.checkNotNull(type, "type == null");
      this.origin = Utils.checkNotNull(origin, "origin == null");
      this.timestamp = timestamp;
      this.dateDisplay = Utils.checkNotNull(dateDisplay, "dateDisplay == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.value = Utils.checkNotNull(value, "value == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public int pk() {
      return this.pk;
    }

    public @NotNull DebitCredit type() {
      return this.type;
    }

    public @NotNull ItemStatementOrigin origin() {
      return this.origin;
    }

    public int timestamp() {
      return this.timestamp;
    }

    public @NotNull String dateDisplay() {
      return this.dateDisplay;
    }

    public @NotNull String description() {
      return this.description;
    }

    public @NotNull String value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], pk);
          // Writes the enums through rawValue(), so the output holds their string form instead of
          // the Java constant names.
          writer.writeString($responseFields[2], type.rawValue());
          writer.writeString($responseFields[3], origin.rawValue());
          writer.writeInt($responseFields[4], timestamp);
          writer.writeString($responseFields[5], dateDisplay);
          writer.writeString($responseFields[6], description);
          writer.writeString($responseFields[7], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Statement{"
          + "__typename=" + __typename + ", "
          + "pk=" + pk + ", "
          + "type=" + type + ", "
          + "origin=" + origin + ", "
          + "timestamp=" + timestamp + ", "
          + "dateDisplay=" + dateDisplay + ", "
          + "description=" + description + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Statement) {
        Statement that = (Statement) o;
        // Compares the enums with equals and the two ints with ==. No null guards are needed,
        // because the constructor has rejected every null.
        return this.__typename.equals(that.__typename)
         && this.pk == that.pk
         && this.type.equals(that.type)
         && this.origin.equals(that.origin)
         && this.timestamp == that.timestamp
         && this.dateDisplay.equals(that.dateDisplay)
         && this.description.equals(that.description)
         && this.value.equals(that.value);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // Int fields are xored in directly. For example, pk 5 changes only the lowest three bits
        // of h after the multiply, where the bit pattern of 5 is set.
        h ^= pk;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= origin.hashCode();
        h *= 1000003;
        h ^= timestamp;
        h *= 1000003;
        h ^= dateDisplay.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Statement> {
      @Override
      public Statement map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed Integer that is unboxed into int here, so a null pk throws
        // NullPointerException before the constructor runs.
        final int pk = reader.readInt($responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        // A null type string leaves type null, and the constructor then throws. A non-null string
        // is converted through DebitCredit.safeValueOf.
        final @NotNull DebitCredit type = typeStr != null ? DebitCredit.safeValueOf(typeStr) : null;
        final String originStr = reader.readString($responseFields[3]);
        // origin is handled the same way: null stays null and fails in the constructor, and any
        // other string goes through ItemStatementOrigin.safeValueOf.
        final @NotNull ItemStatementOrigin origin = originStr != null ? ItemStatementOrigin.safeValueOf(originStr) : null;
        // Unboxed like pk, so a null timestamp throws here rather than in the constructor.
        final int timestamp = reader.readInt($responseFields[4]);
        final @NotNull String dateDisplay = reader.readString($responseFields[5]);
        final @NotNull String description = reader.readString($responseFields[6]);
        final @NotNull String value = reader.readString($responseFields[7]);
        return new Statement(__typename, pk, type, origin, timestamp, dateDisplay, description, value);
      }
    }
  }
}
