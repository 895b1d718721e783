/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.ixvafen.helloSchool;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.ixvafen.helloSchool.permission.JPUSH_MESSAGE";
    }
}
