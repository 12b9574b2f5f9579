package com.taptap.sdk.login.internal.util;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;

public final class CloudGameUtils {

  public static final CloudGameUtils INSTANCE = new CloudGameUtils();

  private CloudGameUtils() {
  }

  // Running inside the cloud gaming environment is detected by whether its daemon service can be bound.
  public final boolean isCloudGame(Activity activity) {
    Intent intent = new Intent("com.cloud.taptap.gaming.daemon");
    // bindService rejects implicit intents, so the package must be set.
    intent.setPackage("com.cloud.taptap.gaming");
    ServiceConnection connection = new CloudGameConnection(activity);
    boolean bind = activity.bindService(intent, connection, Activity.BIND_AUTO_CREATE);
    // Only the bind result is needed; unbinding at once avoids leaking the connection, which
    // stays registered even when the bind fails.
    activity.unbindService(connection);
    return bind;
  }

}
