/*
 * Holds five optional attribution fields, where each set bit of the constructor's mask forces the
 * matching field to null whatever argument was passed.
 */
package app.attribution2;

public final class AttributionParams {

  public final String campaign;

  public final String source;

  public final Integer startHour;

  public final Integer endHour;

  public final Integer priority;

  public AttributionParams(
      String campaign, String source, Integer startHour, Integer endHour, Integer priority, int mask) {
    // Bit 1 clears campaign, 2 source, 4 startHour, 8 endHour and 16 priority; for example mask 5
    // nulls campaign and startHour and keeps the rest.
    this.campaign = (mask & 1) != 0 ? null : campaign;
    this.source = (mask & 2) != 0 ? null : source;
    this.startHour = (mask & 4) != 0 ? null : startHour;
    this.endHour = (mask & 8) != 0 ? null : endHour;
    this.priority = (mask & 16) != 0 ? null : priority;
  }
}
