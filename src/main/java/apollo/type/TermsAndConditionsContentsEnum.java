package apollo.type;

public enum TermsAndConditionsContentsEnum {
  /**
   * Short terms and conditions.
   */
  SHORT_("short"),
  /**
   * Full terms and conditions.
   */
  FULL("full"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  TermsAndConditionsContentsEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matches lowercase raw values such as full; an uppercase FULL would map to $UNKNOWN.
   */
  public static TermsAndConditionsContentsEnum safeValueOf(String rawValue) {
    for (TermsAndConditionsContentsEnum value : values()) {
      if (value.rawValue.equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
