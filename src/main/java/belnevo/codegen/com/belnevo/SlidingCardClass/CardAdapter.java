package belnevo.codegen.com.belnevo.SlidingCardClass;

import androidx.cardview.widget.CardView;

/**
 * What ShadowTransformer needs from a pager adapter of cards: the resting elevation, the card
 * shown at a position (null while that page is not instantiated) and the number of cards.
 */
public interface CardAdapter {

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
