/*
 * Feeds a ViewPager with picker pages that hold either string resources or images from an asset
 * directory. Both modes can start with a blank entry that means "not set". The paths array sets
 * the page count and labels, and indexOfPath()/getPath() map between positions and paths. When
 * textIds is non-null, instantiateItem builds text pages; otherwise it builds image pages loaded
 * from assetDir.
 */
package com.pelrolix.israel_free;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

public class PickerAdapter extends PagerAdapter {

    private Context context;
    private String assetDir;

    private Bitmap placeholderBitmap;
    private Bitmap sampleBitmap;
    private LayoutInflater inflater;
    /**
     * Static, so each constructor overwrites it for every adapter.
     */
    private static String notSetLabel = "None";   // just default value, will be set with Resource text
    private String[] paths;
    private int[] textIds;
    private boolean hasBlankFirst;

    /**
     * textIDs and txtPaths are parallel arrays; txtPaths must be at least as long as textIDs. When
     * textIDs is non-null the asset directory is not listed.
     */
    public PickerAdapter(Context ctx, String assetDir, boolean hasBlankFirst, int[] textIDs, String[] txtPaths) {
        context = ctx;
        this.hasBlankFirst = hasBlankFirst;
        this.assetDir = assetDir;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        notSetLabel = context.getString(R.string.not_set);

        if (textIDs != null) {
            int len = textIDs.length;
            if (hasBlankFirst) {
                // With a blank first entry, index 0 keeps id 0 and path "", and its page shows
                // notSetLabel instead. For example, three IDs give four pages, and page 2 uses
                // textIDs[1].
                textIds = new int[len + 1];
                paths = new String[textIDs.length + 1];
                paths[0] = "";
                for (int i = 1; i < paths.length; i++) {
                    textIds[i] = textIDs[i - 1];
                    paths[i] = txtPaths[i - 1];
                }
            } else {
                textIds = new int[len];
                paths = new String[textIDs.length];
                for (int i = 0; i < paths.length; i++) {
                    textIds[i] = textIDs[i];
                    paths[i] = txtPaths[i];
                }
            }
            // Leaving textIds non-null here is what selects text pages in instantiateItem.
            return;
        }

        try {
            AssetManager assetManager = context.getAssets();
            // AssetManager.list returns names relative to the directory, which is why assetDir +
            // "/" is prepended when loading.
            String[] assetPaths = assetManager.list(this.assetDir);

            if (hasBlankFirst) {
                paths = new String[assetPaths.length + 1];
                paths[0] = "";
                for (int i = 1; i < paths.length; i++)
                    paths[i] = assetPaths[i - 1];

                // The first real asset decides the placeholder's shape: a square sample gives
                // 128x128, otherwise 128x64. Any exception in this block is swallowed by the catch
                // below.
                sampleBitmap = Settings.loadAssetBitmap(context, this.assetDir + "/" + paths[1]);
                if (sampleBitmap.getWidth() == sampleBitmap.getHeight()) {
                    placeholderBitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.RGB_565);
                } else{
                    placeholderBitmap = Bitmap.createBitmap(128, 64, Bitmap.Config.RGB_565);
                }
            } else {
                paths = new String[assetPaths.length];
                for (int i = 0; i < paths.length; i++)
                    paths[i] = assetPaths[i];
            }
        } catch (Exception e) {}
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // textIds stays null only in asset mode.
        if (textIds == null)
            return createImageView(container, position);
        else
            return createTextView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        container.removeView((View) item);
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    /**
     * A page view is the object returned by instantiateItem for it, so identity is enough.
     */
    @Override
    public boolean isViewFromObject(View psv, Object po)
    {
        return (psv == po);
    }

    /**
     * Exact match, so the blank entry is found with ""; returns -1 when the path is absent. path
     * must be non-null.
     */
    public int indexOfPath(String path) {
        for (int i = 0; i < paths.length; i++) {
            if (path.equals(paths[i]))
                return i;
        }
        return -1;
    }

    /**
     * Turns a file name into a label taken from after the first underscore up to the last dot. For
     * example, "03_Blue_Sky.png" has begin 2 and end 11, which gives "Blue Sky".
     */
    public String getLabel(int idx) {
        String ret = "";
        String path = paths[idx];

        if (path.length() == 0)
            return notSetLabel;

        int begin = path.indexOf("_");
        int end = path.lastIndexOf(".");
        // Replacing one character with another keeps the length, so the indices found on the
        // original string stay valid; a path with no dot makes substring throw.
        ret = path.replaceAll("_", " ").substring(begin+1, end);

        return ret;
    }

    public String getPath(int idx) {
        return paths[idx];
    }

    public Object createImageView(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.imagepickeritem, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        TextView pageIdx = view.findViewById(R.id.pageIdx);
        TextView pageName = view.findViewById(R.id.pageName);

        Bitmap bm = null;
        Settings.log("Bitmap path="+paths[position]);
        if (paths[position].length() == 0) {
            bm = placeholderBitmap;
        } else {
            bm = Settings.loadAssetBitmap(context, assetDir+"/"+paths[position]);
            sampleBitmap = bm;   // for height/width ratio
        }

        imageView.setImageBitmap(bm);
        // Shows a one-based position, so position 0 of 5 reads "1 / 5".
        pageIdx.setText((position+1)+" / "+getCount());
        pageName.setText(getLabel(position));

        container.addView(view, 0);
        return view;
    }

    public Object createTextView(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.textpickeritem, container, false);
        TextView txtView = view.findViewById(R.id.txtView);
        TextView pageIdx = view.findViewById(R.id.pageIdx);

        Settings.log("Bitmap path="+paths[position]);
        if (paths[position].length() == 0) {
            txtView.setText(notSetLabel);
        } else {
            // setText(int) resolves the value as a string resource ID.
            txtView.setText(textIds[position]);
        }
        pageIdx.setText((position+1)+" / "+getCount());

        container.addView(view, 0);
        return view;
    }

}
