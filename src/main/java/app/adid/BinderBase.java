/*
 * Base for local service objects: it is itself a Binder, so asBinder hands back the object itself
 * as the IBinder to publish.
 */
package app.adid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderBase extends Binder implements IInterface  {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
