// Stand-in for PRDownloader's Error, a library Maven Central does not serve: a failed download,
// whose cause the stand-in logs.
package com.downloader;

public class Error {
}
