// Stand-in for PRDownloader's OnProgressListener, a library Maven Central does not serve.
package com.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
