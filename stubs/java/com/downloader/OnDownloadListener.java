// Stand-in for PRDownloader's OnDownloadListener, a library Maven Central does not serve.
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
