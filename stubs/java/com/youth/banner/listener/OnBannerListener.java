// Stand-in for Banner 1.4: tap on a slide; position indexes the list given to setImages.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
