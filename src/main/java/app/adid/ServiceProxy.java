/*
 * Sends binder transactions to a remote service whose requests are tagged with a fixed interface
 * descriptor. A caller builds a request with newParcel, writes its arguments, then passes it to
 * transact, which sends it and returns the reply.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public ServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final Parcel newParcel() {
        Parcel parcel = Parcel.obtain();
        // The token goes first, so the receiving side can check the descriptor before it reads any
        // arguments.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Takes ownership of data and recycles it in every case; on success the caller owns the
     * returned reply and must recycle it.
     */
    public final Parcel transact(int tx, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(tx, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, so a service-side
            // failure surfaces at this call.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
