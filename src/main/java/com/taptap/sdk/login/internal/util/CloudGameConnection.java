package com.taptap.sdk.login.internal.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection isCloudGame binds with. Only the bind result matters, so its callbacks do nothing.
 */
final class CloudGameConnection implements ServiceConnection {

  CloudGameConnection(Activity activity) {
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
  }
}
