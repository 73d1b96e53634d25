/*
 * Maps GraphQL custom scalar names to the Java classes used for their values: DateTime values are
 * typed only as Object, while ID values are carried as String.
 */
package apollo.type;

import com.apollographql.apollo.api.ScalarType;
import java.lang.Class;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;

public enum CustomType implements ScalarType {
  DATETIME {
    @Override
    public String typeName() {
      return "DateTime";
    }

    @Override
    public Class javaType() {
      return Object.class;
    }
  },

  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  }
}
