// Stand-in for BigImageViewPager (ImagePreview): a full-screen dialog paging through the image urls; tap or drag away to close.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    private boolean enableDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = new ArrayList<>(imageList);
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    /** The preview opens without a transition. */
    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        // The argument is ignored in this stub, while BigImageViewPager uses it as the length of
        // the zoom animation.
        return this;
    }

    public void start() {
        // This stub shows a Dialog of plain ImageViews without pinch zoom, where the library
        // starts its own preview activity.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        List<String> urls = imageList;
        boolean dragClose = enableDragClose;
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        FrameLayout root = new FrameLayout(context) {
            private float downY;

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downY = ev.getY();
                }
                return dragClose && ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                float dy = ev.getY() - downY;
                pager.setTranslationY(ev.getActionMasked() == MotionEvent.ACTION_MOVE ? dy : 0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > getHeight() / 6f) {
                    dialog.dismiss();
                }
                return true;
            }
        };
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setOnClickListener(v -> dialog.dismiss());
                Glide.with(container.getContext()).load(urls.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index, false);
        dialog.setContentView(root);
        dialog.show();
        context = null;
    }
}
