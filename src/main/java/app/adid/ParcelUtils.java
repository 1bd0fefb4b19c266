/*
 * Stores booleans in a Parcel as ints: writeTrue writes 1, and readBoolean treats any nonzero int
 * as true and 0 as false.
 */
package app.adid;

import android.os.Parcel;

public class ParcelUtils {
    static {
        ParcelUtils.class.getClassLoader();
    }


    public static void writeTrue(Parcel reply) {
        reply.writeInt(1);
    }

    public static boolean readBoolean(Parcel data) {
        return data.readInt() != 0;
    }

}
