/*
 * Base logging API: forClass returns an AndroidLogger tagged with the class's simple name, and
 * currentLineNumber supplies the caller's source line for each message.
 */
package com.telvovia.daltania.logging;

/**
 * Wrapper for Android Logger
 */
@Deprecated
public abstract class Logger {
    /**
     * Placeholder only; AndroidLogger's constructor overwrites it with the tag it is given.
     */
    protected String tag = "<!-- TAG -->";

    @Deprecated public static Logger forClass(Class<?> aClass){
        return new AndroidLogger(aClass.getSimpleName());
    }

    static int currentLineNumber() {
        int lineNumber;

        try {
            lineNumber = Thread
                    // [1] - getStackTrace
                    // [2] - currentLineNumber
                    // [3] - info
                    // [4] - app code
                    .currentThread()
                    .getStackTrace()[4]
                    .getLineNumber();
        } catch (Exception e) {
            // Any failure, such as a stack shallower than five frames, gives -1.
            lineNumber = -1;
        }

        return lineNumber;
    }

    @Deprecated public abstract void info(String msg);
    @Deprecated public abstract void error(String msg);
}
