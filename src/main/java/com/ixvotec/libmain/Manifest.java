/*
 * Exposes the cloud-to-device messaging permission name as a constant for code here.
 */
package com.ixvotec.libmain;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.lornevo.dancingsnake.permission.C2D_MESSAGE";
    }
}
