/*
 * Maps wire strings to gateway constants; safeValueOf scans values() and returns $UNKNOWN for any
 * string it does not match, null included.
 */
package apollo.type;

public enum DriverCurrentGateway {
  A_0("A_0"),
  A_1("A_1"),
  A_2("A_2"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DriverCurrentGateway(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static DriverCurrentGateway safeValueOf(String rawValue) {
    for (DriverCurrentGateway value : values()) {
      if (value.rawValue.equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
