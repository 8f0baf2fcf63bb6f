// Stand-in for Tiny (com.zxy.tiny, not served here): told the files of the compressed pictures.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
