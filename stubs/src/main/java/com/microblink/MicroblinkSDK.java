// Plain stand-in for the Microblink (BlinkID) SDK's entry point, with its licence check in force: the
// licence file is read from the app's assets and a missing one is refused. The stand-in holds no key
// to verify a licence's signature with, so it accepts none, and scanning stays locked.
package com.microblink;

import android.content.Context;

import com.microblink.recognition.InvalidLicenceKeyException;

import java.io.IOException;
import java.io.InputStream;

public final class MicroblinkSDK {
    public static void setLicenseFile(String licenseFile, Context context) {
        try (InputStream in = context.getAssets().open(licenseFile)) {
            if (in.read() < 0) {
                throw new InvalidLicenceKeyException("Licence file " + licenseFile + " is empty");
            }
        } catch (IOException e) {
            throw new InvalidLicenceKeyException("Licence file " + licenseFile + " could not be read: " + e.getMessage());
        }
        throw new InvalidLicenceKeyException("Licence in " + licenseFile + " could not be verified");
    }

    /** No licence can be set (see setLicenseFile), so none is ever valid. */
    public static boolean isLicenceValid() {
        return false;
    }
}
