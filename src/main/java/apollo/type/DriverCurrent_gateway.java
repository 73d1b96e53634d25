/*
 * Pairs each gateway constant with its raw string; safeValueOf scans all constants and returns
 * $UNKNOWN when none matches.
 */
package apollo.type;

public enum DriverCurrent_gateway {
  SEM_GATEWAY("SEM_GATEWAY"),

  ZOOP("ZOOP"),

  PAGAR_ME("PAGAR_ME"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DriverCurrent_gateway(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static DriverCurrent_gateway safeValueOf(String rawValue) {
    for (DriverCurrent_gateway enumValue : values()) {
      // A null argument matches nothing here, so it also yields $UNKNOWN.
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
