// Stand-in for the maker's app-store update integration (com.eco.appgalleryupdatehandler), which can't be had: an integration
// named to Framework.init, with nothing to run here.
package com.eco.appgalleryupdatehandler;

import com.eco.rxbase.Wrapper;

public class AppGalleryUpdateManager extends Wrapper {
}
