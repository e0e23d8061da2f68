/*
 * Declares the package-scoped C2D_MESSAGE permission name as one constant.
 */
package com.renlevo.dailyminutesworkout;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.renlevo.dailyminutesworkout.permission.C2D_MESSAGE";
    }
}
