// Stand-in for the Play services DynamiteModule version lookup (renamed library code, outside;
// short name u6.c_2): c gives the remote version, e the local version of a module.
package u6;

import android.content.Context;

public interface c_2 {
    int c(Context context, String moduleId, boolean forceStaging) throws Exception;

    int e(Context context, String moduleId);
}
