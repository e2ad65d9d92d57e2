// Stand-in for the maker's metrics integration (com.eco.bemetrics), which can't be had: an integration
// named to Framework.init, with nothing to run here.
package com.eco.bemetrics;

import com.eco.rxbase.Wrapper;

public class BeMetrics extends Wrapper {
}
