/*
 * Defines a GraphQL query that fetches one statement item by an integer id and turns the JSON
 * reply into a tree of immutable value objects. The query object holds its Variables and gives the
 * Apollo runtime the minified document, the operation id and name, and a Data.Mapper. Parsing goes
 * through SimpleOperationResponseParser into Data.Mapper, then DriverStatementItem.Mapper, which
 * calls the ShowMetrics, Metric (with Credit) and Waypoint (with Ack and Role) mappers. Each
 * nested class pairs a static $responseFields array with a Mapper that reads by those descriptors
 * and a marshaller that writes the same fields back at the same indexes. Every nested class except
 * Data rejects a null __typename, and all eight value classes cache their toString and hashCode
 * after the first call.
 */
package apollo.wallet;

import apollo.type.CustomType;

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
 * Data is both the raw and the wrapped result type here, so wrapData has nothing to convert;
 * Variables carries the single integer argument.
 */
public final class DriverStatementItemQuery implements Query<DriverStatementItemQuery.Data, DriverStatementItemQuery.Data, DriverStatementItemQuery.Variables> {
  /**
   * Returned by operationId(); the runtime can send it in place of or alongside the document, so
   * it has to stay paired with QUERY_DOCUMENT if the query text changes.
   */
  public static final String OPERATION_ID = "b41b0b82c4fda582531be9fc70f4106fcf93c2dfed5db3263fdd49e19ce5eb0a";

  /**
   * Minified once, when the class initializes; every field selected here must have a matching
   * descriptor in the nested $responseFields arrays, because the mappers only read names listed
   * there and anything else in the reply is never picked up.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query DriverStatementItemQuery($accountingEventId: Int!) {\n"
        + "  driverStatementItem(pk: $accountingEventId) {\n"
        + "    __typename\n"
        + "    pk\n"
        + "    date\n"
        + "    title\n"
        + "    distance\n"
        + "    startTime\n"
        + "    finishedTime\n"
        + "    successPoints\n"
        + "    failPoints\n"
        + "    percentage\n"
        + "    isNewL4B\n"
        + "    totalValue\n"
        + "    isMinRide\n"
        + "    minRide\n"
        + "    subtotal\n"
        + "    showMetrics {\n"
        + "      __typename\n"
        + "      active\n"
        + "      text\n"
        + "    }\n"
        + "    metrics {\n"
        + "      __typename\n"
        + "      metricName\n"
        + "      counter\n"
        + "      counterType\n"
        + "      showCounter\n"
        + "      unitValue\n"
        + "      totalValue\n"
        + "      credits {\n"
        + "        __typename\n"
        + "        label\n"
        + "        value\n"
        + "      }\n"
        + "    }\n"
        + "    waypoints {\n"
        + "      __typename\n"
        + "      indexDisplay\n"
        + "      addressFormatted\n"
        + "      arrivedAt\n"
        + "      completedAt\n"
        + "      legDistance\n"
        + "      waitTime\n"
        + "      ack {\n"
        + "        __typename\n"
        + "        role {\n"
        + "          __typename\n"
        + "          label\n"
        + "          value\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance is returned by name() for every query object, so each query of
   * this class reports the same name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {

    public String name() {
      return "DriverStatementItemQuery";
    }

  };

  /**
   * Built once in the constructor and never replaced, so variables() always returns the same
   * object for a given query.
   */
  private final DriverStatementItemQuery.Variables variables;

  /**
   * A primitive int, so the id can never be null; the same value ends up both in the Variables
   * field and in its value map.
   */
  public DriverStatementItemQuery(int accountingEventId) {
    variables = new DriverStatementItemQuery.Variables(accountingEventId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DriverStatementItemQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; the mapper holds only its child mappers, so a fresh
   * one costs little and shares no state between parses.
   */
  @Override
  public ResponseFieldMapper<DriverStatementItemQuery.Data> responseFieldMapper() {
    return new DriverStatementItemQuery.Data.Mapper();
  }

  /**
   * Builder offers the same single argument as the constructor; with no setter call the id stays
   * at the int default of 0.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Hands the whole reply to SimpleOperationResponseParser, which reads it using this query's
   * responseFieldMapper and the given scalar adapters; adapters decide how the DATETIME custom
   * fields in Waypoint are turned into objects.
   */
  @Override
  public Response<DriverStatementItemQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Shortcut that uses ScalarTypeAdapters.DEFAULT, so custom scalars get no project-specific
   * adapter on this path.
   */
  @Override
  public Response<DriverStatementItemQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Identity, because the Query type parameters use Data for both the raw and the wrapped result.
   */
  @Override
  public DriverStatementItemQuery.Data wrapData(final DriverStatementItemQuery.Data data) {
    return data;
  }

  /**
   * Leaf value under Ack.role; a label and value pair whose two strings may each be null.
   */
  public static class Role {
    /**
     * Each ResponseField here takes response name, field name, arguments, an optional flag and
     * conditions; only __typename passes false, which matches the non-null check in the
     * constructor. The marshaller and Mapper both address entries by index 0 to 2, so reordering
     * this array means changing both.
     */
    static final ResponseField[] $responseFields = 
    {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.emptyList())
    };
    /**
     * Never null once constructed, which lets equals and hashCode call methods on it without a
     * null guard.
     */
    final String __typename;

    final String label;
    
    final String value;
    
    /**
     * Cache for toString; volatile so a string built on one thread is fully visible on another,
     * and transient so it is not carried over by Java serialization.
     */
    private transient volatile String $toString;
    
    /**
     * Holds the computed hash; it is only trusted when $hashCodeMemoized is true, since 0 is also
     * a legal hash value.
     */
    private transient volatile int $hashCode;
    
    /**
     * Written after $hashCode, so a thread that reads true here also sees the hash stored before
     * it; two threads racing may both compute it, but they store the same value.
     */
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Throws at once on a null __typename, through Utils.checkNotNull with the given message,
     * instead of leaving a null to fail later in equals or hashCode.
     */
    public Role(final String __typename, final String label, final String value) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.label = label;
        this.value = value;
    }
    
    public String __typename() {
        return this.__typename;
    }
    
    public String label() {
        return this.label;
    }
    
    public String value() {
        return this.value;
    }
    
    /**
     * Returns a new marshaller on each call that writes the three fields back under the same
     * descriptors the Mapper reads, so a written object can be read back into an equal Role.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                writer.writeString(Role.$responseFields[0], Role.this.__typename);
                writer.writeString(Role.$responseFields[1], Role.this.label);
                writer.writeString(Role.$responseFields[2], Role.this.value);
            }
        };
    }
    
    /**
     * Built on first call and reused; a race can build it twice, but both copies come from the
     * same final fields.
     */
    @Override
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "Role{__typename=" + this.__typename + ", label=" + this.label + ", value=" + this.value + "}";
        }
        return this.$toString;
    }
    
    /**
     * Same null rule for each optional field: two nulls match, one null does not; a Role with
     * label null never equals one whose label is the empty string.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Role) {
            final Role that = (Role) o;
            return this.__typename.equals(that.__typename) && ((this.label == null) ? (that.label == null) : this.label.equals(that.label)) && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
        }
        return false;
    }
    
    /**
     * Starts at 1 and, for each field in order, multiplies by 1000003 and XORs in that field's
     * hash, using 0 for null. Int overflow simply wraps. With label and value both null the result
     * is ((1000003 ^ t) * 1000003) * 1000003, where t is the __typename hash.
     */
    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int $h = 1;
            $h *= 1000003;
            $h ^= this.__typename.hashCode();
            $h *= 1000003;
            $h ^= ((this.label == null) ? 0 : this.label.hashCode());
            $h *= 1000003;
            $h ^= ((this.value == null) ? 0 : this.value.hashCode());
            this.$hashCode = $h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
    
    /**
     * Stateless, so one instance can serve every Role in a reply; it reads the three fields by
     * their descriptors and lets the Role constructor enforce the __typename rule.
     */
    public static final class Mapper implements ResponseFieldMapper<Role> {
        @Override
        public Role map(final ResponseReader reader) {
            final String __typename = reader.readString(Role.$responseFields[0]);
            final String label = reader.readString(Role.$responseFields[1]);
            final String value = reader.readString(Role.$responseFields[2]);
            return new Role(__typename, label, value);
        }
    }
  }
  
  
  /**
   * Wrapper under Waypoint.ack that holds an optional Role.
   */
  public static class Ack {
    /**
     * role is declared as an optional object, so a reply can leave it out or send null and the Ack
     * is still built with role set to null.
     */
    static final ResponseField[] $responseFields = 
    {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("role", "role", null, true, Collections.emptyList())
    };
    
    final String __typename;
    
    /**
     * May be null; every method that touches it checks first.
     */
    final Role role;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Only __typename is required; role is stored as given, without a copy.
     */
    public Ack(final String __typename, final Role role) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.role = role;
    }
    
    public String __typename() {
        return this.__typename;
    }
    
    public Role role() {
        return this.role;
    }
    
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                writer.writeString(Ack.$responseFields[0], Ack.this.__typename);
                // When role is null, null is passed instead of a nested marshaller, which avoids
                // calling marshaller() on a null reference.
                writer.writeObject(Ack.$responseFields[1], (Ack.this.role != null) ? Ack.this.role.marshaller() : null);
            }
        };
    }
    
    @Override
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "Ack{__typename=" + this.__typename + ", role=" + this.role + "}";
        }
        return this.$toString;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Ack) {
            final Ack that = (Ack) o;
            // Role equality is delegated to Role.equals, so two Acks match when their roles carry
            // the same three strings, even if the Role objects are different.
            return this.__typename.equals(that.__typename) && ((this.role == null) ? (that.role == null) : this.role.equals(that.role));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Same 1000003 multiply-then-XOR scheme as Role, over __typename and role; a null role
        // adds 0, so the result is (1000003 ^ t) * 1000003 with t the __typename hash.
        if (!this.$hashCodeMemoized) {
            int $h = 1;
            $h *= 1000003;
            $h ^= this.__typename.hashCode();
            $h *= 1000003;
            $h ^= ((this.role == null) ? 0 : this.role.hashCode());
            this.$hashCode = $h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
    
    /**
     * Reads __typename, then hands the nested role object to its own Role.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Ack> {
        /**
         * Created once per Ack.Mapper and reused for every role read, since Role.Mapper has no
         * state.
         */
        final Role.Mapper roleFieldMapper = new Role.Mapper();
        
        @Override
        public Ack map(final ResponseReader reader) {
            final String __typename = reader.readString(Ack.$responseFields[0]);
            // The ObjectReader callback receives a reader scoped to the nested role object; the
            // inner parameter shadows the outer reader, so roleFieldMapper only sees role's
            // fields.
            final Role role = reader.readObject(Ack.$responseFields[1], new ResponseReader.ObjectReader<Role>() {
                @Override
                public Role read(final ResponseReader reader) {
                    return roleFieldMapper.map(reader);
                }
            });
            return new Ack(__typename, role);
        }
    }
  }
  
  /**
   * One stop in the statement item's waypoint list, with two timestamp fields, two integer
   * measures and an optional Ack.
   */
  public static class Waypoint {
    /**
     * Two entries are non-optional, __typename and addressFormatted, and both are null-checked in
     * the constructor; entries 3 and 4 are custom-type fields tied to CustomType.DATETIME, which
     * is why the marshaller and Mapper cast them to ResponseField.CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("indexDisplay", "indexDisplay", null, true, Collections.emptyList()),
      ResponseField.forString("addressFormatted", "addressFormatted", null, false, Collections.emptyList()),
      ResponseField.forCustomType("arrivedAt", "arrivedAt", null, true, CustomType.DATETIME, Collections.emptyList()),
      ResponseField.forCustomType("completedAt", "completedAt", null, true, CustomType.DATETIME, Collections.emptyList()),
      ResponseField.forInt("legDistance", "legDistance", null, true, Collections.emptyList()),
      ResponseField.forInt("waitTime", "waitTime", null, true, Collections.emptyList()),
      ResponseField.forObject("ack", "ack", null, true, Collections.emptyList())
    };
    
    final String __typename;
    
    final String indexDisplay;
    
    final String addressFormatted;
    
    /**
     * Typed as Object because the runtime class comes from whatever adapter is registered for
     * CustomType.DATETIME; callers must cast it to that type.
     */
    final Object arrivedAt;
    
    final Object completedAt;
    
    /**
     * Boxed so a missing or null value in the reply stays null instead of turning into 0.
     */
    final Integer legDistance;
    
    final Integer waitTime;
    
    final Ack ack;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Fails fast on a null __typename or addressFormatted; every other argument may be null.
     */
    public Waypoint(final String __typename, final String indexDisplay, final String addressFormatted, final Object arrivedAt, final Object completedAt, final Integer legDistance, final Integer waitTime, final Ack ack) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.indexDisplay = indexDisplay;
        this.addressFormatted = Utils.checkNotNull(addressFormatted, "addressFormatted == null");
        this.arrivedAt = arrivedAt;
        this.completedAt = completedAt;
        this.legDistance = legDistance;
        this.waitTime = waitTime;
        this.ack = ack;
    }
    
    public String __typename() {
        return this.__typename;
    }
    
    public String indexDisplay() {
        return this.indexDisplay;
    }
    
    public String addressFormatted() {
        return this.addressFormatted;
    }
    
    public Object arrivedAt() {
        return this.arrivedAt;
    }
    
    public Object completedAt() {
        return this.completedAt;
    }
    
    public Integer legDistance() {
        return this.legDistance;
    }
    
    public Integer waitTime() {
        return this.waitTime;
    }
    
    public Ack ack() {
        return this.ack;
    }
    
    /**
     * Writes all eight fields in descriptor order; the timestamps go through writeCustom so the
     * same DATETIME adapter used on read turns them back into their wire form.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                writer.writeString(Waypoint.$responseFields[0], Waypoint.this.__typename);
                writer.writeString(Waypoint.$responseFields[1], Waypoint.this.indexDisplay);
                writer.writeString(Waypoint.$responseFields[2], Waypoint.this.addressFormatted);
                // The cast is needed because writeCustom takes the narrower CustomTypeField type;
                // it works only while index 3 stays a forCustomType entry.
                writer.writeCustom((ResponseField.CustomTypeField)Waypoint.$responseFields[3], Waypoint.this.arrivedAt);
                writer.writeCustom((ResponseField.CustomTypeField)Waypoint.$responseFields[4], Waypoint.this.completedAt);
                writer.writeInt(Waypoint.$responseFields[5], Waypoint.this.legDistance);
                writer.writeInt(Waypoint.$responseFields[6], Waypoint.this.waitTime);
                writer.writeObject(Waypoint.$responseFields[7], (Waypoint.this.ack != null) ? Waypoint.this.ack.marshaller() : null);
            }
        };
    }
    
    @Override
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "Waypoint{__typename=" + this.__typename + ", indexDisplay=" + this.indexDisplay + ", addressFormatted=" + this.addressFormatted + ", arrivedAt=" + this.arrivedAt + ", completedAt=" + this.completedAt + ", legDistance=" + this.legDistance + ", waitTime=" + this.waitTime + ", ack=" + this.ack + "}";
        }
        return this.$toString;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Waypoint) {
            final Waypoint that = (Waypoint) o;
            // addressFormatted, like __typename, is compared without a null guard because the
            // constructor guarantees both are set; the other six fields use the both-null-or-equal
            // rule.
            return this.__typename.equals(that.__typename) && ((this.indexDisplay == null) ? (that.indexDisplay == null) : this.indexDisplay.equals(that.indexDisplay)) && this.addressFormatted.equals(that.addressFormatted) && ((this.arrivedAt == null) ? (that.arrivedAt == null) : this.arrivedAt.equals(that.arrivedAt)) && ((this.completedAt == null) ? (that.completedAt == null) : this.completedAt.equals(that.completedAt)) && ((this.legDistance == null) ? (that.legDistance == null) : this.legDistance.equals(that.legDistance)) && ((this.waitTime == null) ? (that.waitTime == null) : this.waitTime.equals(that.waitTime)) && ((this.ack == null) ? (that.ack == null) : this.ack.equals(that.ack));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Eight rounds of multiply by 1000003 then XOR, one per field in declaration order, so
        // swapping two field values normally changes the hash.
        if (!this.$hashCodeMemoized) {
            int $h = 1;
            $h *= 1000003;
            $h ^= this.__typename.hashCode();
            $h *= 1000003;
            $h ^= ((this.indexDisplay == null) ? 0 : this.indexDisplay.hashCode());
            $h *= 1000003;
            $h ^= this.addressFormatted.hashCode();
            $h *= 1000003;
            $h ^= ((this.arrivedAt == null) ? 0 : this.arrivedAt.hashCode());
            $h *= 1000003;
            $h ^= ((this.completedAt == null) ? 0 : this.completedAt.hashCode());
            $h *= 1000003;
            $h ^= ((this.legDistance == null) ? 0 : this.legDistance.hashCode());
            $h *= 1000003;
            $h ^= ((this.waitTime == null) ? 0 : this.waitTime.hashCode());
            $h *= 1000003;
            $h ^= ((this.ack == null) ? 0 : this.ack.hashCode());
            this.$hashCode = $h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
    
    /**
     * Reads the scalars directly and the nested ack through a reused Ack.Mapper, then builds the
     * Waypoint, whose constructor enforces the two required fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Waypoint> {
        final Ack.Mapper ackFieldMapper = new Ack.Mapper();
        
        @Override
        public Waypoint map(final ResponseReader reader) {
            final String __typename = reader.readString(Waypoint.$responseFields[0]);
            final String indexDisplay = reader.readString(Waypoint.$responseFields[1]);
            final String addressFormatted = reader.readString(Waypoint.$responseFields[2]);
            // readCustomType runs the reply value through the adapter for CustomType.DATETIME in
            // the ScalarTypeAdapters given to parse.
            final Object arrivedAt = reader.readCustomType((ResponseField.CustomTypeField) Waypoint.$responseFields[3]);
            final Object completedAt = reader.readCustomType((ResponseField.CustomTypeField) Waypoint.$responseFields[4]);
            final Integer legDistance = reader.readInt(Waypoint.$responseFields[5]);
            final Integer waitTime = reader.readInt(Waypoint.$responseFields[6]);
            // Mapper.this makes plain that the field belongs to the enclosing Mapper, not to the
            // anonymous ObjectReader.
            final Ack ack = reader.readObject(Waypoint.$responseFields[7], new ResponseReader.ObjectReader<Ack>() {
                @Override
                public Ack read(final ResponseReader reader) {
                    return Mapper.this.ackFieldMapper.map(reader);
                }
            });
            return new Waypoint(__typename, indexDisplay, addressFormatted, arrivedAt, completedAt, legDistance, waitTime, ack);
        }
    }
  }
  
  /**
   * Entry of a Metric's credits list; same shape as Role, a label and value pair under a required
   * __typename.
   */
  public static class Credit {
    static final ResponseField[] $responseFields = 
    {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.emptyList())
    };
    
    final String __typename;
    
    final String label;
    
    final String value;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Only __typename is checked; label and value are stored as given, so a Credit with both null
     * is valid.
     */
    public Credit(final String __typename, final String label, final String value) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.label = label;
        this.value = value;
    }
    
    public String __typename() {
        return this.__typename;
    }
    
    public String label() {
        return this.label;
    }
    
    public String value() {
        return this.value;
    }
    
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                writer.writeString(Credit.$responseFields[0], Credit.this.__typename);
                writer.writeString(Credit.$responseFields[1], Credit.this.label);
                writer.writeString(Credit.$responseFields[2], Credit.this.value);
            }
        };
    }
    
    @Override
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "Credit{__typename=" + this.__typename + ", label=" + this.label + ", value=" + this.value + "}";
        }
        return this.$toString;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Credit) {
            final Credit that = (Credit) o;
            // A Credit and a Role with the same strings are never equal, since each equals checks
            // its own class with instanceof.
            return this.__typename.equals(that.__typename) && ((this.label == null) ? (that.label == null) : this.label.equals(that.label)) && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            int $h = 1;
            $h *= 1000003;
            $h ^= this.__typename.hashCode();
            $h *= 1000003;
            $h ^= ((this.label == null) ? 0 : this.label.hashCode());
            $h *= 1000003;
            $h ^= ((this.value == null) ? 0 : this.value.hashCode());
            this.$hashCode = $h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
    
    /**
     * Stateless, shared by Metric.Mapper across all credits of all metrics in one mapper tree.
     */
    public static final class Mapper implements ResponseFieldMapper<Credit> {
        @Override
        public Credit map(final ResponseReader reader) {
            final String __typename = reader.readString(Credit.$responseFields[0]);
            final String label = reader.readString(Credit.$responseFields[1]);
            final String value = reader.readString(Credit.$responseFields[2]);
            return new Credit(__typename, label, value);
        }
    }
  }
  
  /**
   * One metric line of a statement item: mostly optional strings, one optional Boolean and an
   * optional list of Credit entries.
   */
  public static class Metric {
    /**
     * Entry 7 is a list descriptor; its items have no descriptor of their own here and are read
     * and written as objects through Credit's mapper and marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("metricName", "metricName", null, true, Collections.emptyList()),
      ResponseField.forString("counter", "counter", null, true, Collections.emptyList()),
      ResponseField.forString("counterType", "counterType", null, true, Collections.emptyList()),
      ResponseField.forBoolean("showCounter", "showCounter", null, true, Collections.emptyList()),
      ResponseField.forString("unitValue", "unitValue", null, true, Collections.emptyList()),
      ResponseField.forString("totalValue", "totalValue", null, true, Collections.emptyList()),
      ResponseField.forList("credits", "credits", null, true, Collections.emptyList())
    };
    
    final String __typename;
    
    final String metricName;
    
    final String counter;
    
    final String counterType;
    
    /**
     * Boxed Boolean, so the reply can carry true, false or null; callers testing it must handle
     * null before unboxing.
     */
    final Boolean showCounter;
    
    final String unitValue;
    
    final String totalValue;
    
    /**
     * Either null or the list built by the reader; equality and hashing go through List.equals and
     * List.hashCode, so item order matters.
     */
    final List<Credit> credits;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Only __typename is required; credits is kept as the passed list without a copy.
     */
    public Metric(final String __typename, final String metricName, final String counter, final String counterType, final Boolean showCounter, final String unitValue, final String totalValue, final List<Credit> credits) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.metricName = metricName;
        this.counter = counter;
        this.counterType = counterType;
        this.showCounter = showCounter;
        this.unitValue = unitValue;
        this.totalValue = totalValue;
        this.credits = credits;
    }
    
    public String __typename() {
        return this.__typename;
    }
    
    public String metricName() {
        return this.metricName;
    }
    
    public String counter() {
        return this.counter;
    }
    
    public String counterType() {
        return this.counterType;
    }
    
    public Boolean showCounter() {
        return this.showCounter;
    }
    
    public String unitValue() {
        return this.unitValue;
    }
    
    public String totalValue() {
        return this.totalValue;
    }
    
    public List<Credit> credits() {
        return this.credits;
    }
    
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                writer.writeString(Metric.$responseFields[0], Metric.this.__typename);
                writer.writeString(Metric.$responseFields[1], Metric.this.metricName);
                writer.writeString(Metric.$responseFields[2], Metric.this.counter);
                writer.writeString(Metric.$responseFields[3], Metric.this.counterType);
                writer.writeBoolean(Metric.$responseFields[4], Metric.this.showCounter);
                writer.writeString(Metric.$responseFields[5], Metric.this.unitValue);
                writer.writeString(Metric.$responseFields[6], Metric.this.totalValue);
                // The ListWriter casts the raw list back to List<Credit> and writes each item
                // through its own marshaller, keeping item order; a null entry inside the list
                // would throw when $item.marshaller() is called.
                writer.writeList(Metric.$responseFields[7], Metric.this.credits, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(final List list, final ResponseWriter.ListItemWriter listItemWriter) {
                        for (final Credit $item : (List<Credit>) list) {
                            listItemWriter.writeObject($item.marshaller());
                        }
                    }
                });
            }
        };
    }
    
    @Override
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "Metric{__typename=" + this.__typename + ", metricName=" + this.metricName + ", counter=" + this.counter + ", counterType=" + this.counterType + ", showCounter=" + this.showCounter + ", unitValue=" + this.unitValue + ", totalValue=" + this.totalValue + ", credits=" + this.credits + "}";
        }
        return this.$toString;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Metric) {
            final Metric that = (Metric) o;
            // credits are compared with List.equals, which walks both lists in order and calls
            // Credit.equals on each pair.
            return this.__typename.equals(that.__typename) && ((this.metricName == null) ? (that.metricName == null) : this.metricName.equals(that.metricName)) && ((this.counter == null) ? (that.counter == null) : this.counter.equals(that.counter)) && ((this.counterType == null) ? (that.counterType == null) : this.counterType.equals(that.counterType)) && ((this.showCounter == null) ? (that.showCounter == null) : this.showCounter.equals(that.showCounter)) && ((this.unitValue == null) ? (that.unitValue == null) : this.unitValue.equals(that.unitValue)) && ((this.totalValue == null) ? (that.totalValue == null) : this.totalValue.equals(that.totalValue)) && ((this.credits == null) ? (that.credits == null) : this.credits.equals(that.credits));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Same 1000003 multiply-then-XOR chain over eight fields; for credits it folds in
        // List.hashCode, which in turn calls each Credit's cached hashCode.
        if (!this.$hashCodeMemoized) {
            int $h = 1;
            $h *= 1000003;
            $h ^= this.__typename.hashCode();
            $h *= 1000003;
            $h ^= ((this.metricName == null) ? 0 : this.metricName.hashCode());
            $h *= 1000003;
            $h ^= ((this.counter == null) ? 0 : this.counter.hashCode());
            $h *= 1000003;
            $h ^= ((this.counterType == null) ? 0 : this.counterType.hashCode());
            $h *= 1000003;
            $h ^= ((this.showCounter == null) ? 0 : this.showCounter.hashCode());
            $h *= 1000003;
            $h ^= ((this.unitValue == null) ? 0 : this.unitValue.hashCode());
            $h *= 1000003;
            $h ^= ((this.totalValue == null) ? 0 : this.totalValue.hashCode());
            $h *= 1000003;
            $h ^= ((this.credits == null) ? 0 : this.credits.hashCode());
            this.$hashCode = $h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
    
    /**
     * Builds a Metric by reading the seven scalars and then the credits list, one nested object
     * per list item.
     */
    public static final class Mapper implements ResponseFieldMapper<Metric> {
        /**
         * Shared across every list item and every Metric this mapper reads, since Credit.Mapper
         * has no state.
         */
        final Credit.Mapper creditFieldMapper = new Credit.Mapper();
        
        @Override
        public Metric map(final ResponseReader reader) {
            final String __typename = reader.readString(Metric.$responseFields[0]);
            final String metricName = reader.readString(Metric.$responseFields[1]);
            final String counter = reader.readString(Metric.$responseFields[2]);
            final String counterType = reader.readString(Metric.$responseFields[3]);
            final Boolean showCounter = reader.readBoolean(Metric.$responseFields[4]);
            final String unitValue = reader.readString(Metric.$responseFields[5]);
            final String totalValue = reader.readString(Metric.$responseFields[6]);
            // Two callback layers: the ListReader gets a reader for each list item, and readObject
            // on it gives an ObjectReader a reader scoped to that item's fields, which
            // Credit.Mapper then reads.
            final List<Credit> credits = reader.readList(Metric.$responseFields[7], new ResponseReader.ListReader<Credit>() {
                @Override
                public Credit read(final ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Credit>() {
                        @Override
                        public Credit read(final ResponseReader reader) {
                            return Mapper.this.creditFieldMapper.map(reader);
                        }
                    });
                }
            });
            return new Metric(__typename, metricName, counter, counterType, showCounter, unitValue, totalValue, credits);
        }
    }
  }
  
  /**
   * Optional flag-and-text object attached to the statement item; both fields may be null.
   */
  public static class ShowMetrics {
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forBoolean("active", "active", null, true, Collections.emptyList()),
        ResponseField.forString("text", "text", null, true, Collections.emptyList())
      };
      
      final String __typename;
      
      final Boolean active;
      
      final String text;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      /**
       * Only __typename is enforced; active stays a boxed Boolean, so null is kept distinct from
       * false.
       */
      public ShowMetrics(final String __typename, final Boolean active, final String text) {
          this.__typename = Utils.checkNotNull(__typename, "__typename == null");
          this.active = active;
          this.text = text;
      }
      
      public String __typename() {
          return this.__typename;
      }
      
      public Boolean active() {
          return this.active;
      }
      
      public String text() {
          return this.text;
      }
      
      public ResponseFieldMarshaller marshaller() {
          return new ResponseFieldMarshaller() {
              @Override
              public void marshal(final ResponseWriter writer) {
                  writer.writeString(ShowMetrics.$responseFields[0], ShowMetrics.this.__typename);
                  writer.writeBoolean(ShowMetrics.$responseFields[1], ShowMetrics.this.active);
                  writer.writeString(ShowMetrics.$responseFields[2], ShowMetrics.this.text);
              }
          };
      }
      
      @Override
      public String toString() {
          if (this.$toString == null) {
              this.$toString = "ShowMetrics{__typename=" + this.__typename + ", active=" + this.active + ", text=" + this.text + "}";
          }
          return this.$toString;
      }
      
      @Override
      public boolean equals(final Object o) {
          if (o == this) {
              return true;
          }
          if (o instanceof ShowMetrics) {
              final ShowMetrics that = (ShowMetrics) o;
              return this.__typename.equals(that.__typename) && ((this.active == null) ? (that.active == null) : this.active.equals(that.active)) && ((this.text == null) ? (that.text == null) : this.text.equals(that.text));
          }
          return false;
      }
      
      @Override
      public int hashCode() {
          if (!this.$hashCodeMemoized) {
              int $h = 1;
              $h *= 1000003;
              $h ^= this.__typename.hashCode();
              $h *= 1000003;
              $h ^= ((this.active == null) ? 0 : this.active.hashCode());
              $h *= 1000003;
              $h ^= ((this.text == null) ? 0 : this.text.hashCode());
              this.$hashCode = $h;
              this.$hashCodeMemoized = true;
          }
          return this.$hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<ShowMetrics> {
          @Override
          public ShowMetrics map(final ResponseReader reader) {
              final String __typename = reader.readString(ShowMetrics.$responseFields[0]);
              final Boolean active = reader.readBoolean(ShowMetrics.$responseFields[1]);
              final String text = reader.readString(ShowMetrics.$responseFields[2]);
              return new ShowMetrics(__typename, active, text);
          }
      }
  }
  
  /**
   * Root result object: scalar summary fields, an optional ShowMetrics and two optional lists of
   * Metric and Waypoint.
   */
  public static class DriverStatementItem {
    /**
     * Eighteen descriptors; indexes 0 to 14 are scalars, 15 is an object, and 16 and 17 are lists.
     * The marshaller and Mapper use these indexes, and the toString, equals and hashCode chains
     * follow the same order.
     */
    static final ResponseField[] $responseFields = 
    {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("pk", "pk", null, true, Collections.emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("distance", "distance", null, true, Collections.emptyList()),
      ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()),
      ResponseField.forString("finishedTime", "finishedTime", null, true, Collections.emptyList()),
      ResponseField.forString("successPoints", "successPoints", null, true, Collections.emptyList()),
      ResponseField.forString("failPoints", "failPoints", null, true, Collections.emptyList()),
      ResponseField.forString("percentage", "percentage", null, true, Collections.emptyList()),
      ResponseField.forBoolean("isNewL4B", "isNewL4B", null, true, Collections.emptyList()),
      ResponseField.forString("totalValue", "totalValue", null, true, Collections.emptyList()),
      ResponseField.forBoolean("isMinRide", "isMinRide", null, true, Collections.emptyList()),
      ResponseField.forString("minRide", "minRide", null, true, Collections.emptyList()),
      ResponseField.forString("subtotal", "subtotal", null, true, Collections.emptyList()),
      ResponseField.forObject("showMetrics", "showMetrics", null, true, Collections.emptyList()),
      ResponseField.forList("metrics", "metrics", null, true, Collections.emptyList()),
      ResponseField.forList("waypoints", "waypoints", null, true, Collections.emptyList())
    };
    
    final String __typename;
    
    /**
     * Boxed because the descriptor marks pk optional, even though the query's argument for it is a
     * non-null Int.
     */
    final Integer pk;
    
    final String date;
    
    final String title;
    
    final String distance;
    
    final String startTime;
    
    final String finishedTime;
    
    final String successPoints;
    
    final String failPoints;
    
    final String percentage;
    
    final Boolean isNewL4B;
    
    final String totalValue;
    
    final Boolean isMinRide;
    
    final String minRide;
    
    final String subtotal;
    
    final ShowMetrics showMetrics;
    
    final List<Metric> metrics;
    
    final List<Waypoint> waypoints;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Eighteen positional arguments whose order matches the descriptor array; several are Strings
     * next to each other, so swapping two would compile but store values under the wrong names.
     */
    public DriverStatementItem(final String __typename, final Integer pk, final String date, final String title, final String distance, final String startTime, final String finishedTime, final String successPoints, final String failPoints, final String percentage, final Boolean isNewL4B, final String totalValue, final Boolean isMinRide, final String minRide, final String subtotal, final ShowMetrics showMetrics, final List<Metric> metrics, final List<Waypoint> waypoints) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.pk = pk;
        this.date = date;
        this.title = title;
        this.distance = distance;
        this.startTime = startTime;
        this.finishedTime = finishedTime;
        this.successPoints = successPoints;
        this.failPoints = failPoints;
        this.percentage = percentage;
        this.isNewL4B = isNewL4B;
        this.totalValue = totalValue;
        this.isMinRide = isMinRide;
        this.minRide = minRide;
        this.subtotal = subtotal;
        this.showMetrics = showMetrics;
        this.metrics = metrics;
        this.waypoints = waypoints;
    }
    
    public String __typename() {
        return this.__typename;
    }
    
    public Integer pk() {
        return this.pk;
    }
    
    public String date() {
        return this.date;
    }
    
    public String title() {
        return this.title;
    }
    
    public String distance() {
        return this.distance;
    }
    
    public String startTime() {
        return this.startTime;
    }
    
    public String finishedTime() {
        return this.finishedTime;
    }
    
    public String successPoints() {
        return this.successPoints;
    }
    
    public String failPoints() {
        return this.failPoints;
    }
    
    public String percentage() {
        return this.percentage;
    }
    
    public Boolean isNewL4B() {
        return this.isNewL4B;
    }
    
    public String totalValue() {
        return this.totalValue;
    }
    
    public Boolean isMinRide() {
        return this.isMinRide;
    }
    
    public String minRide() {
        return this.minRide;
    }
    
    public String subtotal() {
        return this.subtotal;
    }
    
    public ShowMetrics showMetrics() {
        return this.showMetrics;
    }
    
    public List<Metric> metrics() {
        return this.metrics;
    }
    
    public List<Waypoint> waypoints() {
        return this.waypoints;
    }
    
    /**
     * Writes scalars by index and nests the object and two lists through their own marshallers,
     * mirroring the order the Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                writer.writeString(DriverStatementItem.$responseFields[0], DriverStatementItem.this.__typename);
                writer.writeInt(DriverStatementItem.$responseFields[1], DriverStatementItem.this.pk);
                writer.writeString(DriverStatementItem.$responseFields[2], DriverStatementItem.this.date);
                writer.writeString(DriverStatementItem.$responseFields[3], DriverStatementItem.this.title);
                writer.writeString(DriverStatementItem.$responseFields[4], DriverStatementItem.this.distance);
                writer.writeString(DriverStatementItem.$responseFields[5], DriverStatementItem.this.startTime);
                writer.writeString(DriverStatementItem.$responseFields[6], DriverStatementItem.this.finishedTime);
                writer.writeString(DriverStatementItem.$responseFields[7], DriverStatementItem.this.successPoints);
                writer.writeString(DriverStatementItem.$responseFields[8], DriverStatementItem.this.failPoints);
                writer.writeString(DriverStatementItem.$responseFields[9], DriverStatementItem.this.percentage);
                writer.writeBoolean(DriverStatementItem.$responseFields[10], DriverStatementItem.this.isNewL4B);
                writer.writeString(DriverStatementItem.$responseFields[11], DriverStatementItem.this.totalValue);
                writer.writeBoolean(DriverStatementItem.$responseFields[12], DriverStatementItem.this.isMinRide);
                writer.writeString(DriverStatementItem.$responseFields[13], DriverStatementItem.this.minRide);
                writer.writeString(DriverStatementItem.$responseFields[14], DriverStatementItem.this.subtotal);
                // Null showMetrics becomes a null object write instead of a call on a null
                // reference.
                writer.writeObject(DriverStatementItem.$responseFields[15], (DriverStatementItem.this.showMetrics != null) ? DriverStatementItem.this.showMetrics.marshaller() : null);
                // Each Metric is written through its own marshaller, which in turn writes its
                // credits list, so one call serializes the whole subtree.
                writer.writeList(DriverStatementItem.$responseFields[16], DriverStatementItem.this.metrics, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(final List list, final ResponseWriter.ListItemWriter listItemWriter) {
                        for (final Metric $item : (List<Metric>) list) {
                            listItemWriter.writeObject($item.marshaller());
                        }
                    }
                });
                writer.writeList(DriverStatementItem.$responseFields[17], DriverStatementItem.this.waypoints, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(final List list, final ResponseWriter.ListItemWriter listItemWriter) {
                        for (final Waypoint $item : (List<Waypoint>) list) {
                            listItemWriter.writeObject($item.marshaller());
                        }
                    }
                });
            }
        };
    }
    
    @Override
    public String toString() {
        if (this.$toString == null) {
            this.$toString = "DriverStatementItem{__typename=" + this.__typename + ", pk=" + this.pk + ", date=" + this.date + ", title=" + this.title + ", distance=" + this.distance + ", startTime=" + this.startTime + ", finishedTime=" + this.finishedTime + ", successPoints=" + this.successPoints + ", failPoints=" + this.failPoints + ", percentage=" + this.percentage + ", isNewL4B=" + this.isNewL4B + ", totalValue=" + this.totalValue + ", isMinRide=" + this.isMinRide + ", minRide=" + this.minRide + ", subtotal=" + this.subtotal + ", showMetrics=" + this.showMetrics + ", metrics=" + this.metrics + ", waypoints=" + this.waypoints + "}";
        }
        return this.$toString;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DriverStatementItem) {
            final DriverStatementItem that = (DriverStatementItem) o;
            // Long chain of the both-null-or-equal rule over seventeen optional fields after the
            // unguarded __typename check; the lists compare item by item through Metric.equals and
            // Waypoint.equals.
            return this.__typename.equals(that.__typename) && ((this.pk == null) ? (that.pk == null) : this.pk.equals(that.pk)) && ((this.date == null) ? (that.date == null) : this.date.equals(that.date)) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.distance == null) ? (that.distance == null) : this.distance.equals(that.distance)) && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime)) && ((this.finishedTime == null) ? (that.finishedTime == null) : this.finishedTime.equals(that.finishedTime)) && ((this.successPoints == null) ? (that.successPoints == null) : this.successPoints.equals(that.successPoints)) && ((this.failPoints == null) ? (that.failPoints == null) : this.failPoints.equals(that.failPoints)) && ((this.percentage == null) ? (that.percentage == null) : this.percentage.equals(that.percentage)) && ((this.isNewL4B == null) ? (that.isNewL4B == null) : this.isNewL4B.equals(that.isNewL4B)) && ((this.totalValue == null) ? (that.totalValue == null) : this.totalValue.equals(that.totalValue)) && ((this.isMinRide == null) ? (that.isMinRide == null) : this.isMinRide.equals(that.isMinRide)) && ((this.minRide == null) ? (that.minRide == null) : this.minRide.equals(that.minRide)) && ((this.subtotal == null) ? (that.subtotal == null) : this.subtotal.equals(that.subtotal)) && ((this.showMetrics == null) ? (that.showMetrics == null) : this.showMetrics.equals(that.showMetrics)) && ((this.metrics == null) ? (that.metrics == null) : this.metrics.equals(that.metrics)) && ((this.waypoints == null) ? (that.waypoints == null) : this.waypoints.equals(that.waypoints));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Eighteen rounds of multiply by 1000003 and XOR; with every optional field null the
        // result is (1000003 ^ t) * 1000003 raised by seventeen more multiplications, wrapping in
        // int arithmetic, where t is the __typename hash.
        if (!this.$hashCodeMemoized) {
            int $h = 1;
            $h *= 1000003;
            $h ^= this.__typename.hashCode();
            $h *= 1000003;
            $h ^= ((this.pk == null) ? 0 : this.pk.hashCode());
            $h *= 1000003;
            $h ^= ((this.date == null) ? 0 : this.date.hashCode());
            $h *= 1000003;
            $h ^= ((this.title == null) ? 0 : this.title.hashCode());
            $h *= 1000003;
            $h ^= ((this.distance == null) ? 0 : this.distance.hashCode());
            $h *= 1000003;
            $h ^= ((this.startTime == null) ? 0 : this.startTime.hashCode());
            $h *= 1000003;
            $h ^= ((this.finishedTime == null) ? 0 : this.finishedTime.hashCode());
            $h *= 1000003;
            $h ^= ((this.successPoints == null) ? 0 : this.successPoints.hashCode());
            $h *= 1000003;
            $h ^= ((this.failPoints == null) ? 0 : this.failPoints.hashCode());
            $h *= 1000003;
            $h ^= ((this.percentage == null) ? 0 : this.percentage.hashCode());
            $h *= 1000003;
            $h ^= ((this.isNewL4B == null) ? 0 : this.isNewL4B.hashCode());
            $h *= 1000003;
            $h ^= ((this.totalValue == null) ? 0 : this.totalValue.hashCode());
            $h *= 1000003;
            $h ^= ((this.isMinRide == null) ? 0 : this.isMinRide.hashCode());
            $h *= 1000003;
            $h ^= ((this.minRide == null) ? 0 : this.minRide.hashCode());
            $h *= 1000003;
            $h ^= ((this.subtotal == null) ? 0 : this.subtotal.hashCode());
            $h *= 1000003;
            $h ^= ((this.showMetrics == null) ? 0 : this.showMetrics.hashCode());
            $h *= 1000003;
            $h ^= ((this.metrics == null) ? 0 : this.metrics.hashCode());
            $h *= 1000003;
            $h ^= ((this.waypoints == null) ? 0 : this.waypoints.hashCode());
            this.$hashCode = $h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }
    
    /**
     * Holds one mapper per nested type so each can be reused for every list item in a reply.
     */
    public static final class Mapper implements ResponseFieldMapper<DriverStatementItem> {
        final ShowMetrics.Mapper showMetricsFieldMapper = new ShowMetrics.Mapper();
        
        final Metric.Mapper metricFieldMapper = new Metric.Mapper();
        
        final Waypoint.Mapper waypointFieldMapper = new Waypoint.Mapper();
        
        /**
         * Reads every field by its descriptor, then builds the object, which enforces the
         * __typename rule in its constructor.
         */
        @Override
        public DriverStatementItem map(final ResponseReader reader) {
            final String __typename = reader.readString(DriverStatementItem.$responseFields[0]);
            final Integer pk = reader.readInt(DriverStatementItem.$responseFields[1]);
            final String date = reader.readString(DriverStatementItem.$responseFields[2]);
            final String title = reader.readString(DriverStatementItem.$responseFields[3]);
            final String distance = reader.readString(DriverStatementItem.$responseFields[4]);
            final String startTime = reader.readString(DriverStatementItem.$responseFields[5]);
            final String finishedTime = reader.readString(DriverStatementItem.$responseFields[6]);
            final String successPoints = reader.readString(DriverStatementItem.$responseFields[7]);
            final String failPoints = reader.readString(DriverStatementItem.$responseFields[8]);
            final String percentage = reader.readString(DriverStatementItem.$responseFields[9]);
            final Boolean isNewL4B = reader.readBoolean(DriverStatementItem.$responseFields[10]);
            final String totalValue = reader.readString(DriverStatementItem.$responseFields[11]);
            final Boolean isMinRide = reader.readBoolean(DriverStatementItem.$responseFields[12]);
            final String minRide = reader.readString(DriverStatementItem.$responseFields[13]);
            final String subtotal = reader.readString(DriverStatementItem.$responseFields[14]);
            // Null or absent showMetrics in the reply leaves the callback unused and the field
            // null.
            final ShowMetrics showMetrics = reader.readObject(DriverStatementItem.$responseFields[15], new ResponseReader.ObjectReader<ShowMetrics>() {
                @Override
                public ShowMetrics read(final ResponseReader reader) {
                    return Mapper.this.showMetricsFieldMapper.map(reader);
                }
            });
            // Each metrics item is read as an object through metricFieldMapper, which itself walks
            // that item's credits.
            final List<Metric> metrics = reader.readList(DriverStatementItem.$responseFields[16], new ResponseReader.ListReader<Metric>() {
                @Override
                public Metric read(final ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Metric>() {
                        @Override
                        public Metric read(final ResponseReader reader) {
                            return Mapper.this.metricFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Same two-layer pattern as metrics; each Waypoint read may also read its ack and
            // role.
            final List<Waypoint> waypoints = reader.readList(DriverStatementItem.$responseFields[17], new ResponseReader.ListReader<Waypoint>() {
                @Override
                public Waypoint read(final ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Waypoint>() {
                        @Override
                        public Waypoint read(final ResponseReader reader) {
                            return Mapper.this.waypointFieldMapper.map(reader);
                        }
                    });
                }
            });
            return new DriverStatementItem(__typename, pk, date, title, distance, startTime, finishedTime, successPoints, failPoints, percentage, isNewL4B, totalValue, isMinRide, minRide, subtotal, showMetrics, metrics, waypoints);
        }
    }
  }

  /**
   * Top of the result tree; holds the single driverStatementItem field, which may be null, for
   * instance when the reply has no item for the given id.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's pk argument to the query variable accountingEventId,
     * matching driverStatementItem(pk: $accountingEventId) in the document; the runtime can
     * resolve it from the Variables value map, so the key there must stay spelled the same.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("driverStatementItem", "driverStatementItem", new UnmodifiableMapBuilder<String, Object>(1).put("pk", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "accountingEventId").build()).build(), true, Collections.emptyList())
    };

    final DriverStatementItem driverStatementItem;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check, unlike the nested classes, because the field is optional and Data has no
     * __typename.
     */
    public Data(final DriverStatementItem driverStatementItem) {
      this.driverStatementItem = driverStatementItem;
    }

    public DriverStatementItem driverStatementItem() {
      return driverStatementItem;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          // Writes the one field, passing null when no item was returned instead of calling
          // marshaller() on null.
          writer.writeObject($responseFields[0], driverStatementItem != null ? driverStatementItem.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "driverStatementItem=" + driverStatementItem
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DriverStatementItemQuery.Data) {
        final DriverStatementItemQuery.Data that = (Data) o;
        // Two Data objects are equal when both hold no item or their items are equal by
        // DriverStatementItem.equals.
        return ((this.driverStatementItem == null) ? (that.driverStatementItem == null) : this.driverStatementItem.equals(that.driverStatementItem));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int $h = 1;
        $h *= 1000003;
        // With no item the hash is 1 * 1000003 ^ 0 = 1000003; otherwise it is 1000003 XOR the
        // item's cached hash.
        $h ^= (driverStatementItem == null) ? 0 : driverStatementItem.hashCode();
        $hashCode = $h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point used by responseFieldMapper(); reads the root field and hands its object to
     * DriverStatementItem.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<DriverStatementItemQuery.Data> {
      final DriverStatementItem.Mapper driverStatementItemFieldMapper = new DriverStatementItem.Mapper();

      @Override
      public DriverStatementItemQuery.Data map(final ResponseReader reader) {
        // The ObjectReader is only involved when the reply has an object for this field; the
        // result then passes straight into the Data constructor.
        final DriverStatementItem driverStatementItem = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DriverStatementItem>() {
          @Override
          public DriverStatementItem read(final ResponseReader reader) {
            return driverStatementItemFieldMapper.map(reader);
          }
        });
        return new DriverStatementItemQuery.Data(driverStatementItem);
      }
    }
  }

  /**
   * Holds the one query argument in two forms: a plain int for accountingEventId() and the
   * marshaller, and a name-to-value map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order; transient so the map is not carried over by Java
     * serialization, as it can be rebuilt from accountingEventId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int accountingEventId;

    /**
     * Package-private, so outside code goes through the query constructor or Builder.
     */
    Variables(final int accountingEventId) {
      this.accountingEventId = accountingEventId;
      // The key must equal the $accountingEventId variable name in QUERY_DOCUMENT and the
      // variableName in Data's argument map; the int is autoboxed to an Integer.
      this.valueMap.put("accountingEventId", accountingEventId);
    }

    public int accountingEventId() {
      return accountingEventId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map in a read-only view on each call, so callers cannot change the variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the argument as an Int under the same name used in the value map, which is what the
     * request body carries.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("accountingEventId", accountingEventId);
        }
      };
    }
  }

  /**
   * Fluent way to create the query; each setter returns the same Builder so calls can be chained.
   */
  public static final class Builder {
    /**
     * Starts at the int default of 0, so build() without a setter call produces a query for id 0.
     */
    private int accountingEventId;

    Builder() {
    }

    public Builder accountingEventId(int accountingEventId) {
      this.accountingEventId = accountingEventId;
      return this;
    }

    /**
     * Each call creates a new query object from the current value; the Builder can be reused, and
     * later setter calls do not affect queries already built.
     */
    public DriverStatementItemQuery build() {
      return new DriverStatementItemQuery(accountingEventId);
    }
  }
}
