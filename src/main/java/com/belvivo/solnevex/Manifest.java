/*
 * Holds custom permission names as string constants grouped in a nested class, so code can refer
 * to each permission through a field rather than retyping its string.
 */
package com.belvivo.solnevex;

public final class Manifest {
    /**
     * Each field is a compile-time constant, so the compiler inlines its value at every use.
     */
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.solnevex.apex.permission.C2D_MESSAGE";
        public static final java.lang.String MESSAGE = "com.solnevex.apex.push.permission.MESSAGE";
        public static final java.lang.String MIPUSH_RECEIVE = "com.solnevex.apex.permission.MIPUSH_RECEIVE";
        public static final java.lang.String PROCESS_PUSH_MSG = "com.solnevex.apex.permission.PROCESS_PUSH_MSG";
        public static final java.lang.String PUSH_PROVIDER = "com.solnevex.apex.permission.PUSH_PROVIDER";
        public static final java.lang.String PUSH_WRITE_PROVIDER = "com.solnevex.apex.permission.PUSH_WRITE_PROVIDER";
    }
}
