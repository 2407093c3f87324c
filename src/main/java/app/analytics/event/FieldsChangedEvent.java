/*
 * Immutable event pairing a screen type with a list of field names; the list reference is stored
 * as passed.
 */
package app.analytics.event;

import java.util.List;

public final class FieldsChangedEvent {
    public final CalculationMode screenType;
    public final List<String> fieldNames;

    public FieldsChangedEvent(CalculationMode screenType, List<String> fieldNames) {
        this.screenType = screenType;
        this.fieldNames = fieldNames;
    }
}
