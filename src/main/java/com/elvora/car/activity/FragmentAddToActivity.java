/*
 * Hosts one fragment chosen by the "id" extra and places it in frag_base_container. The "type" and
 * "cateName" extras are passed on to that fragment's factory. The "title" extra decides whether
 * the toolbar shows that title or is hidden. If the id is missing or unmatched, no fragment is
 * added.
 */
package com.elvora.car.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.selmeria.library.base.BaseTooBarActivity;
import com.elvora.car.R;
import com.elvora.car.fragment.ChooseFragment;
import com.elvora.car.fragment.ChooseFragment2;
import com.elvora.car.fragment.ClassFragment;

public class FragmentAddToActivity extends BaseTooBarActivity {

    private Fragment fragment;
    private String title;
    private String id;
    /**
     * Defaults to 0 when the extra is missing.
     */
    private int type=0;
    private String cateName;

    @Override
    public int setContentViewID() {
        return R.layout.activity_marketing;
    }

    @Override
    public void initTooBar() {
        // isEmpty covers both null and "", so a missing title hides the toolbar.
        if (TextUtils.isEmpty(title)){
            hitToolBar();
        }else {
            setTitle(title);
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            title=bundle.getString("title");
            id=bundle.getString("id");
            type=bundle.getInt("type",0);
            cateName=bundle.getString("cateName");
        }else {
            // Without extras, id stays null, so no fragment is chosen below.
            setStatusBar(false);
            hitToolBar();
        }
        // Guard needed because a switch on a null String throws NullPointerException.
        if (id != null) {
            switch (id){
                case "群英汇":
                    // The matched id is passed on as the fragment's first argument.
                    fragment= ClassFragment.newInstance("群英汇",cateName);
                    break;
                case "分类":
                    fragment= ClassFragment.newInstance("分类",cateName);
                    break;
                case "选择车型":
                    fragment= ChooseFragment.newInstance(type);
                    break;
                case "版型支持":
                    fragment= ChooseFragment2.newInstance(type);
                    break;
            }
        }
        // An unmatched id leaves fragment null, which setFrag ignores.
        setFrag(fragment);
    }

    public void setFrag(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // replace removes whatever the container held; commit schedules the transaction instead of
        // running it immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_base_container, fragment).commit();
    }
}
