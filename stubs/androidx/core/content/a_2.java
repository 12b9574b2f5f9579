// Stand-in for androidx's context compat, under the names the code uses: the permission check.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class a_2 {
    public static int b(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
