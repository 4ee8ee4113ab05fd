// Stand-in for BigImageViewPager (ImagePreview): a full-screen dialog paging through the image urls; tap or drag away to close.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private final List<String> imageList = new ArrayList<>();
    private boolean enableDragClose;
    private int zoomTransitionDuration = 200;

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
        this.imageList.clear();
        if (imageList != null) {
            this.imageList.addAll(imageList);
        }
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    /** Fade-in time of the preview, in milliseconds. */
    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        this.zoomTransitionDuration = Math.max(0, zoomTransitionDuration);
        return this;
    }

    public void start() {
        if (context == null) {
            throw new IllegalArgumentException("ImagePreview: call setContext first");
        }
        if (imageList.isEmpty()) {
            throw new IllegalArgumentException("ImagePreview: the image list is empty");
        }
        new PreviewDialog(context, new ArrayList<>(imageList), Math.max(0, Math.min(index, imageList.size() - 1)),
                enableDragClose, zoomTransitionDuration).show();
        context = null;
    }

    private static final class PreviewDialog extends Dialog {
        PreviewDialog(Context context, final List<String> urls, int index, final boolean dragClose, int fadeIn) {
            super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            final ViewPager pager = new ViewPager(context);
            pager.setId(View.generateViewId());
            FrameLayout root = new FrameLayout(context) {
                private float downX;
                private float downY;
                private boolean dragging;

                @Override
                public boolean onInterceptTouchEvent(MotionEvent ev) {
                    if (!dragClose) {
                        return false;
                    }
                    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        downX = ev.getX();
                        downY = ev.getY();
                        dragging = false;
                    } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                        float dy = Math.abs(ev.getY() - downY);
                        dragging = dy > touchSlop && dy > Math.abs(ev.getX() - downX);
                    }
                    return dragging;
                }

                @Override
                public boolean onTouchEvent(MotionEvent ev) {
                    if (!dragging) {
                        return super.onTouchEvent(ev);
                    }
                    float dy = ev.getY() - downY;
                    switch (ev.getActionMasked()) {
                        case MotionEvent.ACTION_MOVE:
                            pager.setTranslationY(dy);
                            setBackgroundColor(Color.argb((int) (255 * (1 - Math.min(1f, Math.abs(dy) / getHeight()))), 0, 0, 0));
                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            dragging = false;
                            if (Math.abs(dy) > getHeight() / 6f) {
                                dismiss();
                            } else {
                                pager.setTranslationY(0);
                                setBackgroundColor(Color.BLACK);
                            }
                            return true;
                        default:
                            return true;
                    }
                }
            };
            root.setBackgroundColor(Color.BLACK);
            root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final TextView counter = new TextView(context);
            counter.setTextColor(Color.WHITE);
            counter.setPadding(0, 48, 0, 0);
            counter.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
            root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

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
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    Glide.with(container.getContext()).load(urls.get(position)).into(image);
                    container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    counter.setText((position + 1) + "/" + urls.size());
                }
            });
            pager.setCurrentItem(index, false);
            counter.setText((index + 1) + "/" + urls.size());
            setContentView(root);
            if (fadeIn > 0) {
                root.setAlpha(0f);
                root.animate().alpha(1f).setDuration(fadeIn).start();
            }
        }
    }
}
