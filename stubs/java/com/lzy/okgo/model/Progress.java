// Stand-in for OkGo 3's com.lzy.okgo.model.Progress (library not served here); written from the app's calls.
package com.lzy.okgo.model;

/** Download progress in bytes; totalSize is -1 when the server sends no length. */
public class Progress {
    public long currentSize;
    public long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
