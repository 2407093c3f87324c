/*
 * Groups startup steps into one step: add appends a step, and initialise writes one log entry and
 * then runs each step in insertion order.
 */
package app.startup;

import app.logging.Logger;

import com.main.gopuff.GoPuffApplication;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeInitialiser implements GoPuffApplication.Initialisation {
    /**
     * A step that throws ends the loop, so the steps after it do not run. Adding the same step
     * twice runs it twice.
     */
    public final LinkedList<GoPuffApplication.Initialisation> initialisations = new LinkedList();

    @Override
    public void initialise() {
        Logger.log(Logger.AnalyticsLogger, "CompositeInitialiser", "initialise", null, 4);
        for (GoPuffApplication.Initialisation initialisation : this.initialisations) {
            initialisation.initialise();
        }
    }

    public final void add(GoPuffApplication.Initialisation initialisation) {
        Intrinsics.checkNotNullParameter(initialisation, "initialisation");
        this.initialisations.add(initialisation);
    }
}
