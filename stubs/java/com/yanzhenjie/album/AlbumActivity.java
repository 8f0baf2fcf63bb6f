// Stand-in for yanzhenjie's Album picker screen (com.yanzhenjie.album; the served 2.1.3 is built on the old support
// library and cannot load here): the device's pictures from MediaStore in a grid with check boxes, a camera cell
// first; the choice goes back through the onResult action, leaving through the onCancel one.
package com.yanzhenjie.album;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends Activity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_CAMERA = "camera";
    private static final String KEY_LIMIT = "limit";
    private static final int CODE_PERMISSION = 1;
    private static final int CODE_CAMERA = 2;

    private static Action<ArrayList<AlbumFile>> sResult;
    private static Action<String> sCancel;

    private final List<String> mPaths = new ArrayList<>();
    private final ArrayList<String> mChecked = new ArrayList<>();
    private boolean mCamera;
    private int mLimit;
    private Uri mCameraUri;
    private TextView mDone;
    private BaseAdapter mAdapter;

    public static void start(Context context, String title, boolean camera, int limit,
                             Action<ArrayList<AlbumFile>> result, Action<String> cancel) {
        sResult = result;
        sCancel = cancel;
        Intent intent = new Intent(context, AlbumActivity.class)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_CAMERA, camera)
                .putExtra(KEY_LIMIT, limit);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCamera = getIntent().getBooleanExtra(KEY_CAMERA, true);
        mLimit = Math.max(1, getIntent().getIntExtra(KEY_LIMIT, 1));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackgroundColor(Color.parseColor("#FF353535"));
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(KEY_TITLE));
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDone = new TextView(this);
        mDone.setTextColor(Color.WHITE);
        mDone.setVisibility(mLimit > 1 ? View.VISIBLE : View.GONE);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mChecked.isEmpty()) deliver();
            }
        });
        bar.addView(mDone);

        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size() + (mCamera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return mCamera && position == 0 ? null : mPaths.get(position - (mCamera ? 1 : 0));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String path = (String) getItem(position);
                if (path == null) {
                    TextView camera = new TextView(AlbumActivity.this);
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    return camera;
                }
                FrameLayout cell = new FrameLayout(AlbumActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                ImageView image = new ImageView(AlbumActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(size, size));
                Glide.with(AlbumActivity.this).load(new File(path)).into(image);
                if (mLimit > 1) {
                    CheckBox check = new CheckBox(AlbumActivity.this);
                    check.setChecked(mChecked.contains(path));
                    check.setClickable(false);
                    check.setFocusable(false);
                    cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = (String) mAdapter.getItem(position);
                if (path == null) {
                    takePicture();
                } else if (mLimit == 1) {
                    mChecked.add(path);
                    deliver();
                } else if (mChecked.contains(path)) {
                    mChecked.remove(path);
                } else if (mChecked.size() < mLimit) {
                    mChecked.add(path);
                } else {
                    Toast.makeText(AlbumActivity.this, "最多选择" + mLimit + "张", Toast.LENGTH_SHORT).show();
                }
                showChecked();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showChecked();

        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, CODE_PERMISSION);
        } else {
            loadPictures();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) loadPictures();
    }

    /**
     * Every image lands in one grid, newest first. The library's picker also sorts pictures into
     * folders and lets the user switch between them; this stub has no folder list.
     */
    private void loadPictures() {
        mPaths.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) mPaths.add(path);
            }
            cursor.close();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showChecked() {
        mDone.setText("完成(" + mChecked.size() + "/" + mLimit + ")");
        mAdapter.notifyDataSetChanged();
    }

    private void takePicture() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri), CODE_CAMERA);
        } catch (ActivityNotFoundException e) {
            dropCameraUri();
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CODE_CAMERA) return;
        String path = null;
        if (resultCode == RESULT_OK && mCameraUri != null) {
            Cursor cursor = getContentResolver().query(mCameraUri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) path = cursor.getString(0);
                cursor.close();
            }
        }
        if (path == null) {
            dropCameraUri();
            return;
        }
        if (mChecked.size() >= mLimit) mChecked.remove(0);
        mChecked.add(path);
        deliver();
    }

    private void dropCameraUri() {
        if (mCameraUri != null) getContentResolver().delete(mCameraUri, null, null);
        mCameraUri = null;
    }

    private void deliver() {
        ArrayList<AlbumFile> result = new ArrayList<>();
        for (String path : mChecked) {
            // Each AlbumFile here holds only the path. The library's AlbumFile also carries
            // details such as the size, mime type, date added, thumbnail path and media type, and
            // none of these are filled in.
            result.add(new AlbumFile(path));
        }
        Action<ArrayList<AlbumFile>> action = sResult;
        sResult = null;
        sCancel = null;
        if (action != null) action.onAction(result);
        finish();
    }

    @Override
    public void onBackPressed() {
        Action<String> action = sCancel;
        sResult = null;
        sCancel = null;
        if (action != null) action.onAction("cancel");
        super.onBackPressed();
    }
}
