/*
 * Holds one configuration value that starts from the default given to of(). setValue records the
 * caller's explicit choice under the instance lock, so later setLocalValue calls leave that choice
 * alone and only log.
 */
package cn.rongcloud.rtc.config;

import android.util.Log;

public class ConfigField<T> {
  private boolean valueSet = false;
  T value;

  private ConfigField(T value) {
    this.value = value;
  }

  public T getValue() {
    return value;
  }

  public synchronized void setValue(T value) {
    valueSet = true;
    this.value = value;
  }

  // Takes the server-provided value only while no value has been set explicitly.
  public synchronized void setLocalValue(T value) {
    if (!valueSet) {
      this.value = value;
    } else {
      Log.w("RCConfigField", "local value has already set " + value);
    }
  }

  public static <E> ConfigField of(E e) {
    return new ConfigField<E>(e);
  }
}
