/*
 * Binds to the map locator service through a lazily created singleton and passes the location
 * string it returns to one registered listener. init stores the context and starts binding. The
 * connection callback converts the binder, reads the location data once and hands it to the
 * listener. The listener must be set before the connection completes to receive that data, and
 * unInit unbinds with the same connection object.
 */
package com.map.locator.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

public class MapLocatorDataManager {
    private static final String TAG = "MapLocatorDataManager";
    private IMapLocatorDataListener mIMapLocatorDataListener;
    private IMapLocatorAidlInterface iMapLocatorAidlInterface;
    private Context mContext;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile MapLocatorDataManager sInstance  = null;

    public static MapLocatorDataManager getInstance() {
        if (sInstance == null) {
            synchronized (MapLocatorDataManager.class) {
                if (sInstance == null) {
                    sInstance = new MapLocatorDataManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context){
        mContext = context;
        bindService();
    }
    private void bindService() {
        Log.e(TAG, "bindService is ok ------");
        // Targets the service by action and limits resolution to the map package; BIND_AUTO_CREATE
        // starts the service if needed.
        Intent intent =new Intent(MapConfig.SERVICE_ACTION);
        intent.setPackage(MapConfig.PACKAGE_NAME);
        mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unBindService(){
        mContext.unbindService(mServiceConnection);
        Log.e(TAG, "unBindService is complete ------");
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.e(TAG, "MapLocatorDataManager onServiceConnected -----");
            try {
                iMapLocatorAidlInterface=IMapLocatorAidlInterface.Stub.asInterface(service);
                String dataStr = iMapLocatorAidlInterface.getLocationData();
                // Data is read once per connection; with no listener, or a null or empty string,
                // it is dropped.
                if (mIMapLocatorDataListener != null && !TextUtils.isEmpty(dataStr)) {
                    mIMapLocatorDataListener.onMapLocationData(dataStr);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the proxy when the remote process goes away; the binding stays registered, so
            // the system may reconnect and call onServiceConnected again.
            iMapLocatorAidlInterface = null;
            Log.e(TAG, "MapLocatorDataManager onServiceDisconnected -----");
        }
    };

    public void unInit(){
        unBindService();
    }

    public void setOnMapLocatorDataListener(IMapLocatorDataListener onMapLocatorDataListener){
        this.mIMapLocatorDataListener = onMapLocatorDataListener;
    }

    public interface IMapLocatorDataListener{
        void onMapLocationData(String data);
    }
}
