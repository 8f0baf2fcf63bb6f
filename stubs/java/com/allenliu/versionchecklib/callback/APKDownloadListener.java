// Stand-in for AllenLiu's versionchecklib (com.allenliu.versionchecklib, not served here): the progress and the
// outcome of the APK download; here nothing can be downloaded, so it only ever fails.
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {

    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
