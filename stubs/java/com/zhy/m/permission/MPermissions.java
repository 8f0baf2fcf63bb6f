// Stands in for MPermissions (hongyang): asks for runtime permissions and routes the answer to the
// caller's generated Xxx$$PermissionProxy.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    /**
     * The stub has no rationale step. The library can call a proxy's rationale when Android says
     * the request should be explained. Here, rationale and needShowRationale are never called.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        String[] missing = findDenied(activity, permissions);
        if (missing.length == 0) {
            findProxy(activity).grant(activity, requestCode);
        } else {
            activity.requestPermissions(missing, requestCode);
        }
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        String[] missing = findDenied(fragment.requireContext(), permissions);
        if (missing.length == 0) {
            findProxy(fragment).grant(fragment, requestCode);
        } else {
            fragment.requestPermissions(missing, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        route(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        route(fragment, requestCode, grantResults);
    }

    private static void route(Object source, int requestCode, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                findProxy(source).denied(source, requestCode);
                return;
            }
        }
        findProxy(source).grant(source, requestCode);
    }

    private static String[] findDenied(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findProxy(Object source) {
        try {
            return (PermissionProxy<Object>) Class.forName(source.getClass().getName() + "$$PermissionProxy")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no PermissionProxy for " + source.getClass().getName(), e);
        }
    }
}
