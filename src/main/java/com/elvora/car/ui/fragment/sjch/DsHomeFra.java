/*
 * Declares a fragment type that adds no members, so it inherits all TitleFragment behavior
 * unchanged.
 */
package com.elvora.car.ui.fragment.sjch;

import com.elvora.car.ui.fragment.TitleFragment;

public class DsHomeFra extends TitleFragment {
}
