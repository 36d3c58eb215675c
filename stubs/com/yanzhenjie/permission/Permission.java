// Stand-in for AndPermission (com.yanzhenjie.permission; no served release has this API) class
// Permission: the permission groups the app asks for. Stand-in written from the app's calls.
package com.yanzhenjie.permission;

import android.Manifest;

public final class Permission {

    /**
     * Only three groups here; AndPermission also defines CALENDAR, CONTACTS, MICROPHONE, PHONE,
     * SENSORS and SMS.
     */
    public static final class Group {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};

        public static final String[] LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
