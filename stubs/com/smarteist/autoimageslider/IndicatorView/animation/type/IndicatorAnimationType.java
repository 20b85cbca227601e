// Stand-in for the auto image slider's IndicatorAnimationType: WORM draws the current-page dot as a pill
// that stretches to the next dot while the pages scroll.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
