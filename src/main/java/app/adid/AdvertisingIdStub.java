/*
 * Turns a raw binder into an AdvertisingIdService. A same-process implementation is returned
 * directly; any other binder is wrapped in an AdvertisingIdProxy, and a null binder gives null.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BinderBase implements AdvertisingIdService {

    public static AdvertisingIdService asInterface(IBinder binder) {
        if (binder != null) {
            // A local object comes back only when the binder lives in this process and was
            // registered under this exact descriptor; otherwise the result is null and the
            // instanceof check picks the proxy.
            IInterface IInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            return (IInterface instanceof AdvertisingIdService) ? (AdvertisingIdService) IInterface : new AdvertisingIdProxy(binder);
        } else {
            return null;
        }
    }
}
