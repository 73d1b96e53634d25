/*
 * Describes a GraphQL query with no variables that fetches one optional dgdInstructionsScreen
 * object holding four required strings, and converts between the JSON response and immutable Java
 * objects for the Apollo client. A response goes through parse into Data.Mapper, which hands the
 * nested object to DgdInstructionsScreen.Mapper; the marshallers walk the same tree in reverse to
 * write the objects back out. Each class's $responseFields array is the shared field list for both
 * directions and is indexed by position. The query text, the arrays, the mappers and the
 * marshallers must therefore name the same fields in the same order.
 */
package apollo.dgd;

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

public final class DGDInstructionsScreenQuery implements Query<DGDInstructionsScreenQuery.Data, DGDInstructionsScreenQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "31b1b83de655e73ea48bec9ce6cabba2a4de3237216e3adae715f6ad2245322c";

  /**
   * Minified once when the class loads; every field selected here needs a matching entry in a
   * $responseFields array, because the mappers read only those entries.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query DGDInstructionsScreenQuery {\n"
        + "  dgdInstructionsScreen {\n"
        + "    __typename\n"
        + "    title\n"
        + "    description\n"
        + "    referralCode\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DGDInstructionsScreenQuery";
    }
  };

  private final Operation.Variables variables;

  /**
   * The query takes no arguments, so the shared empty variables object is stored and variables()
   * never returns null.
   */
  public DGDInstructionsScreenQuery() {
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
  public DGDInstructionsScreenQuery.Data wrapData(DGDInstructionsScreenQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DGDInstructionsScreenQuery.Data> responseFieldMapper() {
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
   * Passes this operation to the parser, which gives it access to responseFieldMapper and so to
   * Data.Mapper; the one-argument overload below supplies ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<DGDInstructionsScreenQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DGDInstructionsScreenQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Holds no state, so build() needs no input and always returns a new query with empty variables.
   */
  public static final class Builder {
    Builder() {
    }

    public DGDInstructionsScreenQuery build() {
      return new DGDInstructionsScreenQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The field is marked optional (fourth argument true), so the server may return null for it
     * and Data accepts that.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("dgdInstructionsScreen", "dgdInstructionsScreen", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final DgdInstructionsScreen dgdInstructionsScreen;

    /**
     * These three transient volatile fields cache toString and hashCode; caching works because
     * every data field is final, so a cached value never goes stale, and a race only makes two
     * threads compute the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DgdInstructionsScreen dgdInstructionsScreen) {
      this.dgdInstructionsScreen = dgdInstructionsScreen;
    }

    public DgdInstructionsScreen dgdInstructionsScreen() {
      return this.dgdInstructionsScreen;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null in place of a nested marshaller when the object is absent, matching the
          // optional flag on $responseFields[0].
          writer.writeObject($responseFields[0], dgdInstructionsScreen != null ? dgdInstructionsScreen.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "dgdInstructionsScreen=" + dgdInstructionsScreen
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
        return ((this.dgdInstructionsScreen == null) ? (that.dgdInstructionsScreen == null) : this.dgdInstructionsScreen.equals(that.dgdInstructionsScreen));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash starts at 1, is multiplied by 1000003 and XORed with the field's hash, so a null
      // screen gives 1 * 1000003 ^ 0 = 1000003. $hashCode is written before the flag, so by
      // volatile ordering a thread that sees the flag true also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (dgdInstructionsScreen == null) ? 0 : dgdInstructionsScreen.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DgdInstructionsScreen.Mapper dgdInstructionsScreenFieldMapper = new DgdInstructionsScreen.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reading goes through an ObjectReader callback that hands the nested reader to the single
        // DgdInstructionsScreen.Mapper held by this Mapper; the field is optional, so the value
        // passed to Data may be null.
        final DgdInstructionsScreen dgdInstructionsScreen = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DgdInstructionsScreen>() {
          @Override
          public DgdInstructionsScreen read(ResponseReader reader) {
            return dgdInstructionsScreenFieldMapper.map(reader);
          }
        });
        return new Data(dgdInstructionsScreen);
      }
    }
  }

  public static class DgdInstructionsScreen {
    /**
     * All four fields are required strings (optional flag false); the marshaller and Mapper refer
     * to them by index 0 to 3, so reordering this array without updating both would swap values
     * between fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("referralCode", "referralCode", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final String description;

    final String referralCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every argument is checked for null here, which lets equals, hashCode and toString rely on
     * non-null fields; a response lacking any of the four strings fails when the Mapper calls this
     * constructor.
     */
    public DgdInstructionsScreen(String __typename, String title, String description, String referralCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.referralCode = Utils.checkNotNull(referralCode, "referralCode == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public String description() {
      return this.description;
    }

    public String referralCode() {
      return this.referralCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], description);
          writer.writeString($responseFields[3], referralCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DgdInstructionsScreen{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "referralCode=" + referralCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DgdInstructionsScreen) {
        DgdInstructionsScreen that = (DgdInstructionsScreen) o;
        // Fields are compared without null guards because the constructor guarantees all four are
        // set.
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title)
         && this.description.equals(that.description)
         && this.referralCode.equals(that.referralCode);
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
        h ^= title.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= referralCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DgdInstructionsScreen> {
      @Override
      public DgdInstructionsScreen map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final String referralCode = reader.readString($responseFields[3]);
        return new DgdInstructionsScreen(__typename, title, description, referralCode);
      }
    }
  }
}
