/*
 * Lists statement origins, whose wire strings are in CamelCase while the constant names are upper
 * case.
 */
package apollo.type;

/**
 * Describes the origin of a statement
 **/
public enum ItemStatementOrigin {
  DRIVERGETDRIVER("DriverGetDriver"),
  RECONCILIATION("Reconciliation"),
  SERVICELONGWAIT("ServiceLongWait"),
  COURTESY("Courtesy"),
  INCIDENT("Incident"),
  PLATFORMINSTABILITY("PlatformInstability"),
  LOCATIONERROR("LocationError"),
  PRICINGCALCULATIONERROR("PricingCalculationError"),
  DRIVERBONUS("DriverBonus"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ItemStatementOrigin(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive: "DriverBonus" yields DRIVERBONUS, but "DRIVERBONUS" or
   * null yields $UNKNOWN.
   */
  public static ItemStatementOrigin safeValueOf(String rawValue) {
    for (ItemStatementOrigin value : values()) {
      if (value.rawValue.equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
