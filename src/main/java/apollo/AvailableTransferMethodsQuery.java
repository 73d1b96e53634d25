/*
 * Describes one GraphQL query that fetches the available transfer methods together with the
 * version of the short driver terms and conditions, and turns the JSON response into value objects
 * with final fields. The outer class gives the Apollo client the operation id, minified document,
 * empty variables and name, and its parse methods pass the response source and this operation to
 * SimpleOperationResponseParser. The mapping starts at Data.Mapper, obtained through
 * responseFieldMapper, which reads the list field item by item through
 * AvailableTransferMethod.Mapper and the object field through TermsAndConditions.Mapper. Each
 * value class can write itself back through a marshaller that walks the same $responseFields array
 * in the same order, and caches its toString and hashCode after the first call.
 */
package apollo;

import apollo.type.DriverTransferMethod;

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
import java.util.List;

import okio.BufferedSource;

public final class AvailableTransferMethodsQuery implements Query<AvailableTransferMethodsQuery.Data, AvailableTransferMethodsQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(); it is kept as an opaque identifier and must stay paired
   * with the document below if either changes.
   */
  public static final String OPERATION_ID = "fc79790d4f7d59fa4e3899b70ec695cf80cd334ccbb530e9723ae321d5fd9757";

  /**
   * Minified once, when the class is initialised, so every call to queryDocument() returns the
   * same string without minifying again. The field lists and the termsAndConditions arguments here
   * must match the $responseFields arrays, or the mappers will look for keys the server never
   * sends.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AvailableTransferMethods {\n"
        + "  availableTransferMethods {\n"
        + "    __typename\n"
        + "    method\n"
        + "    methodDisplay\n"
        + "    nextTransfer\n"
        + "    periodEnd\n"
        + "    costPerTransfer\n"
        + "    description\n"
        + "  }\n"
        + "  termsAndConditions(content: short, category: driver) {\n"
        + "    __typename\n"
        + "    version\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared anonymous instance, so every query object reports the same name through
   * name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AvailableTransferMethods";
    }
  };

  /**
   * The query declares no variables, so the shared empty set is used and the Builder needs no
   * inputs.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh Data.Mapper is made on each call; its two nested mappers are created with it and
    // then reused for every list item in that response.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser uses this operation's responseFieldMapper to build Data; scalarTypeAdapters is
    // passed through for any custom scalar conversion.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // Falls back to the default adapters, which is enough because every field in this query is
    // read as a plain string.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Has no setters because the query takes no arguments; build() always returns a new, equivalent
   * query.
   */
  public static final class Builder  {
    Builder() {
    }

    public AvailableTransferMethodsQuery build() {
      return new AvailableTransferMethodsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Both top-level fields are marked optional (the boolean flag), so either can be null in Data.
     * The argument map repeats content: short and category: driver from the query document so that
     * reads and writes address the same field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("availableTransferMethods", "availableTransferMethods", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("termsAndConditions", "termsAndConditions", new UnmodifiableMapBuilder<String, Object>(2)
        .put("content", "short")
        .put("category", "driver")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the server omits the list or returns null for it, since that field is
     * optional.
     */
    final List<AvailableTransferMethod> availableTransferMethods;

    final TermsAndConditions termsAndConditions;

    /**
     * Caches toString, hashCode and the flag that says the hash is set; transient keeps them out
     * of Java serialization, and volatile makes a cached value written by one thread visible to
     * the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<AvailableTransferMethod> availableTransferMethods, TermsAndConditions termsAndConditions) {
      this.availableTransferMethods = availableTransferMethods;
      this.termsAndConditions = termsAndConditions;
    }

    public List<AvailableTransferMethod> availableTransferMethods() {
      return this.availableTransferMethods;
    }

    public TermsAndConditions termsAndConditions() {
      return this.termsAndConditions;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The list writer casts the raw list back to AvailableTransferMethod and lets each item
          // marshal its own fields in order.
          writer.writeList($responseFields[0], availableTransferMethods, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (AvailableTransferMethod $item : (List<AvailableTransferMethod>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // A null termsAndConditions is written as a null object instead of calling marshaller()
          // on it.
          writer.writeObject($responseFields[1], termsAndConditions != null ? termsAndConditions.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused; two threads racing here both build the same text, so
      // either result can be kept.
      if ($toString == null) {
        $toString = "Data{"
          + "availableTransferMethods=" + availableTransferMethods + ", "
          + "termsAndConditions=" + termsAndConditions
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
        // Unlike the nested classes, both fields may be null here, so each comparison checks for
        // null before calling equals.
        return ((this.availableTransferMethods == null) ? (that.availableTransferMethods == null) : this.availableTransferMethods.equals(that.availableTransferMethods))
         && ((this.termsAndConditions == null) ? (that.termsAndConditions == null) : this.termsAndConditions.equals(that.termsAndConditions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash. With both
        // fields null the result is 1000003 × 1000003 = 1000006000009, which wraps to the int
        // value -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (availableTransferMethods == null) ? 0 : availableTransferMethods.hashCode();
        h *= 1000003;
        h ^= (termsAndConditions == null) ? 0 : termsAndConditions.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode is stored, so a thread that reads the flag as true also
        // sees the stored value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AvailableTransferMethod.Mapper availableTransferMethodFieldMapper = new AvailableTransferMethod.Mapper();

      final TermsAndConditions.Mapper termsAndConditionsFieldMapper = new TermsAndConditions.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as a nested object and handed to the shared
        // AvailableTransferMethod.Mapper.
        final List<AvailableTransferMethod> availableTransferMethods = reader.readList($responseFields[0], new ResponseReader.ListReader<AvailableTransferMethod>() {
          @Override
          public AvailableTransferMethod read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AvailableTransferMethod>() {
              @Override
              public AvailableTransferMethod read(ResponseReader reader) {
                return availableTransferMethodFieldMapper.map(reader);
              }
            });
          }
        });
        // The object reader is passed the nested reader for termsAndConditions and delegates to
        // its own mapper.
        final TermsAndConditions termsAndConditions = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TermsAndConditions>() {
          @Override
          public TermsAndConditions read(ResponseReader reader) {
            return termsAndConditionsFieldMapper.map(reader);
          }
        });
        // Both values are passed on exactly as read, including null for either optional field.
        return new Data(availableTransferMethods, termsAndConditions);
      }
    }
  }

  public static class TermsAndConditions {
    /**
     * Both fields are marked required (false), matching the non-null checks in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("version", "version", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String version;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TermsAndConditions(String __typename, String version) {
      // A null __typename or version is rejected here, so equals and hashCode can dereference both
      // fields without checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.version = Utils.checkNotNull(version, "version == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String version() {
      return this.version;
    }

    /**
     * Writes the fields in the same order as $responseFields so that a marshalled object mirrors
     * the response shape.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], version);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TermsAndConditions{"
          + "__typename=" + __typename + ", "
          + "version=" + version
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TermsAndConditions) {
        TermsAndConditions that = (TermsAndConditions) o;
        // Both fields are compared directly because the constructor guarantees neither is null.
        return this.__typename.equals(that.__typename)
         && this.version.equals(that.version);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The same 1000003 multiply-and-XOR scheme as Data, applied to two fields that are never
        // null.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and version in array order; a missing value reaches the constructor as null
     * and fails there.
     */
    public static final class Mapper implements ResponseFieldMapper<TermsAndConditions> {
      @Override
      public TermsAndConditions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String version = reader.readString($responseFields[1]);
        return new TermsAndConditions(__typename, version);
      }
    }
  }

  public static class AvailableTransferMethod {
    /**
     * All seven fields are required, and their order is the order the marshaller writes them and
     * the Mapper reads them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("method", "method", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("methodDisplay", "methodDisplay", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nextTransfer", "nextTransfer", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("periodEnd", "periodEnd", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("costPerTransfer", "costPerTransfer", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * The only field that is not stored as a string: it is read as text and converted to
     * DriverTransferMethod in the Mapper, then turned back into text with rawValue() when
     * marshalled.
     */
    final DriverTransferMethod method;

    final String methodDisplay;

    final String nextTransfer;

    final String periodEnd;

    final String costPerTransfer;

    final String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AvailableTransferMethod(String __typename, DriverTransferMethod method,
        String methodDisplay, String nextTransfer, String periodEnd, String costPerTransfer,
        String description) {
      // Each of the seven values must be non-null, so a response missing any of them cannot
      // produce an AvailableTransferMethod.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.method = Utils.checkNotNull(method, "method == null");
      this.methodDisplay = Utils.checkNotNull(methodDisplay, "methodDisplay == null");
      this.nextTransfer = Utils.checkNotNull(nextTransfer, "nextTransfer == null");
      this.periodEnd = Utils.checkNotNull(periodEnd, "periodEnd == null");
      this.costPerTransfer = Utils.checkNotNull(costPerTransfer, "costPerTransfer == null");
      this.description = Utils.checkNotNull(description, "description == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public DriverTransferMethod method() {
      return this.method;
    }

    public String methodDisplay() {
      return this.methodDisplay;
    }

    public String nextTransfer() {
      return this.nextTransfer;
    }

    public String periodEnd() {
      return this.periodEnd;
    }

    public String costPerTransfer() {
      return this.costPerTransfer;
    }

    public String description() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // rawValue() turns the enum back into the string that the Mapper received, so a
          // marshalled item can be mapped again.
          writer.writeString($responseFields[1], method.rawValue());
          writer.writeString($responseFields[2], methodDisplay);
          writer.writeString($responseFields[3], nextTransfer);
          writer.writeString($responseFields[4], periodEnd);
          writer.writeString($responseFields[5], costPerTransfer);
          writer.writeString($responseFields[6], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AvailableTransferMethod{"
          + "__typename=" + __typename + ", "
          + "method=" + method + ", "
          + "methodDisplay=" + methodDisplay + ", "
          + "nextTransfer=" + nextTransfer + ", "
          + "periodEnd=" + periodEnd + ", "
          + "costPerTransfer=" + costPerTransfer + ", "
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
      if (o instanceof AvailableTransferMethod) {
        AvailableTransferMethod that = (AvailableTransferMethod) o;
        // Every field is compared with a plain equals, which is sound because the constructor
        // rejects nulls.
        return this.__typename.equals(that.__typename)
         && this.method.equals(that.method)
         && this.methodDisplay.equals(that.methodDisplay)
         && this.nextTransfer.equals(that.nextTransfer)
         && this.periodEnd.equals(that.periodEnd)
         && this.costPerTransfer.equals(that.costPerTransfer)
         && this.description.equals(that.description);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seven rounds of multiplying by 1000003 and XOR-ing one field's hash, in declaration
        // order; reordering the fields changes the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= method.hashCode();
        h *= 1000003;
        h ^= methodDisplay.hashCode();
        h *= 1000003;
        h ^= nextTransfer.hashCode();
        h *= 1000003;
        h ^= periodEnd.hashCode();
        h *= 1000003;
        h ^= costPerTransfer.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AvailableTransferMethod> {
      @Override
      public AvailableTransferMethod map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final DriverTransferMethod method;
        final String methodStr = reader.readString($responseFields[1]);
        // A missing method string stays null and is then rejected by the constructor; a present
        // one is converted by DriverTransferMethod.safeValueOf.
        method = methodStr != null ? DriverTransferMethod.safeValueOf(methodStr) : null;
        final String methodDisplay = reader.readString($responseFields[2]);
        final String nextTransfer = reader.readString($responseFields[3]);
        final String periodEnd = reader.readString($responseFields[4]);
        final String costPerTransfer = reader.readString($responseFields[5]);
        final String description = reader.readString($responseFields[6]);
        // The arguments follow the constructor's parameter order, which is the same as the
        // $responseFields order used above.
        return new AvailableTransferMethod(__typename, method, methodDisplay, nextTransfer, periodEnd, costPerTransfer, description);
      }
    }
  }
}
