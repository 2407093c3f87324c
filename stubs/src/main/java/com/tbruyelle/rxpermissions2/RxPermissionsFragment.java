// Small working replacement for RxPermissions' headless fragment: asks for permissions and hands each
// answer to whoever waits for it.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the RxPermissions fragment, this one never calls setRetainInstance(true), so its pending
 * answers live only as long as this fragment instance.
 */
public class RxPermissionsFragment extends Fragment {
    static final int REQUEST_CODE = 42;

    private final Map<String, ReplaySubject<Permission>> pending = new HashMap<>();

    Observable<Permission> resultOf(String permission) {
        ReplaySubject<Permission> subject = pending.get(permission);
        if (subject == null) {
            subject = ReplaySubject.create();
            pending.put(permission, subject);
        }
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            ReplaySubject<Permission> subject = pending.remove(permissions[i]);
            if (subject != null) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
