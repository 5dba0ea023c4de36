// Stand-in for PRDownloader's OnStartOrResumeListener, a library Maven Central does not
// serve.
package com.downloader;

public interface OnStartOrResumeListener {

    void onStartOrResume();
}
