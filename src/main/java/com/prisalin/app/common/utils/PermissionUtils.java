/*
 * Requests Android runtime permissions (phone call, camera, storage, contacts, location,
 * microphone) and turns each outcome into either a PermissionGrantedListener call or a denial
 * message. Nine request methods go through XXPermissions, and one location overload goes through
 * AndPermission. Both camera overloads share the callback built by createPermissionCallback, while
 * the other methods build the same logic inline with their own wording. A permanent denial shows
 * an AlertDialog whose positive button calls goToSettingsActivity, which picks a vendor permission
 * screen by device brand and falls back to the standard app-details page. The class has no fields,
 * so calls share no state.
 */
package com.prisalin.app.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.app.common.interfaces.PermissionGrantedListener;

import java.util.List;

/**
 * Static helper only. In each request method, the toast argument is the prefix that String.format
 * places before the fixed wording of the dialog message and, except in the storage method's toast,
 * before the toast text. For example, a toast of "扫码" makes the camera dialog begin with
 * "扫码需要获取相机权限才可进行".
 */
public class PermissionUtils {
    // 创建权限回调，封装重复的回调逻辑
    private static OnPermissionCallback createPermissionCallback(
            String toast, final Activity activity, final PermissionGrantedListener permissionGrantedListener) {
        // The two camera overloads are the only callers, and the wording below always names the
        // camera permission. The activity captured here is the one passed in. For the Fragment
        // overload, it is fragment.getActivity() as read at request time.
        return new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Runs whether or not all is true, so a partial grant of the camera group still
                // reaches the listener.
                permissionGrantedListener.OnGranted();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // The dialog that offers settings is shown only when never is true. When never is
                // false, only a toast is shown and the user can be asked again. Every
                // XXPermissions method in this class follows this same branch order.
                if(never) {
                    // The positive button passes the captured activity to goToSettingsActivity,
                    // which chooses a vendor or standard settings screen. Nothing reports back
                    // whether the user changed anything there.
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            goToSettingsActivity(activity);
                        }
                    };

                    // The negative button only closes the dialog. The listener has no denial
                    // method and is never called on refusal, so the caller simply hears nothing.
                    DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    };

                    // String.format inserts toast before the fixed text. A null toast therefore
                    // shows up as the literal word "null" in the message.
                    AlertDialog alertDialog = new AlertDialog.Builder(activity)
                            .setTitle("提示")
                            .setMessage(String.format("%s需要获取相机权限才可进行\n是否前往设置界面设置权限？", toast))
                            .setPositiveButton("是", listener)
                            .setNegativeButton("否", listener1)
                            .create();
                    alertDialog.show();
                } else {
                    // Only a toast appears and the listener is not called, so the action that
                    // needed the permission stops until the caller requests again.
                    UIUtils.showToastSafe(String.format("%s需要获取相机权限才可继续执行", toast));
                }
            }
        };
    }

    public static void requestCallPermissions(String toast, final AppCompatActivity activity, final PermissionGrantedListener permissionGrantedListener) {
        // Requests CALL_PHONE alone. The callback is written inline so that the dialog and toast
        // name the phone-call permission, which the camera wording of createPermissionCallback
        // would not.
        XXPermissions.with(activity)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With a single requested permission, reaching onGranted means CALL_PHONE
                        // itself was granted. The all flag is not consulted.
                        permissionGrantedListener.OnGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if(never) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    goToSettingsActivity(activity);
                                }
                            };

                            DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            };

                            // The dialog is built on the activity passed in, so it belongs to that
                            // screen and appears on top of it.
                            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setMessage(String.format("%s需要获取打电话权限才可进行\n是否前往设置界面设置权限？", toast))
                                    .setPositiveButton("是", listener)
                                    .setNegativeButton("否", listener1)
                                    .create();
                            alertDialog.show();
                        } else {
                            UIUtils.showToastSafe(String.format("%s需要获取打电话权限才可继续执行", toast));
                        }
                    }
                });
    }

    public static void requestCameraAndStoragePermissions(String toast, final Context context, final PermissionGrantedListener permissionGrantedListener) {
        // Three permissions go into one request. The method accepts any Context, and that same
        // context is used for the AlertDialog and for starting the settings screen.
        XXPermissions.with(context)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Unlike the other XXPermissions callbacks here, this one calls the
                        // listener only when every requested permission was granted. If camera is
                        // granted but storage is refused, all is false and nothing happens in this
                        // method, leaving the denial to onDenied.
                        if(all) {
                            permissionGrantedListener.OnGranted();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if(never) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The captured context is passed straight on.
                                    // createAppSettingsIntent sets FLAG_ACTIVITY_NEW_TASK, so the
                                    // fallback page can start even when this is not an Activity.
                                    goToSettingsActivity(context);
                                }
                            };

                            DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            };

                            AlertDialog alertDialog = new AlertDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage(String.format("%s需要获取相机和存储权限才可进行\n是否前往设置界面设置权限？", toast))
                                    .setPositiveButton("是", listener)
                                    .setNegativeButton("否", listener1)
                                    .create();
                            alertDialog.show();
                        } else {
                            UIUtils.showToastSafe(String.format("%s需要获取相机和存储权限才可继续执行", toast));
                        }
                    }
                });
    }

    public static void requestCameraPermissions(String toast, final Activity activity, final PermissionGrantedListener permissionGrantedListener) {
        // Permission.Group.CAMERA is AndPermission's String-array group constant, handed here to
        // XXPermissions. Granting and denial handling come from createPermissionCallback.
        XXPermissions.with(activity)
                .permission(Permission.Group.CAMERA)
                .request(createPermissionCallback(toast, activity, permissionGrantedListener));
    }

    public static void requestContactPermissions(String toast, final AppCompatActivity activity, final PermissionGrantedListener permissionGrantedListener) {
        // Requests READ_CONTACTS only. onGranted calls the listener without looking at all, as in
        // the other single-permission methods.
        XXPermissions.with(activity)
                .permission(Manifest.permission.READ_CONTACTS)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        permissionGrantedListener.OnGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if(never) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    goToSettingsActivity(activity);
                                }
                            };

                            DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            };

                            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setMessage(String.format("%s需要获取通讯录权限才可进行\n是否前往设置界面设置权限？", toast))
                                    .setPositiveButton("是", listener)
                                    .setNegativeButton("否", listener1)
                                    .create();
                            alertDialog.show();
                        } else {
                            UIUtils.showToastSafe(String.format("%s需要获取通讯录权限才可继续执行", toast));
                        }
                    }
                });
    }

    /**
     * Uses AndPermission instead of XXPermissions. As in the other methods, the settings dialog
     * appears only when a permission is always denied, and an ordinary denial only shows a toast.
     */
    public static void requestLocationPermissions(String toast, final Fragment fragment, final PermissionGrantedListener permissionGrantedListener) {
        // The chain only configures the request: AndPermission asks nothing until start() is
        // called at its end. The grant and denial actions run later, on the library's callback.
        AndPermission.with(fragment)
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        permissionGrantedListener.OnGranted();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The denied list is checked against the fragment's host activity.
                        // fragment.getActivity() is read again when the dialog is built and when
                        // the positive button is pressed, so the fragment has to be attached at
                        // each of those moments, or a null context is passed on.
                        if(AndPermission.hasAlwaysDeniedPermission(fragment.getActivity(), data)) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    goToSettingsActivity(fragment.getActivity());
                                }
                            };

                            DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            };

                            AlertDialog alertDialog = new AlertDialog.Builder(fragment.getActivity())
                                    .setTitle("提示")
                                    .setMessage(String.format("%s需要获取定位权限才可进行\n是否前往设置界面设置权限？", toast))
                                    .setPositiveButton("是", listener)
                                    .setNegativeButton("否", listener1)
                                    .create();
                            alertDialog.show();
                        } else {
                            UIUtils.showToastSafe(String.format("%s需要获取定位权限才可继续执行", toast));
                        }
                    }
                })
                .start();
    }

    public static void requestMicroPhonePermissions(String toast, final AppCompatActivity activity, final PermissionGrantedListener permissionGrantedListener) {
        // Requests RECORD_AUDIO alone and follows the same grant, dialog and toast pattern, with
        // microphone wording.
        XXPermissions.with(activity)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        permissionGrantedListener.OnGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if(never) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    goToSettingsActivity(activity);
                                }
                            };

                            DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            };

                            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setMessage(String.format("%s需要获取麦克风权限才可进行\n是否前往设置界面设置权限？", toast))
                                    .setPositiveButton("是", listener)
                                    .setNegativeButton("否", listener1)
                                    .create();
                            alertDialog.show();
                        } else {
                            UIUtils.showToastSafe(String.format("%s需要获取麦克风权限才可继续执行", toast));
                        }
                    }
                });
    }

    public static void requestPhone(String toast, final AppCompatActivity activity, final PermissionGrantedListener permissionGrantedListener) {
        // Requests CALL_PHONE with the same callback shape and the same dialog and toast texts as
        // requestCallPermissions, so the two behave identically for callers.
        XXPermissions.with(activity)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        permissionGrantedListener.OnGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if(never) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    goToSettingsActivity(activity);
                                }
                            };

                            DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            };

                            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                    .setTitle("提示")
                                    .setMessage(String.format("%s需要获取打电话权限才可进行\n是否前往设置界面设置权限？", toast))
                                    .setPositiveButton("是", listener)
                                    .setNegativeButton("否", listener1)
                                    .create();
                            alertDialog.show();
                        } else {
                            UIUtils.showToastSafe(String.format("%s需要获取打电话权限才可继续执行", toast));
                        }
                    }
                });
    }

    public static void requestStoragePermissions(String toast, final Context context, final PermissionGrantedListener permissionGrantedListener) {
        String[] permissions;
        // This compares the app's declared targetSdkVersion, not the device's
        // Build.VERSION.SDK_INT. An app targeting 29 asks for AndPermission's STORAGE group, and
        // one targeting 30 or higher asks only for the all-files permission.
        if(context.getApplicationInfo().targetSdkVersion < 30) {
            permissions = Permission.Group.STORAGE;
        } else {
            // This literal is the standard MANAGE_EXTERNAL_STORAGE permission name, which appeared
            // with API level 30.
            permissions = new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"};
        }
        XXPermissions.with(context)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The listener runs for any grant report, because all is not checked.
                        // Under a target below 30, a partial grant of the storage group therefore
                        // also reaches it.
                        permissionGrantedListener.OnGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if(never) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    goToSettingsActivity(context);
                                }
                            };

                            DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            };

                            AlertDialog alertDialog = new AlertDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage(String.format("%s需要获取存储权限才可进行\n是否前往设置界面设置权限？", toast))
                                    .setPositiveButton("是", listener)
                                    .setNegativeButton("否", listener1)
                                    .create();
                            alertDialog.show();
                        } else {
                            // When never is false, this toast has fixed text and leaves out the
                            // toast prefix.
                            UIUtils.showToastSafe("获取存储权限失败");
                        }
                    }
                });
    }

    public static void requestCameraPermissions(String toast, final Fragment fragment, final PermissionGrantedListener permissionGrantedListener) {
        // XXPermissions.with(fragment) ties the request to the fragment. The dialog and settings
        // screen use the activity that fragment.getActivity() returns when this method runs,
        // captured by createPermissionCallback, so a fragment not yet attached would hand it null.
        XXPermissions.with(fragment)
                .permission(Permission.Group.CAMERA)
                .request(createPermissionCallback(toast, fragment.getActivity(), permissionGrantedListener));
    }

    /**
     * 跳转设置界面
     */
    public static void goToSettingsActivity(Context context) {
        // Build.BRAND is lowercased before each comparison, so "Xiaomi", "XIAOMI" and "xiaomi" all
        // take the first branch, which Redmi shares. Honor shares the Huawei branch. Any other
        // brand, for example "samsung", goes straight to the standard app-details page.
        String brand = Build.BRAND;
        if(TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
            openXiaomiSettings(context);
        } else if(TextUtils.equals(brand.toLowerCase(), "meizu")) {
            openMeizuSettings(context);
        } else if(TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {
            openHuaweiSettings(context);
        } else {
            // This fallback is not inside a try. If startActivity throws here, the exception
            // reaches the caller, which for the dialog buttons is the click handler.
            context.startActivity(createAppSettingsIntent(context));
        }
    }

    public static void requestLocationPermissions(String toast, final AppCompatActivity activity, final PermissionGrantedListener permissionGrantedListener) {
        final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        // When XXPermissions already reports fine and coarse location granted, the listener runs
        // at once on the calling thread, and no request or callback object is created.
        if(XXPermissions.isGrantedPermission(activity, permissions)) {
            permissionGrantedListener.OnGranted();
        } else {
            XXPermissions.with(activity)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> grantedPermissions, boolean all) {
                            // This runs on any grant report, because all is not checked.
                            permissionGrantedListener.OnGranted();
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions, boolean never) {
                            // The two permissions are checked again before anything is shown. If
                            // XXPermissions now reports them granted, the denial report is ignored
                            // and neither a dialog nor a toast appears.
                            if (!XXPermissions.isGrantedPermission(activity, permissions)) {
                                if (never) {
                                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            goToSettingsActivity(activity);
                                        }
                                    };

                                    DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    };

                                    AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                            .setTitle("提示")
                                            .setMessage(String.format("%s需要获取定位权限才可进行\n是否前往设置界面设置权限？", toast))
                                            .setPositiveButton("是", listener)
                                            .setNegativeButton("否", listener1)
                                            .create();
                                    alertDialog.show();
                                } else {
                                    UIUtils.showToastSafe(String.format("%s需要获取定位权限才可继续执行", toast));
                                }
                            }
                        }
                    });
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context, as the Context
     * overloads may pass.
     */
    private static Intent createAppSettingsIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI of the form package:<context.getPackageName()>, which
        // ACTION_APPLICATION_DETAILS_SETTINGS uses to open this app's own details page rather than
        // a general list.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        return intent;
    }

    private static void openHuaweiSettings(Context context) {
        // Targets an explicit activity in the Huawei system manager. If that component is absent
        // or cannot start, startActivity throws, and the catch prints the trace and opens the
        // standard details page instead.
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(createAppSettingsIntent(context));
        }
    }

    private static void openMeizuSettings(Context context) {
        try {
            // Uses an action plus the default category. The packageName extra is the literal
            // "com.prisalin.app" rather than context.getPackageName(), unlike the Xiaomi and
            // standard intents.
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", "com.prisalin.app");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(createAppSettingsIntent(context));
        }
    }

    /**
     * Tries two activity class names in the MIUI security center in turn, each with the same
     * action and extra_pkgname. Only when both starts throw does it open the standard page, and
     * that last start is not guarded.
     */
    private static void openXiaomiSettings(Context context) {
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", context.getPackageName());
                context.startActivity(intent);
            } catch (Exception exception) {
                context.startActivity(createAppSettingsIntent(context));
            }
        }
    }
}
