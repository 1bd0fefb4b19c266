/*
 * Client-side handle that pairs a remote binder with the advertising ID service descriptor, so
 * ServiceProxy can tag each request it builds.
 */
package app.adid;

import android.os.IBinder;

public final class AdvertisingIdProxy extends ServiceProxy implements AdvertisingIdService {

    public AdvertisingIdProxy(IBinder binder)
    {
        super(binder,"com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
}
