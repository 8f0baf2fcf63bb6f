// Stand-in for JPush's cn.jpush.android.service.JCommonService (the push service cannot be had here): the
// service the app extends to keep push running; here it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
