// Stand-in for contrarywind's WheelView (com.contrarywind, not served here): told of the item the wheel settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
