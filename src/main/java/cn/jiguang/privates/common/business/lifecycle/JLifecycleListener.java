/*
 * Reports each activity lifecycle transition to the main process as a Bundle holding the
 * activity's component class name, with a distinct message code per event: created 1011, resumed
 * 1013, paused 1014, destroyed 1016. Started and stopped share code 1008 and differ only by the
 * boolean "state" extra. It also remembers the class of the most recently paused or resumed
 * activity in currentActivity. Saving instance state is not reported.
 */
package cn.jiguang.privates.common.business.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import cn.jiguang.privates.common.api.JCommonPrivatesApi;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class JLifecycleListener implements Application.ActivityLifecycleCallbacks{

    /**
     * Stays empty until the first pause or resume; holds a canonical name, which can be null for
     * anonymous or local classes and uses dots where the reported component name uses '$' for
     * nested classes.
     */
    public String currentActivity = "";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Bundle activityBundle = new Bundle();
        activityBundle.putString("activity", activity.getComponentName().getClassName());
        JCommonPrivatesApi.sendMessageToMainProcess(activity.getApplicationContext(), 1011, activityBundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        {
            Bundle activityBundle = new Bundle();
            activityBundle.putString("activity", activity.getComponentName().getClassName());
            JCommonPrivatesApi.sendMessageToMainProcess(activity.getApplicationContext(), 1016, activityBundle);
        }
    }


    @Override
    public void onActivityPaused(Activity activity) {
        // Set on pause as well as resume, so after a pause it still names the paused activity and
        // does not prove that activity is in front.
        currentActivity = activity.getClass().getCanonicalName();
        {
            Bundle activityBundle = new Bundle();
            activityBundle.putString("activity", activity.getComponentName().getClassName());
            JCommonPrivatesApi.sendMessageToMainProcess(activity.getApplicationContext(), 1014, activityBundle);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity.getClass().getCanonicalName();
        {
            Bundle activityBundle = new Bundle();
            activityBundle.putString("activity", activity.getComponentName().getClassName());
            JCommonPrivatesApi.sendMessageToMainProcess(activity.getApplicationContext(), 1013, activityBundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        {
            Bundle activityBundle = new Bundle();
            activityBundle.putString("activity", activity.getComponentName().getClassName());
            // true marks a start; the receiver can only tell start from stop by this flag because
            // both use 1008.
            activityBundle.putBoolean("state", true);
            JCommonPrivatesApi.sendMessageToMainProcess(activity.getApplicationContext(), 1008, activityBundle);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        {
            Bundle activityBundle = new Bundle();
            activityBundle.putString("activity", activity.getComponentName().getClassName());
            // false marks a stop under the same code as a start.
            activityBundle.putBoolean("state", false);
            JCommonPrivatesApi.sendMessageToMainProcess(activity.getApplicationContext(), 1008, activityBundle);
        }
    }

    /**
     * Intentionally empty: state saving sends no message.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }


}
