/*
 * Keeps one shared instance that, on init, first forwards each name in the observable's
 * observerState to the remote process as message 101, then loads up to three optional modules by
 * class name and registers each one that implements JObserver against the application context. A
 * module that is absent or cannot be built is logged at debug level and skipped, so the remaining
 * modules still register. release currently does nothing.
 */
package cn.jiguang.privates.common.business;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.privates.common.api.JCommonPrivatesApi;
import cn.jiguang.privates.common.binder.JMessenger;
import cn.jiguang.privates.common.log.JCommonLog;
import cn.jiguang.privates.common.observer.JObservable;
import cn.jiguang.privates.common.observer.JObserver;

public class JCommonBusiness {

    private static volatile JCommonBusiness instance = null;

    /**
     * Every call takes the class lock, not only the first; the instance is created lazily on the
     * first call.
     */
    public static JCommonBusiness getInstance(){
        synchronized (JCommonBusiness.class) {
            if (instance == null) {
                instance = new JCommonBusiness();
            }
            return instance;
        }
    }

    public void init(Context context){

        JObservable jObservable = JObservable.getInstance();
        // One message per name, each carrying it under "observer_name"; an empty observerState
        // sends nothing.
        for(String name : jObservable.observerState){
            Bundle bundle = new Bundle();
            bundle.putString("observer_name", name);
            JMessenger.getInstance().sendMessageToRemoteProcess(context, 101, bundle);
        }

        try {
            // newInstance needs a public no-argument constructor; catching Throwable also covers
            // ClassNotFoundException when the module is not packaged.
            Object jCollect = Class.forName("cn.jiguang.privates.collect.JCollect").newInstance();
            // An instance that is not a JObserver is dropped without any log.
            if(jCollect instanceof JObserver){
                JCommonPrivatesApi.observer(context.getApplicationContext(), (JObserver) jCollect);
            }
        }catch (Throwable e){
            JCommonLog.d("JCommonBusiness", "observer collect failed "+e.getMessage());
        }
        try {
            Object jGeofence = Class.forName("cn.jiguang.privates.geofence.JGeofence").newInstance();
            if(jGeofence instanceof JObserver){
                JCommonPrivatesApi.observer(context.getApplicationContext(), (JObserver) jGeofence);
            }
        }catch (Throwable e){
            JCommonLog.d("JCommonBusiness", "observer geofence failed "+e.getMessage());
        }
        try {
            Object jWake = Class.forName("cn.jiguang.privates.wake.JWake").newInstance();
            if(jWake instanceof JObserver){
                JCommonPrivatesApi.observer(context.getApplicationContext(), (JObserver) jWake);
            }
        }catch (Throwable e){
            JCommonLog.d("JCommonBusiness", "observer wake failed "+e.getMessage());
        }

    }

    public void release(Context context) {

    }
}
