// Stand-in for NineGridView (com.lzy.ninegrid, not served here): a tap on a picture shows the full-size pictures from that one on (through ImagePreview).
package com.lzy.ninegrid.preview;

import android.content.Context;

import cc.shinichi.library.ImagePreview;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        List<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfo) {
            urls.add(info.getBigImageUrl());
        }
        ImagePreview.getInstance().setContext(context).setIndex(index).setImageList(urls).start();
    }
}
