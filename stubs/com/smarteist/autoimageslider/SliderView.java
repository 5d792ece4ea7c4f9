// Stand-in for smarteist AutoImageSlider's SliderView (not served): shows the adapter's pages one
// at a time; a tap moves to the next page, after the last back to the first.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private SliderViewAdapter<?> adapter;
    private int page;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> show(page + 1));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        show(0);
    }

    private void show(int position) {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) return;
        page = position % adapter.getCount();
        addView(adapter.page(this, page));
    }
}
