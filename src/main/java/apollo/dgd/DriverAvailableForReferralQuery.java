/*
 * Defines a GraphQL query that sends one required referral-code string and reads back one nullable
 * object holding a name, a photo, a success flag and an optional list of errors. A caller creates
 * the query through the constructor or the Builder, and either way the code is wrapped in
 * Variables, whose marshaller writes it next to QUERY_DOCUMENT. On the way back, parse() hands the
 * response to SimpleOperationResponseParser, which calls Data.Mapper. That mapper chains down
 * through DriverAvailableForReferral.Mapper to PhotoUrl.Mapper and Error.Mapper. Each response
 * class keeps a static $responseFields array whose indexes are shared by its mapper and its
 * marshaller, so reading and writing follow one field order. Response fields are final, and each
 * class caches its toString and hashCode lazily.
 */
package apollo.dgd;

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

/**
 * Check driver availability for referral.
 */
public final class DriverAvailableForReferralQuery implements Query<DriverAvailableForReferralQuery.Data, DriverAvailableForReferralQuery.Data, DriverAvailableForReferralQuery.Variables> {
  /**
   * Returned unchanged by operationId(); treat it as opaque and keep it paired with
   * QUERY_DOCUMENT, since both describe this one operation.
   */
  public static final String OPERATION_ID = "8f575c1524aab09091ec348dfc1b56f1533db98c3b6c1a21eccc665e4c68a717";

  /**
   * Minified once, at class load. The alias "isSuccessfully: success" makes the server return the
   * success field under the key isSuccessfully. That is why the matching ResponseField below uses
   * isSuccessfully as the response name and success as the field name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query DriverAvailableForReferralQuery($referralCode: String!) {\n"
        + "  driverAvailableForReferral(referralCode: $referralCode) {\n"
        + "    __typename\n"
        + "    fullName\n"
        + "    photoUrl {\n"
        + "      __typename\n"
        + "      profileHighRes\n"
        + "    }\n"
        + "    isSuccessfully: success\n"
        + "    errors {\n"
        + "      __typename\n"
        + "      message\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance; the returned name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DriverAvailableForReferralQuery";
    }
  };

  private final DriverAvailableForReferralQuery.Variables variables;

  /**
   * The null check runs before Variables is built, so every Variables instance made here holds a
   * non-null referral code; a null throws at once instead of failing later when the variables are
   * written.
   */
  public DriverAvailableForReferralQuery(String referralCode) {
    Utils.checkNotNull(referralCode, "referralCode == null");
    variables = new DriverAvailableForReferralQuery.Variables(referralCode);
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
  public DriverAvailableForReferralQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DriverAvailableForReferralQuery.Data> responseFieldMapper() {
    return new DriverAvailableForReferralQuery.Data.Mapper();
  }

  @Override
  public DriverAvailableForReferralQuery.Data wrapData(DriverAvailableForReferralQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the response from source and builds Data through responseFieldMapper(); the
   * adapters convert custom scalars, although every field in this query is a built-in String or
   * Boolean.
   */
  @Override
  public Response<DriverAvailableForReferralQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the default adapters, which are enough here because no custom scalar appears in the
   * selection.
   */
  @Override
  public Response<DriverAvailableForReferralQuery.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the referral code be set in a separate step; build() throws if referralCode was never set
   * or was set to null, so no query without a code can leave the builder.
   */
  public static final class Builder {
    private String referralCode;

    Builder() {
    }

    public Builder referralCode(String referralCode) {
      this.referralCode = referralCode;
      return this;
    }

    public DriverAvailableForReferralQuery build() {
      Utils.checkNotNull(referralCode, "referralCode == null");
      return new DriverAvailableForReferralQuery(referralCode);
    }
  }

  /**
   * Keeps the code twice: in a field read by the typed accessor and the marshaller, and in an
   * insertion-ordered map served by valueMap(); the constructor fills both, so they stay in step.
   */
  public static final class Variables extends Operation.Variables {
    private final String referralCode;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String referralCode) {
      this.referralCode = referralCode;
      valueMap.put("referralCode", referralCode);
    }

    public String referralCode() {
      return referralCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Hands out a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The name written here must match $referralCode in QUERY_DOCUMENT and the variableName
          // in Data's argument map; renaming one without the others breaks the binding.
          writer.writeString("referralCode", referralCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The only root field. Its argument map marks referralCode as taking the value of the variable
     * named referralCode, not a literal. The true flag marks the field optional, so a null result
     * is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("driverAvailableForReferral", "driverAvailableForReferral", new UnmodifiableMapBuilder<String, Object>(1)
      .put("referralCode", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "referralCode")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no object for the referral code; each use below checks for that
     * case.
     */
    final DriverAvailableForReferralQuery.DriverAvailableForReferral driverAvailableForReferral;

    /**
     * The three cache fields are filled on first use. Volatile makes a value written by one thread
     * visible to others. Two threads may both compute it, but the inputs are final, so both get
     * the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(DriverAvailableForReferralQuery.DriverAvailableForReferral driverAvailableForReferral) {
      this.driverAvailableForReferral = driverAvailableForReferral;
    }

    public DriverAvailableForReferralQuery.DriverAvailableForReferral driverAvailableForReferral() {
      return this.driverAvailableForReferral;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for an absent root object instead of calling marshaller() on null.
          writer.writeObject($responseFields[0], driverAvailableForReferral != null ? driverAvailableForReferral.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "driverAvailableForReferral=" + driverAvailableForReferral
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DriverAvailableForReferralQuery.Data) {
        DriverAvailableForReferralQuery.Data that = (DriverAvailableForReferralQuery.Data) o;
        return ((this.driverAvailableForReferral == null) ? (that.driverAvailableForReferral == null) : this.driverAvailableForReferral.equals(that.driverAvailableForReferral));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in the field's hash, with null counting as 0;
      // for a null field h = 1 * 1000003 ^ 0 = 1000003. The separate memo flag means a real hash
      // of 0 is still cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (driverAvailableForReferral == null) ? 0 : driverAvailableForReferral.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DriverAvailableForReferralQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every map() call.
       */
      final DriverAvailableForReferralQuery.DriverAvailableForReferral.Mapper driverAvailableForReferralFieldMapper = new DriverAvailableForReferralQuery.DriverAvailableForReferral.Mapper();

      @Override
      public DriverAvailableForReferralQuery.Data map(ResponseReader reader) {
        // When the root object is null in the response, the reader returns null without calling
        // the ObjectReader, and Data is built with a null field.
        final DriverAvailableForReferralQuery.DriverAvailableForReferral driverAvailableForReferral = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DriverAvailableForReferralQuery.DriverAvailableForReferral>() {
          @Override
          public DriverAvailableForReferralQuery.DriverAvailableForReferral read(ResponseReader reader) {
            return driverAvailableForReferralFieldMapper.map(reader);
          }
        });
        return new DriverAvailableForReferralQuery.Data(driverAvailableForReferral);
      }
    }
  }

  public static class DriverAvailableForReferral {
    /**
     * Index order is fixed: map() and the marshaller both address entries 0 to 4 by position. Only
     * errors is flagged optional; the other four are required. Entry 3 pairs the response key
     * isSuccessfully with the server field success, as the alias in QUERY_DOCUMENT demands.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("photoUrl", "photoUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSuccessfully", "success", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String fullName;

    final DriverAvailableForReferralQuery.PhotoUrl photoUrl;

    final boolean isSuccessfully;

    final List<DriverAvailableForReferralQuery.Error> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Enforces the required fields: a null __typename, fullName or photoUrl throws. errors may be
     * null and is stored as given, not copied, so later changes to the caller's list show through.
     */
    public DriverAvailableForReferral(String __typename, String fullName,
        DriverAvailableForReferralQuery.PhotoUrl photoUrl, boolean isSuccessfully,
        List<DriverAvailableForReferralQuery.Error> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullName = Utils.checkNotNull(fullName, "fullName == null");
      this.photoUrl = Utils.checkNotNull(photoUrl, "photoUrl == null");
      this.isSuccessfully = isSuccessfully;
      this.errors = errors;
    }

    public String __typename() {
      return this.__typename;
    }

    public String fullName() {
      return this.fullName;
    }

    public DriverAvailableForReferralQuery.PhotoUrl photoUrl() {
      return this.photoUrl;
    }

    public boolean isSuccessfully() {
      return this.isSuccessfully;
    }

    public List<DriverAvailableForReferralQuery.Error> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], fullName);
          // Needs no null check, because the constructor rejects a null photoUrl.
          writer.writeObject($responseFields[2], photoUrl.marshaller());
          writer.writeBoolean($responseFields[3], isSuccessfully);
          // Each raw list item is cast to Error, so the list must hold only Error instances, as
          // map() produces.
          writer.writeList($responseFields[4], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((DriverAvailableForReferralQuery.Error) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("DriverAvailableForReferral{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("fullName=").append(fullName).append(", ");
        builder.append("photoUrl=").append(photoUrl).append(", ");
        builder.append("isSuccessfully=").append(isSuccessfully).append(", ");
        builder.append("errors=").append(errors);
        $toString = builder.append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DriverAvailableForReferralQuery.DriverAvailableForReferral) {
        DriverAvailableForReferralQuery.DriverAvailableForReferral that = (DriverAvailableForReferralQuery.DriverAvailableForReferral) o;
        // The three required fields are compared directly because the constructor guarantees they
        // are non-null; errors is compared null-safely, and List.equals also requires the same
        // order.
        return this.__typename.equals(that.__typename)
         && this.fullName.equals(that.fullName)
         && this.photoUrl.equals(that.photoUrl)
         && this.isSuccessfully == that.isSuccessfully
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme over five fields. The boolean adds Boolean's hash, which is
      // 1231 for true and 1237 for false, and a null errors list adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fullName.hashCode();
        h *= 1000003;
        h ^= this.photoUrl.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.isSuccessfully).hashCode();
        h *= 1000003;
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DriverAvailableForReferralQuery.DriverAvailableForReferral> {
      /**
       * Both child mappers are created once per Mapper and reused for every object and every list
       * element.
       */
      final DriverAvailableForReferralQuery.PhotoUrl.Mapper photoUrlFieldMapper = new DriverAvailableForReferralQuery.PhotoUrl.Mapper();

      final DriverAvailableForReferralQuery.Error.Mapper errorFieldMapper = new DriverAvailableForReferralQuery.Error.Mapper();

      @Override
      public DriverAvailableForReferralQuery.DriverAvailableForReferral map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fullName = reader.readString($responseFields[1]);
        final DriverAvailableForReferralQuery.PhotoUrl photoUrl = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<DriverAvailableForReferralQuery.PhotoUrl>() {
          @Override
          public DriverAvailableForReferralQuery.PhotoUrl read(ResponseReader reader) {
            return photoUrlFieldMapper.map(reader);
          }
        });
        // Reads the value under the aliased key isSuccessfully, not under success.
        final boolean isSuccessfully = reader.readBoolean($responseFields[3]);
        // Each list element is read as an object through Error.Mapper, so the resulting list keeps
        // the order the response gives.
        final List<DriverAvailableForReferralQuery.Error> errors = reader.readList($responseFields[4], new ResponseReader.ListReader<DriverAvailableForReferralQuery.Error>() {
          @Override
          public DriverAvailableForReferralQuery.Error read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<DriverAvailableForReferralQuery.Error>() {
              @Override
              public DriverAvailableForReferralQuery.Error read(ResponseReader reader) {
                return errorFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor's checks reject a null __typename, fullName or photoUrl here, so an
        // incomplete object never reaches Data.
        return new DriverAvailableForReferralQuery.DriverAvailableForReferral(__typename, fullName, photoUrl, isSuccessfully, errors);
      }
    }
  }

  public static class PhotoUrl {
    /**
     * __typename is required and profileHighRes is optional, matching the constructor, which
     * checks only __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profileHighRes", "profileHighRes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * May be null; equals, hashCode and toString all handle that case.
     */
    final String profileHighRes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PhotoUrl(String __typename, String profileHighRes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.profileHighRes = profileHighRes;
    }

    public String __typename() {
      return this.__typename;
    }

    public String profileHighRes() {
      return this.profileHighRes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], profileHighRes);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("PhotoUrl{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("profileHighRes=").append(profileHighRes);
        $toString = builder.append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DriverAvailableForReferralQuery.PhotoUrl) {
        DriverAvailableForReferralQuery.PhotoUrl that = (DriverAvailableForReferralQuery.PhotoUrl) o;
        return this.__typename.equals(that.__typename)
         && ((this.profileHighRes == null) ? (that.profileHighRes == null) : this.profileHighRes.equals(that.profileHighRes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other classes; a null profileHighRes adds 0, so it hashes the same as
      // any other PhotoUrl with the same __typename and no image.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (profileHighRes == null) ? 0 : profileHighRes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads by position in $responseFields, so reordering that array changes which value lands in
     * which constructor argument.
     */
    public static final class Mapper implements ResponseFieldMapper<DriverAvailableForReferralQuery.PhotoUrl> {
      @Override
      public DriverAvailableForReferralQuery.PhotoUrl map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String profileHighRes = reader.readString($responseFields[1]);
        return new DriverAvailableForReferralQuery.PhotoUrl(__typename, profileHighRes);
      }
    }
  }

  /**
   * Inside this class the simple name Error means this nested type, not java.lang.Error; each
   * instance is one entry of the errors list, with an optional message.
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
        StringBuilder builder = new StringBuilder("Error{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("message=").append(message);
        $toString = builder.append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DriverAvailableForReferralQuery.Error) {
        DriverAvailableForReferralQuery.Error that = (DriverAvailableForReferralQuery.Error) o;
        // __typename is compared directly because the constructor forbids null; message is
        // compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null message adds 0, so two Errors with the same __typename and no message hash alike.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DriverAvailableForReferralQuery.Error> {
      @Override
      public DriverAvailableForReferralQuery.Error map(ResponseReader reader) {
        // Mirrors the field order in $responseFields; the constructor then rejects a null
        // __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new DriverAvailableForReferralQuery.Error(__typename, message);
      }
    }
  }
}
