package apollo.type;

/**
 * How a driver gets their money.
 **/
public enum DriverTransferMethod {
  /**
   * Monthly payment distribution.
   */
  DEPOSIT_MONTHLY("DEPOSIT_MONTHLY"),
  /**
   * Weekly payment distribution.
   */
  DEPOSIT_WEEKLY("DEPOSIT_WEEKLY"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  /**
   * This is the wire string; it happens to match the constant's name here.
   */
  private final String rawValue;

  DriverTransferMethod(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * A linear scan over the few constants, falling back to $UNKNOWN when nothing matches, so new
   * server values do not break parsing.
   */
  public static DriverTransferMethod safeValueOf(String rawValue) {
    for (DriverTransferMethod value : values()) {
      if (value.rawValue.equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
