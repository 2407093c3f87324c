/*
 * Immutable event pairing a screen type with a list of field names; the list reference is stored
 * as passed.
 */
package app.analytics.event;

import java.util.List;

public final class FormValidationEvent {
    public final CalculationMode screenType;
    public final List<String> fieldNames;

    public FormValidationEvent(CalculationMode screenType, List<String> fieldNames) {
        this.screenType = screenType;
        this.fieldNames = fieldNames;
    }
}
