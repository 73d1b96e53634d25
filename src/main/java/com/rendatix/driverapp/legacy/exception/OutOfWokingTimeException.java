package com.rendatix.driverapp.legacy.exception;

/**
 * Throw by working time functions in the case driver is out of working time.
 */
public class OutOfWokingTimeException extends Exception {
    /**
     * Keeps the serialized form of this exception stable.
     */
    private static final long serialVersionUID = 136118742840546L;

    public OutOfWokingTimeException() {
        super();
    }

    public OutOfWokingTimeException(final String msg) {
        super(msg);
    }

}
