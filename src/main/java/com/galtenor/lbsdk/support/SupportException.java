/*
 * Exception type for the support package; every constructor passes its arguments unchanged to the
 * matching BaseException constructor.
 */
package com.galtenor.lbsdk.support;

public class SupportException extends BaseException
{

    public SupportException()
    {
    }

    public SupportException(String msg)
    {
        super(msg);
    }

    public SupportException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public SupportException(String format, Object... args)
    {
        super(format, args);
    }

    public SupportException(Throwable cause)
    {
        super(cause);
    }

}
