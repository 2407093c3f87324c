// Small working replacement for the customtabs helper library's keep-alive service: a custom tab
// binds to it to keep the app's process alive while the tab is shown.
package saschpe.android.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
