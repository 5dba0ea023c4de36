// Stand-in for PRDownloader's Progress, a library Maven Central does not serve: the bytes
// written so far and the length the server gave (-1 when it gave none).
package com.downloader;

public class Progress {

    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
