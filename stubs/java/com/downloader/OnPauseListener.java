// Stand-in for PRDownloader's OnPauseListener, a library Maven Central does not serve.
// The stand-in has no pause, so it is never called.
package com.downloader;

public interface OnPauseListener {

    void onPause();
}
