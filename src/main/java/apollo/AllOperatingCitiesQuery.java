/*
 * Describes a GraphQL query with no inputs that fetches all cities as a connection of edges, and
 * maps the response into a tree of immutable value objects: Data, then AllCities, then a list of
 * Edge, each holding one City. Parsing goes through SimpleOperationResponseParser. Each level's
 * Mapper reads its $responseFields in order and passes nested objects or list items to the child
 * Mapper it owns. Every value class can write itself back through a marshaller that uses the same
 * field table, and caches its toString and hashCode after first use. Null is allowed at the
 * allCities, edges and city levels, while every City string is required.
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
import java.util.List;

import okio.BufferedSource;

public final class AllOperatingCitiesQuery implements Query<AllOperatingCitiesQuery.Data, AllOperatingCitiesQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(). As a literal, it does not track edits to QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "b0c2d68616f1c713c24b86ee56af70419b9842a846f8127ea07da99c3be74331";

  /**
   * Minified once, at class load. The alias city: node returns each edge's node under the key
   * city, which is the response name Edge.$responseFields reads. Changing one without the other
   * breaks the match.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AllOperatingCitiesQuery {\n"
        + "  allCities {\n"
        + "    __typename\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      city: node {\n"
        + "        __typename\n"
        + "        name\n"
        + "        slug\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AllOperatingCitiesQuery";
    }
  };

  /**
   * Always Operation.EMPTY_VARIABLES, since the query declares no variables.
   */
  private final Operation.Variables variables;

  public AllOperatingCitiesQuery() {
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
  public AllOperatingCitiesQuery.Data wrapData(AllOperatingCitiesQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AllOperatingCitiesQuery.Data> responseFieldMapper() {
    // Returns a new Data.Mapper on each call, with its own chain of child mappers.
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
  public Response<AllOperatingCitiesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates parsing entirely and passes this operation so the parser holds its mapper and
    // wrapData.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AllOperatingCitiesQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Holds no settings; build() gives the same result as calling the no-argument constructor.
   */
  public static final class Builder {
    Builder() {
    }

    public AllOperatingCitiesQuery build() {
      return new AllOperatingCitiesQuery();
    }
  }

  /**
   * Root holder. allCities is optional in $responseFields, so it may be null, and it is then
   * written back as a null object.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("allCities", "allCities", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final AllCities allCities;

    /**
     * Lazily filled caches. hashCode writes the value before the flag, and both are volatile, so a
     * reader that sees the flag also sees the value. A race at worst computes the same number
     * twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AllCities allCities) {
      this.allCities = allCities;
    }

    public AllCities allCities() {
      return this.allCities;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], allCities != null ? allCities.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "allCities=" + allCities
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
        return ((this.allCities == null) ? (that.allCities == null) : this.allCities.equals(that.allCities));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // One field: the result is 1000003 ^ allCities.hashCode(), or exactly 1000003 when
        // allCities is null.
        int h = 1;
        h *= 1000003;
        h ^= (allCities == null) ? 0 : allCities.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final AllCities.Mapper allCitiesFieldMapper = new AllCities.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands a reader over the nested allCities object to this callback, which
        // defers to the owned AllCities mapper.
        final AllCities allCities = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AllCities>() {
          @Override
          public AllCities read(ResponseReader reader) {
            return allCitiesFieldMapper.map(reader);
          }
        });
        return new Data(allCities);
      }
    }
  }

  /**
   * Connection wrapper holding a required __typename and an optional list of edges. A null list
   * and an empty list are not equal under equals.
   */
  public static class AllCities {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AllCities(String __typename, List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.edges = edges;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Items are cast to Edge, so the list must hold only Edge instances.
          writer.writeList($responseFields[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Edge) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AllCities{"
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
      if (o instanceof AllCities) {
        AllCities that = (AllCities) o;
        return this.__typename.equals(that.__typename)
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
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
        // Same fold as the other value classes: h = 1000003 ^ typenameHash, then (h * 1000003) ^
        // edgesHash, where a null list contributes 0.
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AllCities> {
      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public AllCities map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as a nested object and mapped by the single edgeFieldMapper
        // this Mapper owns.
        final List<Edge> edges = reader.readList($responseFields[1], new ResponseReader.ListReader<Edge>() {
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
        return new AllCities(__typename, edges);
      }
    }
  }

  /**
   * One connection edge. city is the aliased node field and may be null; a null city is written as
   * a null object and equals only another null city.
   */
  public static class Edge {
    /**
     * [1] uses response name city and schema field node. The marshaller and Mapper both index into
     * this array, so reordering entries means updating those indices.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("city", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final City city;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Edge(String __typename, City city) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.city = city;
    }

    public String __typename() {
      return this.__typename;
    }

    public City city() {
      return this.city;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], city != null ? city.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "city=" + city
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
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city));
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
        h ^= (city == null) ? 0 : city.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final City.Mapper cityFieldMapper = new City.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested node object arrives under its alias and is built by the owned City mapper.
        final City city = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<City>() {
          @Override
          public City read(ResponseReader reader) {
            return cityFieldMapper.map(reader);
          }
        });
        return new Edge(__typename, city);
      }
    }
  }

  /**
   * Leaf value. All three strings are required, so the constructor checks each one, and equals and
   * hashCode use them without null handling.
   */
  public static class City {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String slug;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public City(String __typename, String name, String slug) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.slug = Utils.checkNotNull(slug, "slug == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String slug() {
      return this.slug;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], slug);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "City{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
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
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && this.slug.equals(that.slug);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field fold: h = 1000003 ^ typenameHash, then (h * 1000003) ^ nameHash, then (h *
      // 1000003) ^ slugHash, with int overflow wrapping silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= slug.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<City> {
      @Override
      public City map(ResponseReader reader) {
        // Reads in table order. A null name or slug that reaches the constructor is rejected by
        // its checkNotNull.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String slug = reader.readString($responseFields[2]);
        return new City(__typename, name, slug);
      }
    }
  }
}
