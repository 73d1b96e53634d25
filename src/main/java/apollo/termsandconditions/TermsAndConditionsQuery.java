/*
 * Describes a single GraphQL query that asks for a terms-and-conditions record in the driver
 * category and turns the JSON reply into immutable Java objects. A caller builds the query with a
 * content choice, either through the constructor or the Builder. That choice is kept in Variables
 * and written into the request as its string raw value. On reply, parse hands the source to the
 * library parser, which uses Data.Mapper and then TermsAndConditions.Mapper to read each field in
 * the order of the $responseFields arrays. The marshallers write the same objects back out through
 * those same arrays, so each array, mapper and marshaller must stay in step with the query text.
 */
package apollo.termsandconditions;

import apollo.type.TermsAndConditionsContentsEnum;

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
import java.util.Map;

import okio.BufferedSource;

/**
 * {@link Query} class for fetching terms and conditions
 **/
public final class TermsAndConditionsQuery implements Query<TermsAndConditionsQuery.Data, TermsAndConditionsQuery.Data, TermsAndConditionsQuery.Variables> {
  /**
   * Opaque identifier returned by operationId(); it is a separate constant rather than derived
   * from QUERY_DOCUMENT, so keep the two paired when editing either.
   */
  public static final String OPERATION_ID = "499154834cf80a41b0de316a63d37c19cf207fff2fca8a728dde8acdd909ef01";

  /**
   * The category argument is fixed to driver in the text, while content comes from the $content
   * variable; the text is minified once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TermsAndConditionsQuery($content: TermsAndConditionsContentsEnum!) {\n"
      + "  termsAndConditions(content: $content, category: driver) {\n"
      + "    __typename\n"
      + "    version\n"
      + "    category\n"
      + "    content\n"
      + "  }\n"
      + "}"
  );

  /**
   * Shared instance returned by name(); its value matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "TermsAndConditionsQuery";
    }
  };

  private final TermsAndConditionsQuery.Variables variables;

  /**
   * Rejects a null content before wrapping it in Variables, so variables() never holds a null
   * content.
   */
  public TermsAndConditionsQuery(TermsAndConditionsContentsEnum content) {
    Utils.checkNotNull(content, "content == null");
    variables = new TermsAndConditionsQuery.Variables(content);
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped type of this query, so the data passes through unchanged.
   */
  @Override public TermsAndConditionsQuery.Data wrapData(TermsAndConditionsQuery.Data data) {
    return data;
  }

  @Override public TermsAndConditionsQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper on each call; the parser uses it to turn the reply's data object into Data.
   */
  @Override public ResponseFieldMapper<TermsAndConditionsQuery.Data> responseFieldMapper() {
    return new TermsAndConditionsQuery.Data.Mapper();
  }

  public static TermsAndConditionsQuery.Builder builder() {
    return new Builder();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library parser, which reads the response and maps its data through
   * responseFieldMapper().
   */
  @Override public Response<TermsAndConditionsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters; every field in the $responseFields arrays here is a string
   * or an object, so no custom adapter is needed.
   */
  @Override public Response<TermsAndConditionsQuery.Data> parse(
      BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Mutable helper: content may be set any number of times and the last value wins, while build()
   * fails if it was never set.
   */
  public static final class Builder {
    private TermsAndConditionsContentsEnum content;

    Builder() {
    }

    public Builder content(TermsAndConditionsContentsEnum content) {
      this.content = content;
      return this;
    }

    /**
     * Checks here as well, so a missing content fails with the same message before the constructor
     * runs.
     */
    public TermsAndConditionsQuery build() {
      Utils.checkNotNull(content, "content == null");
      return new TermsAndConditionsQuery(content);
    }
  }

  /**
   * Holds the single content variable in two forms: valueMap for the library and marshaller() for
   * writing the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order; transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final TermsAndConditionsContentsEnum content;

    Variables(TermsAndConditionsContentsEnum content) {
      this.content = content;
      this.valueMap.put("content", content);
    }

    public TermsAndConditionsContentsEnum content() {
      return content;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the wire string, not the Java name: FULL is sent as "full" and SHORT_ as
          // "short".
          writer.writeString("content", content.rawValue());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry for termsAndConditions: its content argument refers to the $content variable
     * and its category argument is the literal driver; the true flag marks the field as optional,
     * so the value may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("termsAndConditions", "termsAndConditions", new UnmodifiableMapBuilder<String, Object>(2)
        .put("content", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "content")
          .build())
        .put("category", "driver")
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the reply carries no record, so callers must check before use.
     */
    final TermsAndConditionsQuery.TermsAndConditions termsAndConditions;

    public Data(TermsAndConditionsQuery.TermsAndConditions termsAndConditions) {
      this.termsAndConditions = termsAndConditions;
    }

    public TermsAndConditionsQuery.TermsAndConditions termsAndConditions() {
      return this.termsAndConditions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // An absent record is written as null instead of calling a nested marshaller.
          writer.writeObject($responseFields[0], termsAndConditions != null ? termsAndConditions.marshaller() : null);
        }
      };
    }

    @Override public String toString() {
      // Built once and cached; the field is final and TermsAndConditions is immutable, so the
      // cached text stays correct.
      if ($toString == null) {
        $toString = "Data{"
          + "termsAndConditions=" + termsAndConditions
          + "}";
      }
      return $toString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TermsAndConditionsQuery.Data) {
        TermsAndConditionsQuery.Data that = (TermsAndConditionsQuery.Data) o;
        // Null-aware comparison, because termsAndConditions may be null.
        return ((this.termsAndConditions == null) ? (that.termsAndConditions == null) : this.termsAndConditions.equals(that.termsAndConditions));
      }
      return false;
    }

    @Override public int hashCode() {
      // Computed on first call and stored; two threads may both compute it, but they get the same
      // value. With a null record the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (termsAndConditions == null) ? 0 : termsAndConditions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Caches for toString() and hashCode(); volatile so a value written by one thread is visible
     * to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper, reused on every map call.
       */
      final TermsAndConditionsQuery.TermsAndConditions.Mapper termsAndConditionsFieldMapper = new TermsAndConditionsQuery.TermsAndConditions.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the nested object through TermsAndConditions.Mapper; the result may be null
        // because the field is optional.
        final TermsAndConditionsQuery.TermsAndConditions termsAndConditions = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TermsAndConditionsQuery.TermsAndConditions>() {
          @Override
          public TermsAndConditionsQuery.TermsAndConditions read(ResponseReader reader) {
            return termsAndConditionsFieldMapper.map(reader);
          }
        });
        return new Data(termsAndConditions);
      }
    }
  }

  public static class TermsAndConditions {
    /**
     * Four required string fields; their order here sets the indexes used by the marshaller and
     * the Mapper, so a reorder needs matching changes in both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("version", "version", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("category", "category", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String version;

    final String category;

    final String content;

    /**
     * Every field must be non-null, because equals and hashCode call methods on the fields without
     * null checks.
     */
    public TermsAndConditions(String __typename, String version, String category, String content) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.version = Utils.checkNotNull(version, "version == null");
      this.category = Utils.checkNotNull(category, "category == null");
      this.content = Utils.checkNotNull(content, "content == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String version() {
      return this.version;
    }

    public String category() {
      return this.category;
    }

    public String content() {
      return this.content;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Each value is written with the descriptor at the same index the Mapper reads from.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], version);
          writer.writeString($responseFields[2], category);
          writer.writeString($responseFields[3], content);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "TermsAndConditions{"
          + "__typename=" + __typename + ", "
          + "version=" + version + ", "
          + "category=" + category + ", "
          + "content=" + content
          + "}";
      }
      return $toString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TermsAndConditions) {
        TermsAndConditions that = (TermsAndConditions) o;
        return this.__typename.equals(that.__typename)
          && this.version.equals(that.version)
          && this.category.equals(that.category)
          && this.content.equals(that.content);
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same pattern as Data.hashCode: for each field in order, multiply by 1000003 and then XOR
        // that field's hash, so field order affects the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        h *= 1000003;
        h ^= category.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<TermsAndConditions> {
      @Override
      public TermsAndConditions map(ResponseReader reader) {
        // Reads in array order; each value then passes through the constructor, which rejects a
        // null.
        final String __typename = reader.readString($responseFields[0]);
        final String version = reader.readString($responseFields[1]);
        final String category = reader.readString($responseFields[2]);
        final String content = reader.readString($responseFields[3]);
        return new TermsAndConditions(__typename, version, category, content);
      }
    }
  }
}
