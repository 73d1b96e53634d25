package apollo.type;

/**
 * Describes the type of balance line item
 **/
public enum DebitCredit {
  /**
   * Debit
   */
  DEBIT("DEBIT"),
  /**
   * Credit
   */
  CREDIT("CREDIT"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  /**
   * This is the string exchanged with the server, separate from the constant's name.
   */
  private final String rawValue;

  DebitCredit(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Never throws for an unrecognized or null raw value; it returns $UNKNOWN instead.
   */
  public static DebitCredit safeValueOf(String rawValue) {
    for (DebitCredit value : values()) {
      if (value.rawValue.equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
