/*
 * Module entry point that MainApplication creates reflectively and hands the Application.
 */
package com.raldaren.common;

import android.app.Application;

public interface IComponentApplication {
    void init(Application application);
}
