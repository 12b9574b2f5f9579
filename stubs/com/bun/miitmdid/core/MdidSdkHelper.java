// Stand-in for the MSA OAID SDK. The device's id service is the system property msa.oaid of this
// machine: unset, the device does not support OAID; set, its value is the device's OAID.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final String oaid = System.getProperty("msa.oaid");
        IdSupplier supplier = new IdSupplier() {
            @Override
            public boolean isSupported() {
                return oaid != null;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        };
        listener.OnSupport(supplier.isSupported(), supplier);
    }
}
