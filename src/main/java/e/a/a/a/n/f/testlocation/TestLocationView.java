/*
 * Screen contract: show the list of test locations, mark one location as selected and show a
 * message given by a resource id.
 */
package e.a.a.a.n.f.testlocation;

import app.mvp.BaseView;

import java.util.List;

public interface TestLocationView extends BaseView {
    void showLocations(List<TestLocation> list);

    void showMessage(int messageRes);

    void showSelectedLocation(TestLocation testLocation);
}
