// Stand-in for saschpe's customtabs KeepAliveService (the library is not served): a service that
// does nothing but exist, so that a browser showing a custom tab keeps the app's process alive.
package saschpe.android.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {
    private static final Binder BINDER = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return BINDER;
    }
}
