package belnevo.codegen.com.belnevo.SlidingCardClass;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Lifts the card in the middle of the pager: while the pager scrolls, the leaving card sinks to
 * the adapter's base elevation and the arriving one rises to four times it (the max elevation
 * TopCardPagerAdapter reserves).
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final int MAX_ELEVATION_FACTOR = 4;

    private ViewPager mViewPager;
    private CardAdapter mAdapter;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float baseElevation = mAdapter.getBaseElevation();
        float lift = baseElevation * (MAX_ELEVATION_FACTOR - 1);

        CardView currentCard = mAdapter.getCardViewAt(position);
        if (currentCard != null) {
            currentCard.setCardElevation(baseElevation + lift * (1 - positionOffset));
        }
        if (position + 1 < mAdapter.getCount()) {
            CardView nextCard = mAdapter.getCardViewAt(position + 1);
            if (nextCard != null) {
                nextCard.setCardElevation(baseElevation + lift * positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
