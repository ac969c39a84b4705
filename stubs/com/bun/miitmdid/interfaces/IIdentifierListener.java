// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served by any registry: receives the ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
