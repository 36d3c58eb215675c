// Stand-in for the Banner library (com.ms.banner, JitPack, not served) interface
// OnBannerClickListener. Stand-in written from the app's calls.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
