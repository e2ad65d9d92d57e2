// Stand-in for the maker's framework (com.eco.rxbase): the base of the integrations that
// Framework.init receives.
package com.eco.rxbase;

public class Wrapper {
}
