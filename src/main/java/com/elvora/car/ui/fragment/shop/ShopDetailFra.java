/*
 * Shop detail screen that adds nothing to TitleFragment.
 */
package com.elvora.car.ui.fragment.shop;

import com.elvora.car.ui.fragment.TitleFragment;

public class ShopDetailFra extends TitleFragment {
}
