/*
 * Lists the states of a pickup appointment; safeValueOf matches the wire string exactly against
 * each raw value and falls back to $UNKNOWN for anything else, null included.
 */
package apollo.type;

public enum PickupAppointmentStatus {
  AVAILABLE("AVAILABLE"),
  ALLOCATED("ALLOCATED"),
  RESERVED("RESERVED"),
  EXPIRED("EXPIRED"),
  CANCELLED("CANCELLED"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PickupAppointmentStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static PickupAppointmentStatus safeValueOf(String rawValue) {
    for (PickupAppointmentStatus value : values()) {
      if (value.rawValue.equals(rawValue)) {
        return value;
      }
    }
    return $UNKNOWN;
  }
}
