// Stand-in for PRDownloader, a download library Maven Central does not serve.
package com.downloader;

public class PRDownloader {

    /** Starts a request that saves url as dirPath/fileName. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
