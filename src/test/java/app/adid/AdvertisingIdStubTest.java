/*
 * Robolectric test of AdvertisingIdStub.asInterface in its three cases. Null in gives null out. A
 * binder holding a local interface under the descriptor comes back as that same object. Any other
 * binder is wrapped in an AdvertisingIdProxy whose calls reach that binder.
 */
package app.adid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdStubTest {

    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /** A service-side binder that checks the interface token before answering true. */
    private static class CheckingBinder extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws unless the request starts with this descriptor token, so the
            // true in the reply proves the proxy's parcel carried the token.
            data.enforceInterface(DESCRIPTOR);
            // The exception header goes before the value, the order in which the reading side
            // takes the reply apart.
            reply.writeNoException();
            ParcelUtils.writeTrue(reply);
            return true;
        }
    }

    @Test
    public void asInterfaceReturnsTheLocalObjectOrAProxyThatCarriesTheToken() throws Exception {
        assertNull(AdvertisingIdStub.asInterface(null));

        AdvertisingIdStub local = new AdvertisingIdStub() { };
        // attachInterface registers the stub as its own local interface, which is what lets
        // asInterface hand back the same instance.
        local.attachInterface(local, DESCRIPTOR);
        assertSame(local, AdvertisingIdStub.asInterface(local));

        CheckingBinder remote = new CheckingBinder();
        AdvertisingIdService service = AdvertisingIdStub.asInterface(remote);
        assertTrue(service instanceof AdvertisingIdProxy);
        ServiceProxy proxy = (ServiceProxy) service;
        Parcel reply = proxy.transact(1, proxy.newParcel());
        assertTrue(ParcelUtils.readBoolean(reply));
        reply.recycle();
        assertEquals(remote, proxy.asBinder());
    }
}
