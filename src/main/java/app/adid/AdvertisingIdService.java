/*
 * Marker type with no methods, shared by the local stub and the remote proxy, so both can be
 * returned as one type.
 */
package app.adid;

import android.os.IInterface;

public interface AdvertisingIdService extends IInterface{
}
