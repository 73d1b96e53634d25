/*
 * Defines a fixed GraphQL query for the current driver and the Apollo plumbing that turns its JSON
 * response into immutable value objects and back. parse() hands the response source to
 * SimpleOperationResponseParser, which uses responseFieldMapper() to get a Data.Mapper; that
 * mapper reads the "driver" object through Driver.Mapper, which in turn hands the nested city,
 * photoUrl, settings and firstItinerary objects to their own mappers. Each nested class keeps a
 * static $responseFields table whose indexes are shared by its Mapper (reading) and its marshaller
 * (writing), so both must walk the table in the same order. Every value class caches its toString
 * text and hash code on first use. The query takes no variables, so the Builder only constructs a
 * new instance.
 */
package apollo;

import apollo.type.CustomType;
import apollo.type.DriverCurrentGateway;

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

/**
 * Apollo operation whose raw and wrapped data types are both Data and which carries no variables;
 * the Apollo runtime asks it for the document text, the operation id, the name and a mapper, and
 * calls parse() to decode a response.
 */
public final class DriverNodeQuery implements Query<DriverNodeQuery.Data, DriverNodeQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(); Apollo can send it in place of the full query
   * text, so it is kept as an opaque constant and never computed here.
   */
  public static final String OPERATION_ID = "fd03ba5c3a58bfef10942edc55927a1f949787d8e6f600e0b8c63d0ce84c9dea";

  /**
   * Minified once, when the class loads. The selection set must stay in step with the
   * $responseFields tables below: each selected field, alias included, needs an entry whose
   * response name is the key that appears in the JSON. For example, `isAbleToTakeRoutes:
   * FullyValid` puts the value under the key isAbleToTakeRoutes, which is the response name in
   * Driver's table. A field added to this text without a matching table entry is never read, and a
   * table entry missing from this text makes its read find no value in the response.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query DriverNodeQuery {\n"
        + "  driver {\n"
        + "    __typename\n"
        + "    pk\n"
        + "    firstName\n"
        + "    fullName\n"
        + "    mobile1\n"
        + "    mobile2\n"
        + "    cnpj\n"
        + "    attendPay\n"
        + "    attendFood\n"
        + "    attendRetail\n"
        + "    email\n"
        + "    emailIsVerified\n"
        + "    operationalStatus\n"
        + "    isAbleToTakeRoutes: FullyValid\n"
        + "    canChooseOptin\n"
        + "    choseAttendStart\n"
        + "    choseAttendOnlyRetail\n"
        + "    canShowRetailOptIn\n"
        + "    govCompliant\n"
        + "    created\n"
        + "    currentGateway\n"
        + "    isAcceptedUserTerms: latestTermsAndConditions\n"
        + "    transportType\n"
        + "    helpCenterUrl\n"
        + "    city {\n"
        + "      __typename\n"
        + "      slug\n"
        + "    }\n"
        + "    photoUrl {\n"
        + "      __typename\n"
        + "      profileHighRes\n"
        + "    }\n"
        + "    settings {\n"
        + "      __typename\n"
        + "      enableMqttPosition\n"
        + "      disableRestPosition\n"
        + "    }\n"
        + "    firstItinerary {\n"
        + "      __typename\n"
        + "      id\n"
        + "      created\n"
        + "    }\n"
        + "    isPrime: govCompliant\n"
        + "    fcmTopics\n"
        + "    onboardDate\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared name instance; name() returns it on every call, so all instances of this query
   * report the same OperationName.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "DriverNodeQuery";
    }
  };

  /**
   * The query text declares no variables, so the shared empty set is used and variables() always
   * returns it.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is also the wrapped type in the Query signature, so the parsed data passes through
   * unchanged.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override public Operation.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper, and with it a new tree of nested mappers, is built on each call; the
   * mappers hold no per-response state beyond their child mappers.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The only public way to get an instance; the Builder takes no settings, so each query built is
   * equal in behaviour to any other.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the JSON response from source and maps its data through responseFieldMapper().
   * scalarTypeAdapters decides what Java values the custom scalars become: the driver's created
   * field and FirstItinerary's id and created.
   */
  @Override public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses Apollo's default scalar adapters. Callers that register their own adapters for DATETIME
   * or ID must use the two-argument overload, or the custom fields keep whatever form the default
   * adapters give them.
   */
  @Override public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Root of the response data; it holds the single top-level "driver" object.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, built as optional, so a response whose driver is null maps to a Data with a null
     * driver and is not rejected.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("driver", "driver", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the response has no driver; callers must check driver() before using it.
     */
    final Driver driver;

    /**
     * Cached toString text. transient keeps it out of Java serialization and volatile makes a
     * value written by one thread visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is kept because 0 is a possible hash, so $hashCode == 0 cannot mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Driver driver) {
      this.driver = driver;
    }

    public Driver driver() {
      return this.driver;
    }

    /**
     * Writes the driver object back through a ResponseWriter under the same table entry the Mapper
     * reads, passing a null marshaller when driver is null so the field is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], driver != null ? driver.marshaller() : null);
        }
      };
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Built on first call and reused. Since driver is final, the cached text stays accurate as
      // long as the nested objects' own toString values do not change.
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
        // Null-safe comparison: two Data objects with null drivers are equal, and a null driver
        // never equals a non-null one.
        return ((this.driver == null) ? (that.driver == null) : this.driver.equals(that.driver));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. With a null driver: h = 1, times 1000003 gives 1000003, xor 0
      // leaves 1000003. Otherwise the result is 1000003 xor the driver's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (driver == null) ? 0 : driver.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the reader's view of the root JSON object into a Data; Apollo calls map once per
     * response.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every driver it reads.
       */
      final Driver.Mapper driverFieldMapper = new Driver.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader passes the nested driver object to the ObjectReader, which delegates to
        // driverFieldMapper. Whatever readObject returns, null included, goes straight into the
        // Data constructor.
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

  /**
   * Immutable driver record. Fields marked non-optional in $responseFields are required: Strings
   * and objects are null-checked in the constructor, and booleans are held as primitives. Optional
   * fields are nullable references.
   */
  public static class Driver {
    /**
     * Indexes here are a contract shared by Mapper.map and marshaller(): entry N is read into and
     * written from the same field. Each entry's arguments are the response key, the schema field
     * name, arguments, optional, and conditions. Two entries rename fields: isAbleToTakeRoutes
     * reads schema field FullyValid and isAcceptedUserTerms reads latestTermsAndConditions.
     * isPrime reads govCompliant a second time under its own key. Inserting an entry shifts every
     * later index and requires matching edits in both map and marshal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pk", "pk", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobile1", "mobile1", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobile2", "mobile2", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cnpj", "cnpj", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("attendPay", "attendPay", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("attendFood", "attendFood", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("attendRetail", "attendRetail", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("emailIsVerified", "emailIsVerified", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("operationalStatus", "operationalStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isAbleToTakeRoutes", "FullyValid", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("canChooseOptin", "canChooseOptin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("choseAttendStart", "choseAttendStart", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("choseAttendOnlyRetail", "choseAttendOnlyRetail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("canShowRetailOptIn", "canShowRetailOptIn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("govCompliant", "govCompliant", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("created", "created", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("currentGateway", "currentGateway", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isAcceptedUserTerms", "latestTermsAndConditions", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("transportType", "transportType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("helpCenterUrl", "helpCenterUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("photoUrl", "photoUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("settings", "settings", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("firstItinerary", "firstItinerary", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPrime", "govCompliant", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("fcmTopics", "fcmTopics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("onboardDate", "onboardDate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Schema type name echoed by the server. It is required, so a missing value makes the
     * constructor throw.
     */
    final String __typename;

    /**
     * Optional, so it is boxed and may be null.
     */
    final Integer pk;

    final String firstName;

    final String fullName;

    final String mobile1;

    final String mobile2;

    final String cnpj;

    /**
     * Non-optional booleans are primitives, so they can never hold null. Their null handling
     * happens when Mapper unboxes the reader's Boolean.
     */
    final boolean attendPay;

    final boolean attendFood;

    final boolean attendRetail;

    final String email;

    final boolean emailIsVerified;

    final String operationalStatus;

    final boolean isAbleToTakeRoutes;

    /**
     * Optional booleans stay boxed: null means the server sent no value, which is distinct from
     * false.
     */
    final Boolean canChooseOptin;

    final Boolean choseAttendStart;

    final Boolean choseAttendOnlyRetail;

    final Boolean canShowRetailOptIn;

    final Boolean govCompliant;

    /**
     * Typed as Object because it is a DATETIME custom scalar; its runtime class is whatever the
     * scalar adapter in use produces.
     */
    final Object created;

    /**
     * Enum-typed view of the currentGateway string; the raw string is converted in Mapper.map and
     * restored with rawValue() in marshaller().
     */
    final DriverCurrentGateway currentGateway;

    final boolean isAcceptedUserTerms;

    final String transportType;

    final String helpCenterUrl;

    final City city;

    final PhotoUrl photoUrl;

    final Settings settings;

    final FirstItinerary firstItinerary;

    /**
     * Carries the same server value as govCompliant, read under a second response key; the two
     * fields are stored and compared independently.
     */
    final Boolean isPrime;

    /**
     * Optional list of topic strings; null when absent, and kept as the exact List instance passed
     * in.
     */
    final List<String> fcmTopics;

    final String onboardDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes every field in table order. Required references go through Utils.checkNotNull, which
     * throws with a message such as "email == null" when the value is missing, so any Driver that
     * exists has all required fields set.
     */
    public Driver(String __typename, Integer pk, String firstName, String fullName, String mobile1,
        String mobile2, String cnpj, boolean attendPay, boolean attendFood, boolean attendRetail,
        String email, boolean emailIsVerified, String operationalStatus, boolean isAbleToTakeRoutes,
        Boolean canChooseOptin, Boolean choseAttendStart, Boolean choseAttendOnlyRetail,
        Boolean canShowRetailOptIn, Boolean govCompliant, Object created,
        DriverCurrentGateway currentGateway, boolean isAcceptedUserTerms, String transportType,
        String helpCenterUrl, City city, PhotoUrl photoUrl, Settings settings,
        FirstItinerary firstItinerary, Boolean isPrime, List<String> fcmTopics, String onboardDate) {
      // Required reference fields are checked in constructor-parameter order, so when several are
      // missing the exception names the first one in that order.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pk = pk;
      this.firstName = Utils.checkNotNull(firstName, "firstName == null");
      this.fullName = Utils.checkNotNull(fullName, "fullName == null");
      this.mobile1 = Utils.checkNotNull(mobile1, "mobile1 == null");
      this.mobile2 = mobile2;
      this.cnpj = cnpj;
      this.attendPay = attendPay;
      this.attendFood = attendFood;
      this.attendRetail = attendRetail;
      this.email = Utils.checkNotNull(email, "email == null");
      this.emailIsVerified = emailIsVerified;
      this.operationalStatus = Utils.checkNotNull(operationalStatus, "operationalStatus == null");
      this.isAbleToTakeRoutes = isAbleToTakeRoutes;
      this.canChooseOptin = canChooseOptin;
      this.choseAttendStart = choseAttendStart;
      this.choseAttendOnlyRetail = choseAttendOnlyRetail;
      this.canShowRetailOptIn = canShowRetailOptIn;
      this.govCompliant = govCompliant;
      // created is required even though its type is Object, so a missing DATETIME value stops
      // construction here.
      this.created = Utils.checkNotNull(created, "created == null");
      // Mapper passes null when the response has no currentGateway string, so that case fails here
      // rather than producing a Driver with no gateway.
      this.currentGateway = Utils.checkNotNull(currentGateway, "currentGateway == null");
      this.isAcceptedUserTerms = isAcceptedUserTerms;
      this.transportType = transportType;
      this.helpCenterUrl = helpCenterUrl;
      this.city = city;
      this.photoUrl = photoUrl;
      // settings is the only required nested object; city, photoUrl and firstItinerary may be
      // null.
      this.settings = Utils.checkNotNull(settings, "settings == null");
      this.firstItinerary = firstItinerary;
      this.isPrime = isPrime;
      this.fcmTopics = fcmTopics;
      this.onboardDate = onboardDate;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer pk() {
      return this.pk;
    }

    public String firstName() {
      return this.firstName;
    }

    public String fullName() {
      return this.fullName;
    }

    public String mobile1() {
      return this.mobile1;
    }

    public String mobile2() {
      return this.mobile2;
    }

    public String cnpj() {
      return this.cnpj;
    }

    public boolean attendPay() {
      return this.attendPay;
    }

    public boolean attendFood() {
      return this.attendFood;
    }

    public boolean attendRetail() {
      return this.attendRetail;
    }

    public String email() {
      return this.email;
    }

    public boolean emailIsVerified() {
      return this.emailIsVerified;
    }

    public String operationalStatus() {
      return this.operationalStatus;
    }

    public boolean isAbleToTakeRoutes() {
      return this.isAbleToTakeRoutes;
    }

    public Boolean canChooseOptin() {
      return this.canChooseOptin;
    }

    public Boolean choseAttendStart() {
      return this.choseAttendStart;
    }

    public Boolean choseAttendOnlyRetail() {
      return this.choseAttendOnlyRetail;
    }

    public Boolean canShowRetailOptIn() {
      return this.canShowRetailOptIn;
    }

    public Boolean govCompliant() {
      return this.govCompliant;
    }

    public Object created() {
      return this.created;
    }

    public DriverCurrentGateway currentGateway() {
      return this.currentGateway;
    }

    public boolean isAcceptedUserTerms() {
      return this.isAcceptedUserTerms;
    }

    public String transportType() {
      return this.transportType;
    }

    public String helpCenterUrl() {
      return this.helpCenterUrl;
    }

    public City city() {
      return this.city;
    }

    public PhotoUrl photoUrl() {
      return this.photoUrl;
    }

    public Settings settings() {
      return this.settings;
    }

    public FirstItinerary firstItinerary() {
      return this.firstItinerary;
    }

    public Boolean isPrime() {
      return this.isPrime;
    }

    public List<String> fcmTopics() {
      return this.fcmTopics;
    }

    public String onboardDate() {
      return this.onboardDate;
    }

    /**
     * Writes every field back in table order, using the same indexes as Mapper.map; the returned
     * marshaller reads this instance's final fields when it runs.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt takes the boxed Integer, so a null pk is written as null.
          writer.writeInt($responseFields[1], pk);
          writer.writeString($responseFields[2], firstName);
          writer.writeString($responseFields[3], fullName);
          writer.writeString($responseFields[4], mobile1);
          writer.writeString($responseFields[5], mobile2);
          writer.writeString($responseFields[6], cnpj);
          writer.writeBoolean($responseFields[7], attendPay);
          writer.writeBoolean($responseFields[8], attendFood);
          writer.writeBoolean($responseFields[9], attendRetail);
          writer.writeString($responseFields[10], email);
          writer.writeBoolean($responseFields[11], emailIsVerified);
          writer.writeString($responseFields[12], operationalStatus);
          writer.writeBoolean($responseFields[13], isAbleToTakeRoutes);
          writer.writeBoolean($responseFields[14], canChooseOptin);
          writer.writeBoolean($responseFields[15], choseAttendStart);
          writer.writeBoolean($responseFields[16], choseAttendOnlyRetail);
          writer.writeBoolean($responseFields[17], canShowRetailOptIn);
          writer.writeBoolean($responseFields[18], govCompliant);
          // The cast is needed because writeCustom takes a CustomTypeField, and entry 19 was built
          // with forCustomType, so the cast always holds while the table keeps that order.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[19], created);
          // Writes the enum's raw string. The constructor rejects a null currentGateway, so
          // rawValue() is never called on null.
          writer.writeString($responseFields[20], currentGateway.rawValue());
          writer.writeBoolean($responseFields[21], isAcceptedUserTerms);
          writer.writeString($responseFields[22], transportType);
          writer.writeString($responseFields[23], helpCenterUrl);
          // Optional nested objects pass a null marshaller when absent, so they are written as
          // null; the same pattern follows for photoUrl and firstItinerary.
          writer.writeObject($responseFields[24], city != null ? city.marshaller() : null);
          writer.writeObject($responseFields[25], photoUrl != null ? photoUrl.marshaller() : null);
          // settings is never null after construction, so its marshaller is used directly.
          writer.writeObject($responseFields[26], settings.marshaller());
          writer.writeObject($responseFields[27], firstItinerary != null ? firstItinerary.marshaller() : null);
          writer.writeBoolean($responseFields[28], isPrime);
          // Items are written one by one as strings through the ListItemWriter; the raw List
          // parameter is cast back to List<String>, which matches what Mapper built.
          writer.writeList($responseFields[29], fcmTopics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>)items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[30], onboardDate);
        }
      };
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Built once from all fields, including the nested objects' toString output, and cached.
      // Because it includes values such as email and the mobile numbers, any log of a Driver shows
      // them.
      if ($toString == null) {
        $toString = "Driver{"
          + "__typename=" + __typename + ", "
          + "pk=" + pk + ", "
          + "firstName=" + firstName + ", "
          + "fullName=" + fullName + ", "
          + "mobile1=" + mobile1 + ", "
          + "mobile2=" + mobile2 + ", "
          + "cnpj=" + cnpj + ", "
          + "attendPay=" + attendPay + ", "
          + "attendFood=" + attendFood + ", "
          + "attendRetail=" + attendRetail + ", "
          + "email=" + email + ", "
          + "emailIsVerified=" + emailIsVerified + ", "
          + "operationalStatus=" + operationalStatus + ", "
          + "isAbleToTakeRoutes=" + isAbleToTakeRoutes + ", "
          + "canChooseOptin=" + canChooseOptin + ", "
          + "choseAttendStart=" + choseAttendStart + ", "
          + "choseAttendOnlyRetail=" + choseAttendOnlyRetail + ", "
          + "canShowRetailOptIn=" + canShowRetailOptIn + ", "
          + "govCompliant=" + govCompliant + ", "
          + "created=" + created + ", "
          + "currentGateway=" + currentGateway + ", "
          + "isAcceptedUserTerms=" + isAcceptedUserTerms + ", "
          + "transportType=" + transportType + ", "
          + "helpCenterUrl=" + helpCenterUrl + ", "
          + "city=" + city + ", "
          + "photoUrl=" + photoUrl + ", "
          + "settings=" + settings + ", "
          + "firstItinerary=" + firstItinerary + ", "
          + "isPrime=" + isPrime + ", "
          + "fcmTopics=" + fcmTopics + ", "
          + "onboardDate=" + onboardDate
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
        // Required fields are compared with equals directly because the constructor guarantees
        // they are non-null. Optional fields use the null-safe form, and primitives use ==. The
        // cached $toString and $hashCode fields are not compared.
        return this.__typename.equals(that.__typename)
         && ((this.pk == null) ? (that.pk == null) : this.pk.equals(that.pk))
         && this.firstName.equals(that.firstName)
         && this.fullName.equals(that.fullName)
         && this.mobile1.equals(that.mobile1)
         && ((this.mobile2 == null) ? (that.mobile2 == null) : this.mobile2.equals(that.mobile2))
         && ((this.cnpj == null) ? (that.cnpj == null) : this.cnpj.equals(that.cnpj))
         && this.attendPay == that.attendPay
         && this.attendFood == that.attendFood
         && this.attendRetail == that.attendRetail
         && this.email.equals(that.email)
         && this.emailIsVerified == that.emailIsVerified
         && this.operationalStatus.equals(that.operationalStatus)
         && this.isAbleToTakeRoutes == that.isAbleToTakeRoutes
         && ((this.canChooseOptin == null) ? (that.canChooseOptin == null) : this.canChooseOptin.equals(that.canChooseOptin))
         && ((this.choseAttendStart == null) ? (that.choseAttendStart == null) : this.choseAttendStart.equals(that.choseAttendStart))
         && ((this.choseAttendOnlyRetail == null) ? (that.choseAttendOnlyRetail == null) : this.choseAttendOnlyRetail.equals(that.choseAttendOnlyRetail))
         && ((this.canShowRetailOptIn == null) ? (that.canShowRetailOptIn == null) : this.canShowRetailOptIn.equals(that.canShowRetailOptIn))
         && ((this.govCompliant == null) ? (that.govCompliant == null) : this.govCompliant.equals(that.govCompliant))
         && this.created.equals(that.created)
         && this.currentGateway.equals(that.currentGateway)
         && this.isAcceptedUserTerms == that.isAcceptedUserTerms
         && ((this.transportType == null) ? (that.transportType == null) : this.transportType.equals(that.transportType))
         && ((this.helpCenterUrl == null) ? (that.helpCenterUrl == null) : this.helpCenterUrl.equals(that.helpCenterUrl))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.photoUrl == null) ? (that.photoUrl == null) : this.photoUrl.equals(that.photoUrl))
         && this.settings.equals(that.settings)
         && ((this.firstItinerary == null) ? (that.firstItinerary == null) : this.firstItinerary.equals(that.firstItinerary))
         && ((this.isPrime == null) ? (that.isPrime == null) : this.isPrime.equals(that.isPrime))
         && ((this.fcmTopics == null) ? (that.fcmTopics == null) : this.fcmTopics.equals(that.fcmTopics))
         && ((this.onboardDate == null) ? (that.onboardDate == null) : this.onboardDate.equals(that.onboardDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-xor over every field in declaration order, computed once and cached. Field
      // order matters: swapping two fields generally changes the result. Boxed booleans contribute
      // Boolean.hashCode, 1231 for true and 1237 for false, and null optionals contribute 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (pk == null) ? 0 : pk.hashCode();
        h *= 1000003;
        h ^= firstName.hashCode();
        h *= 1000003;
        h ^= fullName.hashCode();
        h *= 1000003;
        h ^= mobile1.hashCode();
        h *= 1000003;
        h ^= (mobile2 == null) ? 0 : mobile2.hashCode();
        h *= 1000003;
        h ^= (cnpj == null) ? 0 : cnpj.hashCode();
        h *= 1000003;
        // Primitive booleans are boxed only to get the standard Boolean hash, so true and false
        // add 1231 and 1237, the same values a boxed optional Boolean would give.
        h ^= Boolean.valueOf(attendPay).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(attendFood).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(attendRetail).hashCode();
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(emailIsVerified).hashCode();
        h *= 1000003;
        h ^= operationalStatus.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isAbleToTakeRoutes).hashCode();
        h *= 1000003;
        h ^= (canChooseOptin == null) ? 0 : canChooseOptin.hashCode();
        h *= 1000003;
        h ^= (choseAttendStart == null) ? 0 : choseAttendStart.hashCode();
        h *= 1000003;
        h ^= (choseAttendOnlyRetail == null) ? 0 : choseAttendOnlyRetail.hashCode();
        h *= 1000003;
        h ^= (canShowRetailOptIn == null) ? 0 : canShowRetailOptIn.hashCode();
        h *= 1000003;
        h ^= (govCompliant == null) ? 0 : govCompliant.hashCode();
        h *= 1000003;
        // created and currentGateway are required, so their hashCode is called without a null
        // check.
        h ^= created.hashCode();
        h *= 1000003;
        h ^= currentGateway.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isAcceptedUserTerms).hashCode();
        h *= 1000003;
        h ^= (transportType == null) ? 0 : transportType.hashCode();
        h *= 1000003;
        h ^= (helpCenterUrl == null) ? 0 : helpCenterUrl.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (photoUrl == null) ? 0 : photoUrl.hashCode();
        h *= 1000003;
        h ^= settings.hashCode();
        h *= 1000003;
        h ^= (firstItinerary == null) ? 0 : firstItinerary.hashCode();
        h *= 1000003;
        h ^= (isPrime == null) ? 0 : isPrime.hashCode();
        h *= 1000003;
        h ^= (fcmTopics == null) ? 0 : fcmTopics.hashCode();
        h *= 1000003;
        h ^= (onboardDate == null) ? 0 : onboardDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Driver> {
      final City.Mapper cityFieldMapper = new City.Mapper();

      final PhotoUrl.Mapper photoUrlFieldMapper = new PhotoUrl.Mapper();

      final Settings.Mapper settingsFieldMapper = new Settings.Mapper();

      final FirstItinerary.Mapper firstItineraryFieldMapper = new FirstItinerary.Mapper();

      @Override
      public Driver map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer pk = reader.readInt($responseFields[1]);
        final String firstName = reader.readString($responseFields[2]);
        final String fullName = reader.readString($responseFields[3]);
        final String mobile1 = reader.readString($responseFields[4]);
        final String mobile2 = reader.readString($responseFields[5]);
        final String cnpj = reader.readString($responseFields[6]);
        // readBoolean returns a Boolean. Assigning it to a primitive unboxes it, so a null for
        // attendPay, or for any other non-optional boolean below, throws NullPointerException
        // here.
        final boolean attendPay = reader.readBoolean($responseFields[7]);
        final boolean attendFood = reader.readBoolean($responseFields[8]);
        final boolean attendRetail = reader.readBoolean($responseFields[9]);
        final String email = reader.readString($responseFields[10]);
        final boolean emailIsVerified = reader.readBoolean($responseFields[11]);
        final String operationalStatus = reader.readString($responseFields[12]);
        final boolean isAbleToTakeRoutes = reader.readBoolean($responseFields[13]);
        // Optional booleans are kept boxed, so a null from the reader survives into the Driver.
        final Boolean canChooseOptin = reader.readBoolean($responseFields[14]);
        final Boolean choseAttendStart = reader.readBoolean($responseFields[15]);
        final Boolean choseAttendOnlyRetail = reader.readBoolean($responseFields[16]);
        final Boolean canShowRetailOptIn = reader.readBoolean($responseFields[17]);
        final Boolean govCompliant = reader.readBoolean($responseFields[18]);
        // The reader converts the raw DATETIME value with the ScalarTypeAdapters given to parse();
        // the cast to CustomTypeField matches how entry 19 was built.
        final Object created = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[19]);
        final String currentGatewayRaw = reader.readString($responseFields[20]);
        // The raw string is converted through DriverCurrentGateway.safeValueOf only when present.
        // An absent string becomes null, which the Driver constructor then rejects.
        final DriverCurrentGateway currentGateway = currentGatewayRaw != null ? DriverCurrentGateway.safeValueOf(currentGatewayRaw) : null;
        // Reads the value stored under the alias key isAcceptedUserTerms; a null here fails when
        // unboxed, like the other primitive booleans.
        final boolean isAcceptedUserTerms = reader.readBoolean($responseFields[21]);
        final String transportType = reader.readString($responseFields[22]);
        final String helpCenterUrl = reader.readString($responseFields[23]);
        // Nested objects go through the mappers held on this Mapper, and the reader passes each
        // one the nested object's reader; an absent city leaves city null.
        final City city = reader.readObject($responseFields[24], new ResponseReader.ObjectReader<City>() {
          @Override
          public City read(ResponseReader reader) {
            return cityFieldMapper.map(reader);
          }
        });
        final PhotoUrl photoUrl = reader.readObject($responseFields[25], new ResponseReader.ObjectReader<PhotoUrl>() {
          @Override
          public PhotoUrl read(ResponseReader reader) {
            return photoUrlFieldMapper.map(reader);
          }
        });
        // settings is read like the optional objects, but a null result is rejected when the
        // Driver is constructed.
        final Settings settings = reader.readObject($responseFields[26], new ResponseReader.ObjectReader<Settings>() {
          @Override
          public Settings read(ResponseReader reader) {
            return settingsFieldMapper.map(reader);
          }
        });
        final FirstItinerary firstItinerary = reader.readObject($responseFields[27], new ResponseReader.ObjectReader<FirstItinerary>() {
          @Override
          public FirstItinerary read(ResponseReader reader) {
            return firstItineraryFieldMapper.map(reader);
          }
        });
        // isPrime comes from the govCompliant schema field under its own key, so it normally
        // matches govCompliant read above.
        final Boolean isPrime = reader.readBoolean($responseFields[28]);
        // Each list element is read as a String through the ListItemReader; the resulting list, or
        // null, is passed straight to the constructor.
        final List<String> fcmTopics = reader.readList($responseFields[29], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String onboardDate = reader.readString($responseFields[30]);
        // Arguments must stay in the constructor's parameter order; several adjacent parameters
        // share a type (Strings, booleans, Booleans), so a swap would still type-check and
        // silently misplace values.
        return new Driver(__typename, pk, firstName, fullName, mobile1, mobile2, cnpj, attendPay,
            attendFood, attendRetail, email, emailIsVerified, operationalStatus, isAbleToTakeRoutes,
            canChooseOptin, choseAttendStart, choseAttendOnlyRetail, canShowRetailOptIn, govCompliant,
            created, currentGateway, isAcceptedUserTerms, transportType, helpCenterUrl, city,
            photoUrl, settings, firstItinerary, isPrime, fcmTopics, onboardDate);
      }
    }
  }

  /**
   * Nested city selection; both fields are required, so a City only exists with a typename and
   * slug.
   */
  public static class City {
    /**
     * Index 0 is __typename and index 1 is slug, shared by Mapper.map and marshaller().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String slug;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null typename or slug, so a response city without a slug fails the whole parse.
     */
    public City(String __typename, String slug) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.slug = Utils.checkNotNull(slug, "slug == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String slug() {
      return this.slug;
    }

    /**
     * Writes both fields back in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], slug);
        }
      };
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Cached on first call, like the other value classes.
      if ($toString == null) {
        $toString = "City{"
          + "__typename=" + __typename + ", "
          + "slug=" + slug
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof City) {
        City that = (City) o;
        // Both fields are non-null after construction, so plain equals is used without null
        // checks.
        return this.__typename.equals(that.__typename)
         && this.slug.equals(that.slug);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-step chain: h = 1000003 xor typename hash, then times 1000003 xor slug hash, cached
      // after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= slug.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two entries in order and lets the constructor validate them.
     */
    public static final class Mapper implements ResponseFieldMapper<City> {
      @Override
      public City map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String slug = reader.readString($responseFields[1]);
        return new City(__typename, slug);
      }
    }
  }

  /**
   * Nested photo selection; profileHighRes is optional and may be null.
   */
  public static class PhotoUrl {
    /**
     * Entry 1 is marked optional, matching the constructor's lack of a null check on
     * profileHighRes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profileHighRes", "profileHighRes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String profileHighRes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the typename is required.
     */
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

    /**
     * Writes the typename and the possibly null profileHighRes back in table order.
     */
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
    @SuppressWarnings("unchecked")
    public String toString() {
      if ($toString == null) {
        $toString = "PhotoUrl{"
          + "__typename=" + __typename + ", "
          + "profileHighRes=" + profileHighRes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PhotoUrl) {
        PhotoUrl that = (PhotoUrl) o;
        // Null-safe on profileHighRes: two photos without a high-res value compare equal when
        // their typenames match.
        return this.__typename.equals(that.__typename)
         && ((this.profileHighRes == null) ? (that.profileHighRes == null) : this.profileHighRes.equals(that.profileHighRes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Null profileHighRes contributes 0 after the multiply, so it hashes differently from an
      // empty string, whose hash is also 0 but only because String.hashCode of "" is 0, giving the
      // same result; equals still tells them apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (profileHighRes == null) ? 0 : profileHighRes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the typename and photo string and builds the value.
     */
    public static final class Mapper implements ResponseFieldMapper<PhotoUrl> {
      @Override
      public PhotoUrl map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String profileHighRes = reader.readString($responseFields[1]);
        return new PhotoUrl(__typename, profileHighRes);
      }
    }
  }

  /**
   * Nested settings selection; the driver requires this object, while both flags inside it are
   * optional.
   */
  public static class Settings {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enableMqttPosition", "enableMqttPosition", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("disableRestPosition", "disableRestPosition", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed so null, meaning not sent, stays distinct from false.
     */
    final Boolean enableMqttPosition;

    final Boolean disableRestPosition;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the typename is checked; the two flags are stored as given.
     */
    public Settings(String __typename, Boolean enableMqttPosition, Boolean disableRestPosition) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.enableMqttPosition = enableMqttPosition;
      this.disableRestPosition = disableRestPosition;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean enableMqttPosition() {
      return this.enableMqttPosition;
    }

    public Boolean disableRestPosition() {
      return this.disableRestPosition;
    }

    /**
     * Writes the typename and both flags, nulls included, in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], enableMqttPosition);
          writer.writeBoolean($responseFields[2], disableRestPosition);
        }
      };
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      if ($toString == null) {
        $toString = "Settings{"
          + "__typename=" + __typename + ", "
          + "enableMqttPosition=" + enableMqttPosition + ", "
          + "disableRestPosition=" + disableRestPosition
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Settings) {
        Settings that = (Settings) o;
        // Flags are compared null-safely, so null and false are different values here.
        return this.__typename.equals(that.__typename)
         && ((this.enableMqttPosition == null) ? (that.enableMqttPosition == null) : this.enableMqttPosition.equals(that.enableMqttPosition))
         && ((this.disableRestPosition == null) ? (that.disableRestPosition == null) : this.disableRestPosition.equals(that.disableRestPosition));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field chain, cached after the first call; null flags contribute 0, while true and
      // false contribute 1231 and 1237.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (enableMqttPosition == null) ? 0 : enableMqttPosition.hashCode();
        h *= 1000003;
        h ^= (disableRestPosition == null) ? 0 : disableRestPosition.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the typename and the two optional flags in table order.
     */
    public static final class Mapper implements ResponseFieldMapper<Settings> {
      @Override
      public Settings map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean enableMqttPosition = reader.readBoolean($responseFields[1]);
        final Boolean disableRestPosition = reader.readBoolean($responseFields[2]);
        return new Settings(__typename, enableMqttPosition, disableRestPosition);
      }
    }
  }

  /**
   * Nested first-itinerary selection; it may be absent on the driver, but when present all three
   * of its fields are required.
   */
  public static class FirstItinerary {
    /**
     * Entries 1 and 2 are custom scalars (ID and DATETIME), so both are built with forCustomType
     * and cast to CustomTypeField where they are read and written.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("created", "created", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Held as a String even though the schema type is the ID custom scalar; the Mapper casts the
     * adapter's result to String.
     */
    final String id;

    final Object created;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three fields are checked, so a present itinerary with no id or created date fails the
     * parse.
     */
    public FirstItinerary(String __typename, String id, Object created) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.created = Utils.checkNotNull(created, "created == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Object created() {
      return this.created;
    }

    /**
     * Writes id and created through writeCustom, so the scalar adapters convert them back to their
     * JSON form.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], created);
        }
      };
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      if ($toString == null) {
        $toString = "FirstItinerary{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "created=" + created
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FirstItinerary) {
        FirstItinerary that = (FirstItinerary) o;
        // All three fields are non-null after construction, so they are compared with plain
        // equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.created.equals(that.created);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field chain over the required values, cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= created.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FirstItinerary> {
      @Override
      public FirstItinerary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID value comes from the scalar adapter and is cast to String; an adapter that yields
        // another type fails here with a ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // created stays an Object, in whatever form the DATETIME adapter returns.
        final Object created = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new FirstItinerary(__typename, id, created);
      }
    }
  }

  /**
   * Has no settings to collect; its package-private constructor means code outside the package
   * gets one only through DriverNodeQuery.builder().
   */
  public static final class Builder {
    Builder() {
    }

    /**
     * Each call returns a new query; all of them share the same document, id, name and empty
     * variables.
     */
    public DriverNodeQuery build() {
      return new DriverNodeQuery();
    }
  }
}
