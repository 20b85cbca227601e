// Stand-in for the auto image slider's SliderView: a ViewPager2 showing a SliderViewAdapter's slides, a dot
// indicator drawn over them, an optional page transform, and auto-cycling to the next slide every
// scrollTimeInMillis (wrapping to the first) while started and attached.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {
    private final ViewPager2 pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable next = this::showNext;
    private int scrollTimeInMillis = 2000;
    private boolean cycling;
    private IndicatorAnimationType indicator;
    private int position;
    private float offset;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The slider's own XML attributes, such as sliderAutoCycleEnabled or sliderScrollTimeInSec,
     * are ignored in this stub: attrs only reach FrameLayout, and cycling starts only through
     * startAutoCycle, whereas the library reads those attributes when the view is inflated.
     */
    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int pos, float off, int offPx) {
                position = pos;
                offset = off;
                invalidate();
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(new Pages((SliderViewAdapter) adapter));
        position = 0;
        offset = 0;
    }

    public int getScrollTimeInMillis() {
        return scrollTimeInMillis;
    }

    public void setScrollTimeInMillis(int millis) {
        scrollTimeInMillis = millis;
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
        indicator = type;
        invalidate();
    }

    /**
     * The animation argument is ignored in this stub: every call installs the same fade-and-shrink
     * transform, whereas the library picks a different page transformer for each SliderAnimations
     * value.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        pager.setPageTransformer((page, pos) -> {
            if (pos < -1 || pos > 1) {
                page.setAlpha(0f);
            } else if (pos <= 0) {
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                float scale = 0.75f + 0.25f * (1 - pos);
                page.setAlpha(1 - pos);
                page.setTranslationX(page.getWidth() * -pos);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }

    public void startAutoCycle() {
        cycling = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, scrollTimeInMillis);
    }

    private void showNext() {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count > 1) {
            int target = (pager.getCurrentItem() + 1) % count;
            pager.setCurrentItem(target, target != 0);
        }
        if (cycling) handler.postDelayed(next, scrollTimeInMillis);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (indicator == null || count < 2) return;
        float r = 4 * getResources().getDisplayMetrics().density;
        float gap = 4 * r;
        float x0 = (getWidth() - gap * (count - 1)) / 2f;
        float y = getHeight() - 3 * r;
        paint.setColor(Color.argb(140, 255, 255, 255));
        for (int i = 0; i < count; i++) canvas.drawCircle(x0 + i * gap, y, r, paint);
        // WORM: the head runs to the next dot in the first half of the scroll, the tail follows in the second
        float from = x0 + position * gap + gap * Math.max(0f, 2 * offset - 1);
        float to = x0 + position * gap + gap * Math.min(1f, 2 * offset);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(from - r, y - r, to + r, y + r, r, r, paint);
    }

    private static final class Page extends RecyclerView.ViewHolder {
        final SliderViewAdapter.ViewHolder slide;

        Page(SliderViewAdapter.ViewHolder slide) {
            super(slide.itemView);
            this.slide = slide;
        }
    }

    private static final class Pages extends RecyclerView.Adapter<Page> {
        private final SliderViewAdapter<SliderViewAdapter.ViewHolder> slides;

        Pages(SliderViewAdapter<SliderViewAdapter.ViewHolder> slides) {
            this.slides = slides;
        }

        @Override
        public Page onCreateViewHolder(ViewGroup parent, int viewType) {
            SliderViewAdapter.ViewHolder slide = slides.onCreateViewHolder(parent);
            // ViewPager2 wants every page to fill it
            slide.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new Page(slide);
        }

        @Override
        public void onBindViewHolder(Page page, int position) {
            slides.onBindViewHolder(page.slide, position);
        }

        @Override
        public int getItemCount() {
            return slides.getCount();
        }
    }
}
