/*
 * Describes a GraphQL query with no variables whose only selection is the scalar field
 * qrcodeDriver, read as a required string. parse passes the body to Data.Mapper, which reads that
 * one string and builds Data, and Data's marshaller writes it back through the same
 * $responseFields entry. The query text and $responseFields[0] must name the same field.
 */
package apollo.drivethru;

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

public final class QRCodeDriverQuery implements Query<QRCodeDriverQuery.Data, QRCodeDriverQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "973452269522b2d4177658828f0f67e155f651fab885d1a1d30994fd4176a39c";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query QRCodeDriverQuery {\n"
        + "  qrcodeDriver\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "QRCodeDriverQuery";
    }
  };

  private final Operation.Variables variables;

  /**
   * The query takes no arguments, so the shared empty variables object is stored.
   */
  public QRCodeDriverQuery() {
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
  public QRCodeDriverQuery.Data wrapData(QRCodeDriverQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<QRCodeDriverQuery.Data> responseFieldMapper() {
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
  public Response<QRCodeDriverQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<QRCodeDriverQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * Holds no state; build() always returns a new query with empty variables.
     */
    public QRCodeDriverQuery build() {
      return new QRCodeDriverQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Marked required (optional flag false), and Data's constructor enforces it: if readString
     * yields null for qrcodeDriver, the null check throws while the Mapper builds Data, so no Data
     * with a null string is produced.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("qrcodeDriver", "qrcodeDriver", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String qrcodeDriver;

    /**
     * Cached string and hash; caching holds because qrcodeDriver is final and never changes after
     * construction.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(String qrcodeDriver) {
      this.qrcodeDriver = Utils.checkNotNull(qrcodeDriver, "qrcodeDriver == null");
    }

    public String qrcodeDriver() {
      return this.qrcodeDriver;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], qrcodeDriver);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "qrcodeDriver=" + qrcodeDriver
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
        // No null guard is needed because the constructor rejects null.
        return this.qrcodeDriver.equals(that.qrcodeDriver);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field the hash is 1000003 ^ qrcodeDriver.hashCode(); for example, a string whose
      // hashCode is 5 gives 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= qrcodeDriver.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        final String qrcodeDriver = reader.readString($responseFields[0]);
        return new Data(qrcodeDriver);
      }
    }
  }
}
