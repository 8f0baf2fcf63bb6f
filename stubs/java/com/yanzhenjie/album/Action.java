// Stand-in for yanzhenjie's Album (com.yanzhenjie.album; the served 2.1.3 is built on the old support library and
// cannot load here): the callback a choice or preview answers through.
package com.yanzhenjie.album;

import androidx.annotation.NonNull;

public interface Action<T> {

    void onAction(@NonNull T result);
}
