// Stand-in for AndPermission (com.yanzhenjie.permission; no served release has this API) class
// AndPermission. Stand-in written from the app's calls. It shows no request dialog: start() asks
// the host which permissions are granted (ContextCompat.checkSelfPermission) and calls onGranted
// with all of them when every one is granted, otherwise onDenied with the denied ones.
// hasAlwaysDeniedPermission is true when the host says a listed permission is denied and no
// rationale should be shown for it.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    public static Request with(Context context) {
        return new Request(context, null);
    }

    public static Request with(Fragment fragment) {
        return new Request(null, fragment);
    }

    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> permissions) {
        if (activity == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static class Request {
        private final Context context;
        private final Fragment fragment;
        private String[] permissions = new String[0];
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Context context, Fragment fragment) {
            this.context = context;
            this.fragment = fragment;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        /**
         * With a permission missing, onDenied runs inside start() itself, without asking the user;
         * AndPermission first requests the permissions and reports only after the user answers.
         */
        public void start() {
            Context ctx = context != null ? context : fragment.requireContext();
            List<String> deniedList = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permission);
                }
            }
            if (deniedList.isEmpty()) {
                if (granted != null) {
                    granted.onAction(new ArrayList<>(Arrays.asList(permissions)));
                }
            } else if (denied != null) {
                denied.onAction(deniedList);
            }
        }
    }
}
