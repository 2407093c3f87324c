package app.analytics;

/**
 * What AnalyticsFactory provides; nothing in the app asks it for anything.
 */
public final class Analytics {
}
