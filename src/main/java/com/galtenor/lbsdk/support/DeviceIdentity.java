/*
 * Abstract base for a Provider of Identity that stores a name and a Source kind, both fixed at
 * construction and read back through getters.
 */
package com.galtenor.lbsdk.support;

/**
 * 设备识别。
 */
public abstract class DeviceIdentity implements Provider<Identity>
{
    private String name;

    private Source type;

    public DeviceIdentity(String name, Source type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Source getType() {
        return type;
    }

    public enum Source
    {
        UNDEFINED, // 未定义
        USER,
        DEVICE
    }
}
