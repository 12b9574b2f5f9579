package com.raldaren.baidu;

import android.app.Application;

import com.raldaren.common.GetDeviceInfo;
import com.raldaren.common.IComponentApplication;

/**
 * The module that MainApplication names in MODULESLIST: it hands the Application to GetDeviceInfo.
 */
public class BaiduApplication implements IComponentApplication {
    @Override
    public void init(Application application) {
        GetDeviceInfo.getInstance().init(application);
    }
}
