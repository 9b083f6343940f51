// Stand-in for XUpdate's UpdateManager and its Builder (XUpdate is not served): only the members the
// app calls.
package app.update;

import android.content.Context;
import android.util.Log;

import java.io.File;

import okhttp3.OkHttpClient;

public class UpdateManager {
    public final Builder builder;

    public UpdateManager(Builder builder, Object unused) {
        this.builder = builder;
    }

    /** Starts the update: prepares the folder the package is downloaded to. */
    public void start() {
        // Only makes the folder and logs; unlike XUpdate, nothing is checked at updateUrl or
        // downloaded.
        new File(builder.downloadDir).mkdirs();
        Log.d("XUpdate", "update " + builder.updateUrl + " into " + builder.downloadDir);
    }

    public static class Builder {
        public final Context context;
        public String updateUrl;
        /** The http service the update runs through. */
        public Object updateHttpService = new OkHttpClient();
        public String downloadDir;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
