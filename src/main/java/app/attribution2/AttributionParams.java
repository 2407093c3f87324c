package app.attribution2;

public final class AttributionParams {

  public final String campaign;

  public final String source;

  public final Integer startHour;

  public final Integer endHour;

  public final Integer priority;

  public AttributionParams(
      String campaign, String source, Integer startHour, Integer endHour, Integer priority, int mask) {
    this.campaign = null;
    this.source = null;
    this.startHour = (mask & 4) != 0 ? null : startHour;
    this.endHour = null;
    this.priority = (mask & 16) != 0 ? null : priority;
  }
}
