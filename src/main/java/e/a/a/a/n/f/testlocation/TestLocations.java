/*
 * Fixed list of five test locations with distinct delivery zone ids, which the presenter shows and
 * matches against the zone of the current address.
 */
package e.a.a.a.n.f.testlocation;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TestLocations {
    /**
     * listOf returns a read-only list.
     */
    public static final List<TestLocation> testLocations = CollectionsKt.listOf(new TestLocation(148, "Vinnytsia test location", "1 Example Street, Sampleton, 10001"), new TestLocation(382, "Ship to Consumer test polygon", "2 Example Street, Sampleton, 10002"), new TestLocation(192, "BRC Test", "AK-2, Manley Hot Springs Road, AK 99756, US"), new TestLocation(380, "UAT Test Site 1", "Bering Land Bridge National Park and Preserve, AK 99762"), new TestLocation(381, "UAT Test Site 2", "Lake Clark National Park and Preserve, Port Alsworth, AK, 99653"));
}
