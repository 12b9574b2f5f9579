package com.galtenor.lbsdk.support;

/**
 * An identifier, as a DeviceIdentity supplies it.
 */
public class Identity
{
    private final String id;

    public Identity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
