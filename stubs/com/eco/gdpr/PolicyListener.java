// Stand-in for the maker's consent module (com.eco.gdpr): what GDPRManager tells its listeners.
package com.eco.gdpr;

public interface PolicyListener {
    void onPolicyReady();

    void onPolicyAccepted(String policy);

    void onPolicyRevoked(String policy);

    void onPolicyShown();

    void onPolicyError(String error);
}
