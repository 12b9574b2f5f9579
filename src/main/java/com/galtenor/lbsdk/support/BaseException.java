/*
 * Unchecked exception whose constructors hand a message, a cause or both to RuntimeException; the
 * varargs form first builds the message with String.format.
 */
package com.galtenor.lbsdk.support;

/**
 * Unchecked base of the library's exceptions.
 */
public class BaseException extends RuntimeException
{

    public BaseException()
    {
    }

    public BaseException(String message)
    {
        super(message);
    }

    public BaseException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * Java tries overloads without varargs first, so a call with one String reaches the String
     * constructor and its % signs stay unformatted.
     */
    public BaseException(String format, Object... args)
    {
        super(String.format(format, args));
    }

    public BaseException(Throwable cause)
    {
        super(cause);
    }

}
