// Stand-in for PRDownloader's OnCancelListener, a library Maven Central does not serve.
// The stand-in has no cancel, so it is never called.
package com.downloader;

public interface OnCancelListener {

    void onCancel();
}
