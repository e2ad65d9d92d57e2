// Stand-in for the maker's analytics integration (com.eco.amplitude), which can't be had: an integration
// named to Framework.init, with nothing to run here.
package com.eco.amplitude;

import com.eco.rxbase.Wrapper;

public class AmplitudeAdapter extends Wrapper {
}
