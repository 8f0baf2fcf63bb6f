// Stand-in for contrarywind's WheelView (com.contrarywind, not served here): the items a wheel shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
