/*
 * Exposes the cloud-to-device messaging permission name as a constant for this package.
 */
package com.lornevo.dancingsnake;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.lornevo.dancingsnake.permission.C2D_MESSAGE";
    }
}
