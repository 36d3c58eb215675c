/*
 * Base activity that, once per creation on Android 6.0 and later, finds which of
 * requiredPermissions are not yet granted and requests them through PermissionManager with request
 * code 0. When nothing is missing, or on older versions, it calls the onPermissionCheckSkipped
 * hook instead. onRequestPermissionsResult then calls onPermissionsGranted when every answer is a
 * grant; otherwise it shows a dialog whose buttons lead to exitApp or to the app's settings page.
 * Both hooks only log here, so a subclass can override them to continue its own startup.
 */
package com.prisalin.app.common.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.prisalin.app.R;
import com.prisalin.app.common.manager.PermissionManager;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.common.ui.widget.dialog.sweetalert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加动态权限检测的基类Activity
 */
public class CheckPermissionsActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback
{
    private PermissionManager permissionHelper; //权限帮助类
    /**
     * Protected and non-final, so a subclass may assign its own array before onCreate reads it.
     */
    protected String[] requiredPermissions = new String[]{ //所要验证的权限
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE
    };
    private boolean needsCheck = true; //是否需要权限检查

    @Override
    protected void init()
    {
        super.init();
        // requestMissingPermissions, called from onCreate, uses permissionHelper, so init must
        // have run by the time super.onCreate returns.
        permissionHelper = new PermissionManager(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (needsCheck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            requestMissingPermissions(requiredPermissions);
        } else
        {
            // Before Android 6.0, permissions are granted at install time, so there is nothing to
            // ask for at run time.
            onPermissionCheckSkipped();
        }
    }

    /**
     * 请求权限
     *
     * @param permissions
     */
    private void requestMissingPermissions(String... permissions)
    {
        List<String> rp = findDeniedPermissions(permissions);
        // An empty list means every permission is already held, and that path also ends in
        // onPermissionCheckSkipped, not onPermissionsGranted.
        if (rp != null && rp.size() > 0)
        {
            // Request code 0 must match the check in onRequestPermissionsResult; any other code is
            // passed on to the superclass.
            permissionHelper.requestPermissions(rp, 0);
        } else
        {
            onPermissionCheckSkipped();
        }
    }

    protected void onPermissionCheckSkipped()
    {
        LogUtils.i(TAG, "no need check permission");
    }

    /**
     * 检测权限
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions)
    {
        List<String> denyPermissions = new ArrayList<>();
        for (String value : permissions)
        {
            // Example: with both location permissions and CAMERA granted, the list holds the other
            // four in array order.
            if (!permissionHelper.checkPermissionStatus(value))
            {
                denyPermissions.add(value);
            }
        }
        return denyPermissions;
    }

    /**
     * 权限是否授权
     *
     * @param grantResults
     * @return
     */
    private boolean allGranted(int[] grantResults)
    {
        // An empty grantResults array skips the loop and counts as all granted.
        for (int result : grantResults)
        {
            if (result != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 0)
        {
            if (!allGranted(grantResults))
            {
                // A single denial, such as CAMERA while the other six are granted, shows the
                // dialog instead of calling onPermissionsGranted.
                showMissingPermissionDialog();
                // The flag is cleared after the dialog is shown. Choosing "settings" opens the app's
                // settings page, without reading this flag.
                needsCheck = false;
            } else
            {
                onPermissionsGranted();//权限成功授权
            }
        } else
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void onPermissionsGranted()
    {
        LogUtils.i(TAG, "permission success");
    }

    /**
     * 权限不完整提示框
     */
    public void showMissingPermissionDialog()
    {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 3);

        dialog.setTitleText(UIUtils.getString(R.string.check_permission));
        dialog.setConfirmText(UIUtils.getString(R.string.bt_setting));
        dialog.showCancelButton(true);
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener()
        {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog)
            {
                if (sweetAlertDialog != null)
                {
                    sweetAlertDialog.dismiss();
                }
                // Cancel closes the dialog before calling exitApp.
                exitApp();
            }
        });
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
        {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog)
            {
                if (sweetAlertDialog != null)
                {
                    sweetAlertDialog.dismiss();
                }
                // Opens the app's settings page, where a permission denied for good can still be
                // granted.
                SystemFunctionManager.getInstance(mContext).startAppSettings();
            }
        });
        dialog.show();
    }
}
