// Stand-in for the maker's ads manager (com.eco.sadmanager): which ads may show.
package com.eco.sadmanager.support;

public enum SAdManagerStatus {
    Nothing,
    AllElemets
}
